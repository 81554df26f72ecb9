/*
 * Coroutine body that logs the start of Applovin setup. It then initializes Applovin with the SDK
 * key from the first ad source that has an Applovin entry. If no source has one, nothing happens.
 * If the init throws, an InitFailed statistic carrying the message and stack trace is reported.
 */
package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.AppStatistic
import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class ApplovinInitLambda(val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AdPlugin.logger.info(ApplovinInitMessage)
        val source = AdPlugin.adSources.firstOrNull { it.applovin != null }
        source?.applovin?.let { ad ->
            try {
                // A missing SDK key is passed as an empty string.
                AdPlugin.initApplovin(context, ad.sdkKey ?: "")
            } catch (e: Exception) {
                val appStatistic = AppStatistic()
                appStatistic.adPlatform = "Applovin"
                appStatistic.loadStatus = "InitFailed"
                appStatistic.errorDetail = e.message + "\n" + e.stackTraceToString()
                ReportUploader.reportStatistic(appStatistic)
            }
        }
    }

}
