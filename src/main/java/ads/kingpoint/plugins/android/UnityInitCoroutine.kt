/*
 * Initializes Unity Ads with the gameId of the first ad source that has a unity config. If no
 * source has one, or the gameId is null, nothing happens. Exceptions are caught and reported as an
 * InitFailed statistic.
 */
package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.AppStatistic
import android.content.Context

suspend fun UnityInitCoroutine(context: Context) {
    AdPlugin.logger.info(UnityInitMessage)
    AdPlugin.adSources.firstOrNull { it.unity != null }?.let { source ->
        try {
            source.unity?.apply {
                // A null gameId skips init without sending any report.
                this.gameId?.let {
                    AdPlugin.initUnity(context, it)
                }
            }

        } catch (ex: Exception) {
            ReportUploader.reportStatistic(AppStatistic().apply {
                adPlatform = "Unity"
                loadStatus = "InitFailed"
                errorDetail = ex.message + "\n" + ex.stackTraceToString()
            })
        }
    }
}
