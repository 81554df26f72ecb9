/*
 * Adapts a Mintegral splash ad to MintegralOverlayAd. The handler and the current ad live in
 * companion statics, so only one splash ad is live at a time. setLoadManager records itself as
 * instance and preloads on the UI thread. show checks readiness and starts SplashActivity, which
 * does not get this ad, only the statics. dispose clears the statics only when they still belong
 * to this ad.
 */
package mintegral

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.FullScreenContentCallback
import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.MintegralOverlayAd
import ads.kingpoint.plugins.android.SplashActivity
import ads.kingpoint.plugins.android.pojo.adapters.AdMintegral

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.mbridge.msdk.out.MBSplashHandler

internal class MintegralSplashAd(
    adUnitId: String,
    private val adPlacementId: String,
    private val context: Context,
    adAdapter: AdMintegral,
    private val adToken: String?,
    private val activity: Activity,
) : MintegralOverlayAd(adUnitId,adAdapter) {
    companion object {
        /**
         * This is shared by all splash ads; each loadSplash replaces it, so the most recent load
         * wins.
         */
        var splashHandler: MBSplashHandler? = null
        /**
         * This is overwritten synchronously in setLoadManager, before the UI-thread preload runs.
         */
        var instance: MintegralSplashAd? = null

        fun loadSplash(splashAd:MintegralSplashAd, loadManager: AdLoader ){
            splashHandler = MBSplashHandler(splashAd.adPlacementId, splashAd.adUnitId, true, 5)
            // The !! cannot fail, because the handler was assigned on the line above.
            splashHandler!!.setSplashLoadListener(MintegralSplashListener(splashAd,loadManager))
            if (splashAd.adToken != null) {
                splashHandler?.preLoadByToken(splashAd.adToken)
            } else {
                splashHandler?.preLoad()
            }
        }
    }

    var callback: FullScreenContentCallback? = null

    /**
     * Clears this ad's callback, and the shared statics while they are this ad's.
     */
    override fun dispose() {
        // Without the identity check, disposing an older ad after a newer one loaded would wipe
        // the newer ad's handler.
        if (instance === this) {
            splashHandler = null
            instance = null
        }
        callback = null
    }

    override fun setLoadManager(adLoadManager: AdLoader) {
            super.setLoadManager(adLoadManager)
            instance = this
            activity.runOnUiThread {
                loadSplash(this,adLoadManager)
            }
        }

    /**
     * Empty, so immersive mode requests have no effect on splash ads.
     */
    override fun setImmersiveMode(immersiveMode: Boolean) {
    }

    override fun show(callback: FullScreenContentCallback?, activity: Activity?) {
        this.callback = callback
        // When the handler is missing or not ready, nothing is shown and the callback hears of the
        // failure.
        if (splashHandler?.isReady == true){
            val intent = Intent(context, SplashActivity::class.java)
            intent.addFlags(PendingIntent.FLAG_UPDATE_CURRENT)
            // If activity is null, nothing starts and the callback is not told.
            activity?.startActivity(intent)
        } else {
            // The failure is reported with error code 0 and the source "Mintegral".
            callback?.onAdFailedToShowFullScreenContent(KPAd.AdError(0, "Mintegral", "ad not ready"))
        }
    }
}
