/*
 * Starts AdMob when some ad source carries an AdMob application ID. Any exception from that start
 * becomes an InitFailed statistic queued for upload, so the failure never leaves the coroutine.
 */
package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.AppStatistic
import android.content.Context

class AdmobInitCoroutine(val context: Context) {
    suspend fun run() {
        AdPlugin.logger.info(AdmobInitStartLog)
        // When no source has AdMob settings, or the ID is null, only the start log is written.
        if (AdPlugin.adSources.firstOrNull { it.admob != null }?.admob?.applicationId != null) {
            try {
                AdPlugin.initAdmob(
                    context,
                    AdPlugin.adSources.firstOrNull { it.admob != null }?.admob?.applicationId!!
                )
            } catch (e: Exception) {
                val appStatistic = AppStatistic()
                appStatistic.adPlatform = "Admob"
                appStatistic.loadStatus = "InitFailed"
                // If the message is null, the text "null" comes before the stack trace.
                appStatistic.errorDetail =
                    e.message + "\n" + e.stackTraceToString()
                ReportUploader.reportStatistic(appStatistic)
            }
        }
    }
}
