package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.AppStatistic
import ads.kingpoint.plugins.android.pojo.adapters.AdIronSource
import android.content.Context
import android.os.Handler
import com.ironsource.mediationsdk.IronSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class IronSourceInitLambda(val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AdPlugin.logger.info(IronSourceInitLogLambda)
        AdPlugin.adSources.firstOrNull { it.ironSource != null }?.ironSource?.let { ad ->
            try {
                val handler = Handler(context.mainLooper)
                // Posted to the main looper; the try covers only the posting, not exceptions
                // thrown later inside initSdk.
                handler.post { initSdk(context, ad) }

            } catch (e: Exception) {
                val appStatistic = AppStatistic()
                appStatistic.adPlatform = "IronSource"
                appStatistic.loadStatus = "InitFailed"
                appStatistic.errorDetail = e.message + "\n" + e.stackTraceToString()
                ReportUploader.reportStatistic(appStatistic)
            }
        }
    }

    internal companion object {
        /**
         * initedAds and the Init report mark only the attempt. The ready flag and initializedSdks
         * are set after the wait.
         */
        fun initSdk(context: Context, ad: AdIronSource) {
            AdPlugin.adInitList.add("IronSource")
            val appStatistic = AppStatistic()
            appStatistic.adPlatform = "IronSource"
            appStatistic.loadStatus = "Init"
            ReportUploader.reportStatistic(appStatistic)
            IronSource.setISDemandOnlyRewardedVideoListener(DemandOnlyRewardedListener())
            IronSource.setLevelPlayRewardedVideoManualListener(RewardedAdListener())
            IronSource.initISDemandOnly(context, ad.appKey)
            // Readiness rests on this fixed 3000 ms wait, not on an SDK init callback. The wait
            // runs in a coroutine, so the main thread is not blocked.
            GlobalScope.launch {
                delay(3000)
                AdPlugin.ironSourceReady = true
                AdPlugin.adInitSuccessList.add("IronSource")
            }
        }
    }

}
