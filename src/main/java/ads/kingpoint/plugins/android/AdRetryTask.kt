/*
 * Timer task that restarts a rewarded-ad load for the loader.
 */
package ads.kingpoint.plugins.android

import android.util.Log
import java.util.TimerTask

class AdRetryTask(val loadManager: AdLoader) : TimerTask() {

    override fun run() {
        Log.e("cle--", "adRetry: 1")
        // Each !! throws NullPointerException if the unit id, listener or activity is null when
        // the timer fires.
        AdPlugin.loadRewardedAd(loadManager.adUnitId!!, loadManager.loadListener!!, loadManager.activity!!)
    }

}
