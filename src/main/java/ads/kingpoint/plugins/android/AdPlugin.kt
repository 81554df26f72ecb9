/*
 * Holds the plugin's process-wide state and entry points. init stores the app id, opens
 * SharedPreferences and a Volley queue, fetches the app's ad sources from baseUrl and then,
 * whether the fetch succeeded or failed, starts SdkInitCoroutine in GlobalScope. Each per-network
 * init calls initStarted and then gives the network SDK a callback that ends in initFinished.
 * Through this, the three init sets record progress, the is*Enabled checks read the success set,
 * and ReportUploader gets an Init statistic followed by InitSuccess or InitFailed. The load
 * methods look up the ad source for a unit id and start a fresh loader of the matching kind.
 */
package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.AdSource
import ads.kingpoint.plugins.android.pojo.AdSourceListResponse
import ads.kingpoint.plugins.android.pojo.AppStatistic
import ads.kingpoint.plugins.android.pojo.adapters.AdAdmob
import ads.kingpoint.plugins.android.pojo.adapters.AdBigo
import ads.kingpoint.plugins.android.pojo.adapters.AdChartboost
import ads.kingpoint.plugins.android.pojo.adapters.AdInMobi
import ads.kingpoint.plugins.android.pojo.adapters.AdPangle
import ads.kingpoint.plugins.android.pojo.adapters.AdVungle
import ads.mediation.AppOpenLoader
import ads.mediation.BannerLoader
import ads.mediation.InterstitialLoader
import ads.mediation.RewardedLoader
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.view.View
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.applovin.sdk.AppLovinSdk
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.chartboost.sdk.Chartboost
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import com.inmobi.sdk.InMobiSdk
import com.unity3d.ads.UnityAds
import com.vungle.warren.Vungle
import ironsource.IronSourceRewardedAd
import java.net.URLEncoder
import java.util.Collections
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.GlobalScope
import mu.KotlinLogging
import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.api.AdConfig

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

        /**
         * Set by init before the source request is sent; null until init runs.
         */
        @JvmField
        var appId: String? = null

        @JvmStatic
        var deviceId: String? = null

        /**
         * Both properties are lateinit, so reading sp or requestQueue before init throws
         * UninitializedPropertyAccessException.
         */
        lateinit var sp: SharedPreferences
        lateinit var requestQueue: RequestQueue

        /** Networks whose init was started, succeeded, failed. */
        @JvmField
        val adInitList = CopyOnWriteArraySet<String>()
        /**
         * CopyOnWriteArraySet lets SDK callbacks on any thread add names while readers iterate. A
         * network that reports twice still appears only once.
         */
        @JvmField
        val adInitSuccessList = CopyOnWriteArraySet<String>()
        /**
         * initFinished only adds to these sets and never removes from them.
         */
        @JvmField
        val adInitFailList = CopyOnWriteArraySet<String>()

        /**
         * Empty until the source fetch succeeds. A response that parses to null, or that has no
         * list, also leaves it empty.
         */
        @JvmField
        var adSources: List<AdSource> = emptyList()

        /** IronSource ads registered under their instance id while a load or show runs. */
        @JvmField
        val adInstances: MutableMap<String, IronSourceRewardedAd> = Collections.synchronizedMap(HashMap())

        @JvmField
        var ironSourceReady = false

        @JvmField
        var mintegralInitialized = false

        /**
         * Passed through init to SdkInitCoroutine.
         */
        interface InitCallBack {
            fun onInit()
        }

        /** Handed in by the caller: builds the views of native ads. */
        interface NativeAdFactory {
            fun createAdmobNativeAd(nativeAd: NativeAd, adAdapter: AdAdmob): View
            fun createPangleNativeAd(nativeAd: PAGNativeAd, customOptions: Map<String, Any>?): View
        }

        /** The caller's debug switch (setDebug). */
        @JvmStatic
        var debug: Boolean = false

        /** Records that a network's init was started. */
        internal fun initStarted(network: String) {
            // Adding to the set has no effect after the first time, but an Init statistic is
            // reported on every call.
            adInitList.add(network)
            ReportUploader.reportStatistic(AppStatistic(adPlatform = network, loadStatus = "Init"))
        }

        /** Records a network's init outcome: success when error is null. */
        internal fun initFinished(network: String, error: String?) {
            // A null error means success: the name goes into adInitSuccessList and the statistic
            // is InitSuccess. Any non-null text counts as failure and is sent as errorDetail.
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

        /**
         * Each check is a plain membership test on the success set, so it stays false until that
         * network's callback reports success. The name must match the string its init passes
         * exactly, for example "Meta" from initMeta.
         */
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
            // Only logs at debug level and changes no state.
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
            // The preferences and a new request queue are opened again on every init call.
            sp = context.getSharedPreferences("kingpoint_ads", Context.MODE_PRIVATE)
            requestQueue = Volley.newRequestQueue(context)
            // The app id is URL-encoded, so "a b" is sent as appId=a+b. The path is appended to
            // baseUrl directly, which is why the default URL ends in a slash.
            val url = baseUrl + "adSource/list?appId=" + URLEncoder.encode(appId, "UTF-8")
            // Volley delivers both of its callbacks on the main thread, so adSources is assigned
            // before SdkInitCoroutine starts.
            requestQueue.add(StringRequest(Request.Method.GET, url, { response ->
                adSources = Gson().fromJson(response, AdSourceListResponse::class.java)?.list ?: emptyList()
                GlobalScope.SdkInitCoroutine(context, callback)
            }, { error ->
                logger.error { "ad source list failed: $error" }
                // A failed fetch still starts the SDKs, with adSources left at its previous value.
                GlobalScope.SdkInitCoroutine(context, callback)
            }))
        }

        @JvmStatic
        fun initAdmob(context: Context, appId: String) {
            // initStarted runs first, so the network is listed and reported even if a later step
            // throws.
            initStarted("Admob")
            try {
                // metaData can be null when the manifest has none; the NullPointerException branch
                // catches that case. Either failure is only logged, and MobileAds.initialize still
                // runs.
                val metaData = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
                logger.info(AdmobAppIdLambda(metaData.getString("com.google.android.gms.ads.APPLICATION_ID").toString()))
                metaData.putString("com.google.android.gms.ads.APPLICATION_ID", appId)
                logger.info(NewAdmobAppIdLambda(metaData))
            } catch (e: PackageManager.NameNotFoundException) {
                logger.error(MetaDataNameNotFoundLambda(e))
            } catch (e: NullPointerException) {
                logger.error(MetaDataNullPointerLambda(e))
            }
            // Success requires the MobileAds adapter entry to report READY. Otherwise its
            // description becomes the error, or "MobileAds not ready" when the entry is missing.
            MobileAds.initialize(context) { status ->
                val adapterStatus = status.adapterStatusMap[MobileAds::class.java.name]
                initFinished(
                    "Admob",
                    if (adapterStatus?.initializationState == AdapterStatus.State.READY) null
                    else adapterStatus?.description ?: "MobileAds not ready"
                )
            }
        }

        @JvmStatic
        fun initApplovin(context: Context, sdkKey: String) {
            initStarted("Applovin")
            try {
                val metaData = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
                logger.info(ApplovinAppIdLog(metaData.getString("applovin.sdk.key")))
                metaData.putString("applovin.sdk.key", sdkKey)
                logger.info(ApplovinMetaDataLog(metaData))
            } catch (e: PackageManager.NameNotFoundException) {
                logger.error(MetaDataNotFoundLog(e))
            } catch (e: NullPointerException) {
                logger.error(MetaDataNullLog(e))
            }
            // No failure callback: an empty key throws here.
            try {
                // An IllegalStateException is recorded as a failure with its message. Any other
                // exception propagates out of initApplovin without a recorded outcome.
                AppLovinSdk.getInstance(context).initializeSdk { initFinished("Applovin", null) }
            } catch (e: IllegalStateException) {
                initFinished("Applovin", e.message)
            }
        }

        /** Starts Pangle's init with the adapter's application id; PangleInitCallback records the outcome. */
        @JvmStatic
        fun initPangle(context: Context, adPangle: AdPangle) {
            initStarted("Pangle")
            PAGSdk.init(context, PAGConfig.Builder().appId(adPangle.applicationId).build(), PangleInitCallback())
        }

        /** Starts Unity's init with the game id; UnityInitListener records the outcome. */
        @JvmStatic
        fun initUnity(context: Context, gameId: String) {
            initStarted("Unity")
            UnityAds.initialize(context, gameId, UnityInitListener())
        }

        /** Meta: no id to give (AdFacebook keeps its appId private); the SDK's listener reports the outcome. */
        @JvmStatic
        fun initMeta(context: Context) {
            initStarted("Meta")
            // A successful result maps to a null error, so only a failed result passes its message
            // on.
            AudienceNetworkAds.buildInitSettings(context)
                .withInitListener { result -> initFinished("Meta", if (result.isSuccess) null else result.message) }
                .initialize()
        }

        /** Vungle: VungleInitListener records the outcome itself. */
        @JvmStatic
        fun initVungle(context: Context, ad: AdVungle) {
            initStarted("Vungle")
            // Vungle is given the application context, not the context that was passed in.
            Vungle.init(ad.appId, context.applicationContext, VungleInitListener())
        }

        /** InMobi: initialises the SDK with the adapter's appId (the account id). */
        @JvmStatic
        fun initInMobi(context: Context, inMobi: AdInMobi) {
            initStarted("InMobi")
            // A null error means success. Otherwise the error's message becomes the failure text,
            // and a message that is itself null becomes the string "null".
            InMobiSdk.init(context, inMobi.appId, null) { error ->
                initFinished("InMobi", error?.let { "${it.message}" })
            }
        }

        /** Starts the Chartboost SDK; its start callback reports the outcome (a null error is success). */
        @JvmStatic
        fun initChartboost(context: Context, chartboost: AdChartboost) {
            initStarted("Chartboost")
            // The appId and appSignature both come from the Chartboost adapter, and the start
            // error's toString becomes the failure text.
            Chartboost.startWithAppId(context, chartboost.appId, chartboost.appSignature) { startError ->
                initFinished("Chartboost", startError?.toString())
            }
        }

        /** Initialises the Bigo SDK; it calls back only on success and rejects an empty app id by throwing. */
        @JvmStatic
        fun initBigo(context: Context, bigo: AdBigo) {
            initStarted("Bigo")
            try {
                // Any Exception thrown by initialize becomes a failure, recorded with its message
                // or, when the message is null, with its toString.
                BigoAdSdk.initialize(context, AdConfig.Builder().setAppId(bigo.appId).build()) {
                    initFinished("Bigo", null)
                }
            } catch (e: Exception) {
                initFinished("Bigo", e.message ?: e.toString())
            }
        }

        /** The ad source configured for a unit id; an unknown id gets an empty one. */
        private fun sourceOf(adUnitId: String) = adSources.firstOrNull { it.adPlaceId == adUnitId } ?: AdSource()

        @JvmStatic
        fun loadRewardedAd(adUnitId: String, listener: AdLoadedListener, activity: Activity) {
            // Every call builds a new loader, and the activity is passed to it twice, once in each
            // of two argument positions.
            RewardedLoader(sourceOf(adUnitId), activity, listener, activity, adUnitId).load()
        }

        @JvmStatic
        fun loadAppOpenAd(adUnitId: String, timeout: Long, listener: AdLoadedListener, activity: Activity) {
            AppOpenLoader(sourceOf(adUnitId), activity, listener, activity, adUnitId).load()
        }

        @JvmStatic
        fun loadInterstitialAd(adUnitId: String, aliveSeconds: Int, listener: AdLoadedListener, activity: Activity) {
            // aliveSeconds is passed on to InterstitialLoader together with the source found for
            // the unit id.
            InterstitialLoader(sourceOf(adUnitId), activity, aliveSeconds, listener, activity, adUnitId).load()
        }

        @JvmStatic
        fun loadBannerAd(adUnitId: String, size: BannerSize, listener: AdLoadedListener, activity: Activity) {
            // The BannerSize is passed on to BannerLoader, for example BANNER for 320 by 50.
            BannerLoader(sourceOf(adUnitId), size, activity, listener, activity, adUnitId).load()
        }

        @JvmStatic
        fun loadNativeAd(adUnitId: String, factory: NativeAdFactory, listener: AdLoadedListener, activity: Activity) {
            // The caller's factory is passed on to NativeAdLoader together with the source found
            // for the unit id.
            NativeAdLoader(sourceOf(adUnitId), activity, factory, listener, activity, adUnitId).load()
        }
    }
}
