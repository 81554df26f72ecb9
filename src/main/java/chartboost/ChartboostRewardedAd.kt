/*
 * Wraps a Chartboost rewarded ad the same way. setLoadManager creates the ad with its listener and
 * caches it on the activity's UI thread. show keeps the caller's callback for dismissal, reward
 * and show-failure events, then starts the ad. After dispose, show reports "ad not loaded" to the
 * callback instead.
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

import com.chartboost.sdk.ads.Rewarded

class ChartboostRewardedAd constructor(adUnitId: String, adAdapter: AdChartboost,
                                       context: Context, val activity: Activity): ChartboostOverlayAd(adUnitId, adAdapter){

    private var rewarded: Rewarded? = null
    var fullScreenCallback: FullScreenContentCallback? = null
    val logTag = "cle--"

    override fun setLoadManager(adLoadManager: AdLoader) {
        super.setLoadManager(adLoadManager)
        // The third argument is passed as null.
        rewarded = Rewarded(adUnitId,ChartboostRewardedListener(this,adLoadManager),null)
        activity.runOnUiThread {
            cacheRewarded(this)
        }
    }

    override fun dispose() {
        rewarded = null
    }

    override fun setImmersiveMode(immersiveMode: Boolean) {
    }

    override fun show(callback: FullScreenContentCallback?, activity: Activity?) {
        if(rewarded==null) {
            Log.d(logTag,"show: error")
            callback?.onAdFailedToShowFullScreenContent(KPAd.AdError(0, "Chartboost", "ad not loaded"))
            return
        }
        // Stored before show starts the ad, so the listener sees this callback for any event that
        // follows.
        fullScreenCallback = callback
        rewarded!!.show()
    }

    companion object {
        /**
         * Asserts the ad is non-null, so it relies on setLoadManager having assigned it.
         */
        fun cacheRewarded(ad:ChartboostRewardedAd){
            ad.rewarded!!.cache()
        }
    }
}
