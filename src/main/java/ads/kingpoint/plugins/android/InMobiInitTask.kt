package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.AppStatistic
import ads.kingpoint.plugins.android.pojo.adapters.AdInMobi
import android.content.Context
import android.os.Handler
import android.util.Log
import ads.mediation.StatisticQueue

/**
 * Does nothing when no ad source carries InMobi settings. If several do, only the first found is
 * used.
 */
internal fun InMobiInitTask(context: Context) {
    AdPlugin.logger.info(InMobiInitStartLog)
    val inmobiAdsource = AdPlugin.adSources.find { it.inMobi != null }
    inmobiAdsource?.inMobi?.also { inMobi ->
        try {
            // Posting to the main looper puts the InMobi call on the main thread, whatever thread
            // runs this. The catch sees only failures from creating the Handler or posting. Errors
            // inside initInMobi happen later and never reach it.
            Handler(context.mainLooper).post {
                initInMobi(context, inMobi)
            }
        } catch (e: Exception) {
            Log.d("cle--", "InmobiError: ${e.message}")
            // Queued as an InitFailed statistic whose detail is the message, a newline, then the
            // full stack trace.
            StatisticQueue.statistics.add(
                AppStatistic().also {
                    it.adPlatform = "InMobi"
                    it.loadStatus = "InitFailed"
                    it.errorDetail = "${e.message}\n${e.stackTraceToString()}"
                }
            )
        }
    }
}

private fun initInMobi(context: Context, inMobi: AdInMobi) {
    AdPlugin.initInMobi(context, inMobi)
}
