/*
 * Wraps an AdMob app-open ad as an overlay ad. Setting the load manager posts AppOpenAd.load to
 * the UI thread with an AppOpenLoadCallback built from this wrapper and the loader. The loaded ad
 * is kept in appOpenAd. show and setImmersiveMode act on that ad only while it is set, and dispose
 * clears it.
 */
package admob

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.AdmobOverlayAd
import ads.kingpoint.plugins.android.FullScreenContentCallback
import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.adapters.AdAdmob
import android.app.Activity
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Implementation of [AdmobOverlayAd] for app-open ads.
 */
class AppOpenAdWrapper(
    adUnitId: String,
    private val requestConfig: AdRequestConfig,
    private val contextHolder: ContextHolder,
    adAdapter: AdAdmob,
    private val activity: Activity,
) : AdmobOverlayAd(adUnitId, adAdapter) {

    /**
     * Volatile, so a value written on one thread is seen by show, setImmersiveMode and dispose on
     * another. It is null before a load sets it and again after dispose.
     */
    @Volatile var appOpenAd: AppOpenAd? = null

    /**
     * Each call starts a new load, and the load callback calls this again for its single retry.
     */
    override fun setLoadManager(adLoadManager: AdLoader) {
        super.setLoadManager(adLoadManager)
        val adLoadCallback = AppOpenLoadCallback(this, adLoadManager)

        // The load is posted to the UI thread of the constructor's activity, so this method
        // returns before the load starts.
        activity.runOnUiThread {  // move to the main thread
            AppOpenAd.load(contextHolder.context, adUnitId, requestConfig.buildRequest(adUnitId), adLoadCallback)
        }
    }

    override fun dispose() { appOpenAd = null }

    override fun setImmersiveMode(immersiveModeEnabled: Boolean) {
        when {
            appOpenAd == null -> this.logger.error("Error setting immersive mode in app open ad - the app open ad wasn't loaded yet.")
            else -> appOpenAd!!.setImmersiveMode(immersiveModeEnabled)
        }
    }

    override fun show(callback: FullScreenContentCallback?, activity: Activity?) {
        when {
            appOpenAd == null -> {
                this.logger.error("Error showing app open ad - the app open ad wasn't loaded yet.")
                // With no ad loaded, the caller gets a failure with code 0 and domain "Admob"
                // instead of a show.
                callback?.onAdFailedToShowFullScreenContent(KPAd.AdError(0, "Admob", "ad not loaded"))
            }
            else -> {
                // The adapter is attached before show so that the first full-screen events reach
                // the caller. show needs a non-null activity and throws on null.
                appOpenAd!!.fullScreenContentCallback = FullScreenCallbackAdapter(this, callback)
                appOpenAd!!.show(activity!!)
            }
        }
    }
}
