/*
 * Wraps a Chartboost interstitial for the mediation layer. Setting the load manager creates the
 * interstitial with a listener bound to this ad and starts caching on the activity's UI thread.
 * show stores the caller's callback, which the listener reads for dismissal, impressions and show
 * failures, then starts the interstitial. Once dispose drops it, show reports "ad not loaded"
 * instead.
 */
package chartboost

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.ChartboostOverlayAd
import ads.kingpoint.plugins.android.FullScreenContentCallback
import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.adapters.AdChartboost

import android.app.Activity
import android.content.Context
import android.util.Log

import com.chartboost.sdk.ads.Interstitial

class ChartboostInterstitialAd constructor(adUnitId: String, adAdapter: AdChartboost,
                                           context: Context, val activity: Activity):ChartboostOverlayAd(adUnitId, adAdapter){
    private var interstitial: Interstitial? = null

    override fun setLoadManager(adLoadManager: AdLoader) {
        super.setLoadManager(adLoadManager)
        interstitial = Interstitial(adUnitId,ChartboostInterstitialListener(this,adLoadManager))
        // runOnUiThread runs the caching at once when already on the UI thread; otherwise it posts
        // it, so it can run after this method returns.
        activity.runOnUiThread { cacheInterstitial(this) }
    }

    var fullScreenCallback:FullScreenContentCallback? = null

    val logTag = "cle--"

    override fun dispose() {
        interstitial = null
    }

    override fun setImmersiveMode(immersiveMode: Boolean) {
    }

    override fun show(callback: FullScreenContentCallback?, activity: Activity?) {
        if(interstitial==null) {
            Log.d(logTag,"show: error")
            callback?.onAdFailedToShowFullScreenContent(KPAd.AdError(0, "Chartboost", "ad not loaded"))
            return
        }
        // Replaced on every show, so listener events reach the latest caller's callback.
        fullScreenCallback = callback
        interstitial!!.show()
    }

    companion object {
        fun cacheInterstitial(ad:ChartboostInterstitialAd){
            ad.interstitial!!.cache()
        }
    }
}
