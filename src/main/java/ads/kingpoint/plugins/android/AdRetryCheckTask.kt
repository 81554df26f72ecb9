/*
 * Timer task that runs after a load round fails and decides whether to try again. If AdPlugin has
 * more init entries than this loader has adapters, it notifies the listener of an auto retry and
 * schedules an AdRetryTask one second later. Otherwise it tells the loader that the load limit is
 * reached.
 */
package ads.kingpoint.plugins.android

import android.util.Log
import java.util.Timer
import java.util.TimerTask

class AdRetryCheckTask(val loadManager: AdLoader) : TimerTask() {

    override fun run() {

        // Retry only while there are more adapters than this loader has already used.
        if (AdPlugin.adInitList.size > loadManager.adAdapters.size) {

            Log.e("cle--", "失败情况: 3")
            Log.e("cle--", "adRetry:" + "")

            // The loader's adInfo goes along as the init config.
            loadManager.loadListener?.onAdAutoRetry("", loadManager.adInfo)
            val adRetryTask = AdRetryTask(loadManager)
            // Each retry starts a new java.util.Timer, which has its own background thread.
            Timer().schedule(adRetryTask, 1000)
        } else {
            Log.e("cle--", "失败情况: 4")
            loadManager.notifyLoadLimit()
        }
    }

}
