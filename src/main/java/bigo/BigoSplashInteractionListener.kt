/*
 * Relays splash ad events to the AdLoader and to the callback that BigoOpenAd.show stored. Clicks
 * reach only the AdLoader and dismissal only the callback, while impressions and display errors
 * reach both. Open, finish and skip events are only logged.
 */
package bigo

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd
import android.util.Log
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.SplashAdInteractionListener

class BigoSplashInteractionListener(val openAd: BigoOpenAd, val loadManager: AdLoader) : SplashAdInteractionListener {
    override fun onAdClicked() {
        Log.d(openAd.logTag, "onAdClicked: ")
        loadManager.onAdClicked(openAd)
    }

    /**
     * Dismissal is reported only here; onAdFinished and onAdSkipped below report nothing.
     */
    override fun onAdClosed() {
        Log.d(openAd.logTag, "onAdClosed: ")
        openAd.fullScreenCallback?.onAdDismissedFullScreenContent()
    }

    override fun onAdError(error: AdError) {
        Log.d(openAd.logTag, "onAdError: ${error}")
        // Only the SDK message is carried; the code passed is 0 whatever error.code holds.
        loadManager.onAdFailedToShowFullScreenContent(KPAd.AdError(0, "Bigo", error.message), openAd)
        openAd.fullScreenCallback?.onAdFailedToShowFullScreenContent(KPAd.AdError(0, "Bigo", error.message))
    }

    override fun onAdFinished() {
        Log.d(openAd.logTag, "onAdFinished: ")
    }

    override fun onAdImpression() {
        Log.d(openAd.logTag, "onAdImpression: ")
        loadManager.onAdImpression(openAd)
        openAd.fullScreenCallback?.onAdImpression()
    }

    override fun onAdOpened() {
        Log.d(openAd.logTag, "onAdOpened: ")
    }

    override fun onAdSkipped() {
        Log.d(openAd.logTag, "onAdSkipped: ")
    }
}
