/*
 * Starts the Mintegral SDK from a coroutine. invoke logs, finds the first ad source with a
 * Mintegral entry and posts initSdk to the main looper. Its catch covers only building the Handler
 * and posting, because initSdk runs later on the main thread. initSdk records the attempt in
 * adInitList and reports an Init statistic. It then hands the app ID and key to the SDK along with
 * a MintegralInitListener.
 */
package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.AppStatistic
import ads.kingpoint.plugins.android.pojo.adapters.AdMintegral
import android.content.Context
import android.os.Handler
import com.mbridge.msdk.out.MBridgeSDKFactory
import kotlinx.coroutines.CoroutineScope

internal class MintegralInitLambda(val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AdPlugin.logger.info(MintegralInitLogLambda)
        AdPlugin.adSources.firstOrNull { it.mintegral != null }?.mintegral?.let { ad ->
            try {
                val handler = Handler(context.mainLooper)
                handler.post { initSdk(context, ad) }
            } catch (e: Exception) {
                val appStatistic = AppStatistic()
                appStatistic.adPlatform = "Mintegral"
                appStatistic.loadStatus = "InitFailed"
                appStatistic.errorDetail = e.message + "\n" + e.stackTraceToString()
                ReportUploader.reportStatistic(appStatistic)
            }
        }
    }

    internal companion object {
        fun initSdk(context: Context, ad: AdMintegral) {
            AdPlugin.adInitList.add("Mintegral")
            val appStatistic = AppStatistic()
            appStatistic.adPlatform = "Mintegral"
            appStatistic.loadStatus = "Init"
            ReportUploader.reportStatistic(appStatistic)

            val sdk = MBridgeSDKFactory.getMBridgeSDK()
            val map = sdk.getMBConfigurationMap(ad.appId, ad.appKey)
            // The outcome arrives through MintegralInitListener; nothing here marks success.
            sdk.init(map, context, MintegralInitListener())
        }
    }

}
