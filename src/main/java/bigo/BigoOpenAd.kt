/*
 * Wraps a Bigo splash ad as a full-screen open ad. setLoadManager starts an SDK load whose
 * listener stores splashAd and attaches BigoSplashInteractionListener. show must come after that:
 * it stores the caller's callback so the interaction listener can forward dismiss, impression and
 * error events to it. Calling show before a load succeeds reports "ad not loaded" to the callback
 * instead.
 */
package bigo

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.BigoOverlayAd
import ads.kingpoint.plugins.android.FullScreenContentCallback
import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.adapters.AdBigo
import android.app.Activity
import android.content.Context
import android.util.Log
import sg.bigo.ads.api.SplashAd
import sg.bigo.ads.api.SplashAdLoader
import sg.bigo.ads.api.SplashAdRequest
import sg.bigo.ads.controller.loader.AbstractAdLoader

class BigoOpenAd(
    adUnitId: String,
    adAdapter: AdBigo,
    context: Context,
    activity: Activity
) : BigoOverlayAd(adUnitId, adAdapter) {
    /**
     * Both splash listeners use this as their log tag.
     */
    val logTag = "cle--bigoOpenAd"

    var splashAd: SplashAd? = null
    /**
     * Set only by a show call that finds a loaded ad, and read by BigoSplashInteractionListener.
     */
    var fullScreenCallback: FullScreenContentCallback? = null
    override fun setLoadManager(adLoadManager: AdLoader) {
        Log.d(logTag, "load: openAd:${adUnitId}")
        super.setLoadManager(adLoadManager)
        val request: SplashAdRequest =
            SplashAdRequest.Builder().withSlotId(adUnitId).build()

        /**
         * Create a splash Ad Loader
         */
        val splashAdLoader: AbstractAdLoader =
            SplashAdLoader.Builder().withAdLoadListener(BigoSplashLoadListener(this, adLoadManager)).build()
        splashAdLoader.loadAd(request)
    }

    override fun show(fullScreenCallback: FullScreenContentCallback?, activity: Activity?) {
        // With no loaded ad, show logs and reports the failure without storing the callback.
        if (null == splashAd) {
            Log.d(logTag, "show: error")
            fullScreenCallback?.onAdFailedToShowFullScreenContent(KPAd.AdError(0, "Bigo", "ad not loaded"))
            return
        }
        // Stored before the SDK show call, so events raised during display reach this callback.
        this.fullScreenCallback = fullScreenCallback
        splashAd?.show()
    }

    override fun dispose() {

    }

    override fun setImmersiveMode(immersive: Boolean) {

    }
}
