/*
 * Starts Meta only when some ad source has Meta settings, and reports any exception as an
 * InitFailed statistic.
 */
package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.AppStatistic
import android.content.Context

class MetaInitCoroutine(val context: Context) {
    suspend fun run() {
        AdPlugin.logger.info(MetaInitStartLog)
        if (AdPlugin.adSources.firstOrNull { it.meta != null }?.meta != null) {
            try {
                AdPlugin.initMeta(context)
            } catch (e: Exception) {
                val appStatistic = AppStatistic()
                appStatistic.adPlatform = "Meta"
                appStatistic.loadStatus = "InitFailed"
                // The message and the full stack trace go in one field, and a null message appears
                // as the text "null".
                appStatistic.errorDetail =
                    e.message + "\n" + e.stackTraceToString()
                ReportUploader.reportStatistic(appStatistic)
            }
        }
    }
}
