/*
 * Wraps a MAX app open ad. setLoadManager registers the loader, builds a fresh MaxAppOpenAd with
 * an AppOpenAdListener, and posts the load to the UI thread. show requires a ready ad and stores
 * the callback before showing it. dispose drops the reference.
 */
package applovin

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.ApplovinOverlayAd
import ads.kingpoint.plugins.android.FullScreenContentCallback
import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.adapters.AdApplovin

import android.app.Activity
import android.content.Context
import android.util.Log

import com.applovin.mediation.ads.MaxAppOpenAd

class ApplovinAppOpenAd(adUnitId: String, adAdapter: AdApplovin, val context: Context, val activity: Activity) : ApplovinOverlayAd(adUnitId, adAdapter) {

    /**
     * Volatile because the load is posted to the UI thread while this field is set and cleared on
     * the calling thread.
     */
    @Volatile
    private var maxAppOpenAd: MaxAppOpenAd? = null
    /**
     * Null until a show passes the ready check. A show that fails the check leaves the previous
     * value in place.
     */
    var callback: FullScreenContentCallback? = null

    override fun setLoadManager(adLoadManager: AdLoader) {
        super.setLoadManager(adLoadManager);

        // Each call replaces the previous instance and listener, so a retry starts from a clean
        // load.
        maxAppOpenAd = MaxAppOpenAd(adUnitId, context)
        maxAppOpenAd?.setListener(AppOpenAdListener(adLoadManager, this))
        activity.runOnUiThread {
            // The safe call reads the field again when the posted block runs, so a dispose that
            // happens first skips the load.
            maxAppOpenAd?.loadAd()
        }
    }

    override fun dispose() {
        maxAppOpenAd = null
    }

    override fun show(callback: FullScreenContentCallback?, activity: Activity?) {
        // Nothing is shown unless MAX reports the ad ready; the callback then hears of the failure.
        if(maxAppOpenAd == null || maxAppOpenAd?.isReady != true) {
            Log.e("FlutterRewardedAd", "Error showing rewarded - the rewarded ad wasn't loaded yet.")
            callback?.onAdFailedToShowFullScreenContent(KPAd.AdError(0, "Applovin", "ad not ready"))
            return
        }
        // Stored before showing so the listener can forward display, dismiss and failure events.
        this.callback = callback
        maxAppOpenAd?.showAd()
    }

    /**
     * Immersive mode requests are ignored for this ad type.
     */
    override fun setImmersiveMode(isImmersive: Boolean) {
    }

}
