/*
 * Initializes Pangle from the first ad source that has a pangle config, and does nothing if no
 * source has one. An exception from initPangle is not rethrown; it is reported as an InitFailed
 * statistic with its message and stack trace.
 */
package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.AppStatistic
import android.content.Context

suspend fun PangleInitCoroutine(context: Context) {
    AdPlugin.logger.info(PangleInitMessage)
    // Only the first match is used; later sources with Pangle settings are ignored.
    AdPlugin.adSources.firstOrNull { it.pangle != null }?.let {

        it.pangle?.let { pangle ->
            try {
                AdPlugin.initPangle(context, pangle)

            } catch (ex: Exception) {
                ReportUploader.reportStatistic(AppStatistic().apply {
                    adPlatform = "Pangle"
                    loadStatus = "InitFailed"
                    // A null exception message shows up as the text "null".
                    errorDetail = ex.message + "\n" + ex.stackTraceToString()
                })
            }
        }

    }

}
