/*
 * Looks up the first ad source carrying Bigo settings and posts their initialization, through
 * AdPlugin, to the main looper so it runs on the main thread. Later sources with Bigo settings are
 * ignored, and with no such source nothing is posted or recorded. If building the Handler or
 * posting throws, the error is logged and an InitFailed statistic for Bigo, holding the message
 * and stack trace, is queued on StatisticQueue.
 */
package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.AppStatistic
import ads.kingpoint.plugins.android.pojo.adapters.AdBigo
import android.content.Context
import android.os.Handler
import android.util.Log
import ads.mediation.StatisticQueue

internal fun BigoInitTask(context: Context) {
    AdPlugin.logger.info(BigoInitStartLog)
    val bigoAdsource = AdPlugin.adSources.find { it.bigo != null }
    bigoAdsource?.bigo?.also { bigo ->
        try {
            // The catch covers only posting. Failures inside initBigo occur later on the main
            // thread.
            Handler(context.mainLooper).post {
                initBigo(context, bigo)
            }
        } catch (e: Exception) {
            Log.d("cle--", "bigoDataError: ${e.message}")
            StatisticQueue.statistics.add(
                AppStatistic().also {
                    it.adPlatform = "Bigo"
                    it.loadStatus = "InitFailed"
                    it.errorDetail = "${e.message}\n${e.stackTraceToString()}"
                }
            )
        }
    }
}

private fun initBigo(context: Context, bigo: AdBigo) {
    AdPlugin.initBigo(context, bigo)
}
