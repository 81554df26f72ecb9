/*
 * Posts Chartboost initialization, through AdPlugin, to the main looper for the first ad source
 * whose chartboost field is set. Later matching sources are ignored, and with no such source
 * nothing happens. An exception from creating the Handler or posting is logged and recorded as an
 * InitFailed Chartboost statistic with its message and stack trace.
 */
package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.AppStatistic
import ads.kingpoint.plugins.android.pojo.adapters.AdChartboost
import android.content.Context
import android.os.Handler
import android.util.Log
import ads.mediation.StatisticQueue

internal fun ChartboostInitTask(context: Context) {
    AdPlugin.logger.info(ChartboostInitStartLog)
    val chartboostAdsource = AdPlugin.adSources.find { it.chartboost != null }
    chartboostAdsource?.chartboost?.also { chartboost ->
        try {
            // Errors thrown inside initChartboost surface later on the main thread, outside this
            // try.
            Handler(context.mainLooper).post {
                initChartboost(context, chartboost)
            }
        } catch (e: Exception) {
            Log.d("cle--", "chartboostDataError: ${e.message}")
            StatisticQueue.statistics.add(
                AppStatistic().also {
                    it.adPlatform = "Chartboost"
                    it.loadStatus = "InitFailed"
                    it.errorDetail = "${e.message}\n${e.stackTraceToString()}"
                }
            )
        }
    }
}

private fun initChartboost(context: Context, chartboost: AdChartboost) {
    AdPlugin.initChartboost(context, chartboost)
}
