package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.AdSource
import ads.kingpoint.plugins.android.pojo.AppStatistic
import ads.kingpoint.plugins.android.pojo.adapters.AdAdmob
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import com.android.volley.RequestQueue
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.google.android.gms.ads.nativead.NativeAd
import java.util.Collections
import java.util.concurrent.CopyOnWriteArraySet
import mu.KotlinLogging

/**
 * The plugin's API. Its state lives in the companion, which Java reads statically.
 */
class AdPlugin {
    companion object {
        @JvmField
        val logger = KotlinLogging.logger {}

        /** The backend's base URL; a run points it at its own server. */
        @JvmStatic
        var baseUrl: String = System.getProperty("kingpoint.baseUrl", "https://api.example/")

        @JvmField
        var appId: String? = null

        @JvmStatic
        var deviceId: String? = null

        lateinit var sp: SharedPreferences
        lateinit var requestQueue: RequestQueue

        /** Networks whose init was started, succeeded, failed. */
        @JvmField
        val adInitList = CopyOnWriteArraySet<String>()
        @JvmField
        val adInitSuccessList = CopyOnWriteArraySet<String>()
        @JvmField
        val adInitFailList = CopyOnWriteArraySet<String>()

        @JvmField
        var adSources: List<AdSource> = emptyList()

        /** IronSource ads registered under their instance id while a load or show runs. */
        @JvmField
        val adInstances: MutableMap<String, KPAd> = Collections.synchronizedMap(HashMap())

        @JvmField
        var ironSourceReady = false

        @JvmField
        var mintegralInitialized = false

        interface InitCallBack {
            fun onInit()
        }

        /** Handed in by the caller: builds the views of native ads. */
        interface NativeAdFactory {
            fun createAdmobNativeAd(nativeAd: NativeAd, adAdapter: AdAdmob): View
            fun createPangleNativeAd(nativeAd: PAGNativeAd, customOptions: Map<String, Any>?): View
        }

        @JvmStatic
        fun setDebug(debug: Boolean) {
            TODO()
        }

        /** Records that a network's init was started. */
        internal fun initStarted(network: String) {
            adInitList.add(network)
            ReportUploader.reportStatistic(AppStatistic(adPlatform = network, loadStatus = "Init"))
        }

        /** Records a network's init outcome: success when error is null. */
        internal fun initFinished(network: String, error: String?) {
            if (error == null) {
                adInitSuccessList.add(network)
                logger.info(AdInitedLog(network))
            } else {
                adInitFailList.add(network)
                logger.error { "$network init fail: $error" }
            }
            ReportUploader.reportStatistic(
                AppStatistic(adPlatform = network, loadStatus = if (error == null) "InitSuccess" else "InitFailed", errorDetail = error)
            )
        }

        @JvmStatic
        fun releaseAdInstance(instanceId: String) {
            adInstances.remove(instanceId)
        }

        @JvmStatic fun isAdmobEnabled() = adInitSuccessList.contains("Admob")
        @JvmStatic fun isApplovinEnabled() = adInitSuccessList.contains("Applovin")
        @JvmStatic fun isPangleEnabled() = adInitSuccessList.contains("Pangle")
        @JvmStatic fun isMintegralEnabled() = adInitSuccessList.contains("Mintegral")
        @JvmStatic fun isMetaEnabled() = adInitSuccessList.contains("Meta")
        @JvmStatic fun isUnityEnabled() = adInitSuccessList.contains("Unity")
        @JvmStatic fun isVungleEnabled() = adInitSuccessList.contains("Vungle")
        @JvmStatic fun isIronSourceEnabled() = adInitSuccessList.contains("IronSource")
        @JvmStatic fun isInMobiEnabled() = adInitSuccessList.contains("InMobi")
        @JvmStatic fun isChartboostEnabled() = adInitSuccessList.contains("Chartboost")
        @JvmStatic fun isBigoEnabled() = adInitSuccessList.contains("Bigo")

        @JvmStatic
        fun finishSelection() {
            TODO()
        }

        @JvmStatic
        fun init(appId: String, context: Context, callback: InitCallBack?) {
            TODO()
        }

        @JvmStatic
        fun loadRewardedAd(adUnitId: String, listener: AdLoadedListener, activity: Activity) {
            TODO()
        }

        @JvmStatic
        fun loadAppOpenAd(adUnitId: String, timeout: Long, listener: AdLoadedListener, activity: Activity) {
            TODO()
        }

        @JvmStatic
        fun loadInterstitialAd(adUnitId: String, aliveSeconds: Int, listener: AdLoadedListener, activity: Activity) {
            TODO()
        }

        @JvmStatic
        fun loadBannerAd(adUnitId: String, size: BannerSize, listener: AdLoadedListener, activity: Activity) {
            TODO()
        }

        @JvmStatic
        fun loadNativeAd(adUnitId: String, factory: NativeAdFactory, listener: AdLoadedListener, activity: Activity) {
            TODO()
        }
    }
}
