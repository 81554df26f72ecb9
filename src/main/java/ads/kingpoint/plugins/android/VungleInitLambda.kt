/*
 * Coroutine body that logs the start of Vungle setup. It then calls AdPlugin.initVungle with the
 * Vungle entry of the first ad source that has one. Without such a source it does nothing. If the
 * call throws, an InitFailed statistic carrying the message and stack trace is reported.
 */
package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.AppStatistic
import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class VungleInitLambda(val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AdPlugin.logger.info(VungleInitLogLambda)
        AdPlugin.adSources.firstOrNull { it.vungle != null }?.vungle?.let { ad ->
            try {
                AdPlugin.initVungle(context, ad)
            } catch (e: Exception) {
                val appStatistic = AppStatistic()
                appStatistic.adPlatform = "Vungle"
                appStatistic.loadStatus = "InitFailed"
                appStatistic.errorDetail = e.message + "\n" + e.stackTraceToString()
                ReportUploader.reportStatistic(appStatistic)
            }
        }
    }

}
