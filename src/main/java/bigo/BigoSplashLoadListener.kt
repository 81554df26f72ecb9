/*
 * Handles the result of one splash load. On success it stores the ad in BigoOpenAd and attaches
 * BigoSplashInteractionListener before telling the AdLoader, so show finds splashAd set. On
 * failure it reports a load error with the SDK message.
 */
package bigo

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd
import android.util.Log
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.SplashAd

class BigoSplashLoadListener(val openAd: BigoOpenAd, val loadManager: AdLoader) : AdLoadListener<SplashAd> {
    override fun onAdLoaded(splashAd: SplashAd) {
        Log.d(openAd.logTag, "onAdLoaded: ")
        openAd.splashAd = splashAd
        splashAd.setAdInteractionListener(BigoSplashInteractionListener(openAd, loadManager))
        loadManager.onAdLoaded(openAd)
    }

    override fun onError(error: AdError) {
        Log.d(openAd.logTag, "onError: ")
        loadManager.onAdFailedToLoad(KPAd.LoadAdError(0, "Bigo", error.message), openAd)
    }
}
