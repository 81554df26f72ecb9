/*
 * Relays banner interaction events from the SDK to the AdLoader. Clicks and impressions are
 * reported with the owning BigoBannerAd, while close, error and open events are only logged.
 */
package bigo

import ads.kingpoint.plugins.android.AdLoader
import android.util.Log
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdInteractionListener

class BigoBannerInteractionListener(val bannerAd: BigoBannerAd, val loadManager: AdLoader) : AdInteractionListener {
    override fun onAdClicked() {
        Log.d(bannerAd.logTag, "onAdClicked: ")
        loadManager.onAdClicked(bannerAd)
    }

    override fun onAdClosed() {
        Log.d(bannerAd.logTag, "onAdClosed: ")
    }

    /**
     * This error goes only to the log, not to the AdLoader.
     */
    override fun onAdError(error: AdError) {
        Log.d(bannerAd.logTag, "onAdError: ")
    }

    override fun onAdImpression() {
        Log.d(bannerAd.logTag, "onAdImpression: ")
        loadManager.onAdImpression(bannerAd)
    }

    override fun onAdOpened() {
        Log.d(bannerAd.logTag, "onAdOpened: ")
    }
}
