/*
 * Wraps one AdMob interstitial ad behind the overlay-ad base type. Setting a load manager starts a
 * load on the activity's UI thread, with the request built from the shared request config.
 * InterstitialLoadCallback stores the result in interstitialAd. dispose or a dismissal clears it
 * again. show and setImmersiveMode act only while it is non-null, so callers must set the load
 * manager and wait for the loaded notice before showing.
 */
package admob

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.AdmobOverlayAd
import ads.kingpoint.plugins.android.FullScreenContentCallback
import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.adapters.AdAdmob
import android.app.Activity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import mu.KotlinLogging

/**
 * Implementation of [AdmobOverlayAd] for interstitial ads.
 */
class InterstitialAdWrapper(
    adUnitId: String,
    private val requestConfig: AdRequestConfig,
    private val contextHolder: ContextHolder,
    adAdapter: AdAdmob,
    private val activity: Activity,
) : AdmobOverlayAd(adUnitId, adAdapter) {

    @Volatile var interstitialAd: InterstitialAd? = null

    /**
     * Every call starts a fresh load, including the single retry that InterstitialLoadCallback
     * issues after a network error.
     */
    override fun setLoadManager(adLoadManager: AdLoader) {
        super.setLoadManager(adLoadManager)
        val adLoadCallback = InterstitialLoadCallback(this, adLoadManager)

        // The load is posted to the activity's UI thread instead of running on the caller's
        // thread.
        activity.runOnUiThread {  // move to the main thread
            loadAd(this, adLoadCallback)
        }
    }

    override fun dispose() { interstitialAd = null }

    override fun setImmersiveMode(immersiveModeEnabled: Boolean) {
        when {
            interstitialAd == null -> this.logger.error("Error setting immersive mode in rewarded ad - the rewarded ad wasn't loaded yet.")
            else -> interstitialAd!!.setImmersiveMode(immersiveModeEnabled)
        }
    }

    /**
     * When nothing is loaded, the caller's callback gets a code-0 failure instead of an exception.
     * Otherwise a new full-screen callback is attached before showing, so that dismissal clears
     * interstitialAd. The activity must be non-null in this case.
     */
    override fun show(callback: FullScreenContentCallback?, activity: Activity?) {
        when {
            interstitialAd == null -> {
                this.logger.error("Error showing rewarded - the rewarded ad wasn't loaded yet.")
                callback?.onAdFailedToShowFullScreenContent(KPAd.AdError(0, "Admob", "ad not loaded"))
            }
            else -> {
                interstitialAd!!.fullScreenContentCallback = InterstitialFullScreenCallback(this, callback)
                interstitialAd!!.show(activity!!)
            }
        }
    }

    companion object {
        private val logger = KotlinLogging.logger {}

        /**
         * Takes context, unit id and request settings from the wrapper, so each load uses that
         * wrapper's own configuration.
         */
        private fun loadAd(adWrapper: InterstitialAdWrapper, adLoadCallback: InterstitialAdLoadCallback) {
            val context = adWrapper.contextHolder.context
            val adUnitId = adWrapper.adUnitId
            val request = adWrapper.requestConfig.buildRequest(adUnitId)

            InterstitialAd.load(context, adUnitId, request, adLoadCallback)
        }
    }
}
