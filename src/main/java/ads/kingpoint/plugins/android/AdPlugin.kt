package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.AdSource
import ads.kingpoint.plugins.android.pojo.AdSourceListResponse
import ads.mediation.AppOpenLoader
import ads.mediation.BannerLoader
import ads.mediation.InterstitialLoader
import ads.mediation.RewardedLoader
import ads.kingpoint.plugins.android.pojo.AppStatistic
import ads.kingpoint.plugins.android.pojo.adapters.AdAdmob
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import java.net.URLEncoder
import java.util.Collections
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.GlobalScope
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

        /** Set by the caller; kept for the plugin's own logging choices. */
        @JvmStatic
        var debug: Boolean = false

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

        /** Called by each loader once it has chosen its networks. */
        @JvmStatic
        fun finishSelection() {
            logger.debug { "ad networks selected" }
        }

        /**
         * Keeps the app id, opens the preferences and the request queue, fetches the app's ad
         * sources from the backend and then starts every configured network. A failed fetch goes
         * on with no sources.
         */
        @JvmStatic
        fun init(appId: String, context: Context, callback: InitCallBack?) {
            this.appId = appId
            sp = context.getSharedPreferences("kingpoint_ads", Context.MODE_PRIVATE)
            requestQueue = Volley.newRequestQueue(context)
            val url = baseUrl + "adSource/list?appId=" + URLEncoder.encode(appId, "UTF-8")
            requestQueue.add(StringRequest(Request.Method.GET, url, { response ->
                adSources = Gson().fromJson(response, AdSourceListResponse::class.java)?.list ?: emptyList()
                GlobalScope.SdkInitCoroutine(context, callback)
            }, { error ->
                logger.error { "ad source list failed: $error" }
                GlobalScope.SdkInitCoroutine(context, callback)
            }))
        }

        /** The ad source configured for a unit id; an unknown id gets an empty one. */
        private fun sourceOf(adUnitId: String) = adSources.firstOrNull { it.adPlaceId == adUnitId } ?: AdSource()

        @JvmStatic
        fun loadRewardedAd(adUnitId: String, listener: AdLoadedListener, activity: Activity) {
            RewardedLoader(sourceOf(adUnitId), activity, listener, activity, adUnitId).load()
        }

        @JvmStatic
        fun loadAppOpenAd(adUnitId: String, timeout: Long, listener: AdLoadedListener, activity: Activity) {
            AppOpenLoader(sourceOf(adUnitId), activity, listener, activity, adUnitId).load()
        }

        @JvmStatic
        fun loadInterstitialAd(adUnitId: String, aliveSeconds: Int, listener: AdLoadedListener, activity: Activity) {
            InterstitialLoader(sourceOf(adUnitId), activity, aliveSeconds, listener, activity, adUnitId).load()
        }

        @JvmStatic
        fun loadBannerAd(adUnitId: String, size: BannerSize, listener: AdLoadedListener, activity: Activity) {
            BannerLoader(sourceOf(adUnitId), size, activity, listener, activity, adUnitId).load()
        }

        @JvmStatic
        fun loadNativeAd(adUnitId: String, factory: NativeAdFactory, listener: AdLoadedListener, activity: Activity) {
            NativeAdLoader(sourceOf(adUnitId), activity, factory, listener, activity, adUnitId).load()
        }
    }
}
