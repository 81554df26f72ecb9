/*
 * Loads an AdMob native ad through the Google AdLoader builder. NativeAdLoadedListener receives
 * the ad and NativeAdListener receives the other events; both are given the plugin's AdLoader and
 * this wrapper.
 */
package admob

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.AdPlugin
import ads.kingpoint.plugins.android.pojo.adapters.AdAdmob
import ads.mediation.AdmobAd

import android.view.View

/**
 * Admob native ad; its view is the one the caller's factory made from the loaded ad.
 */
class NativeAdWrapper(
    adUnitId: String,
    private val requestConfig: AdRequestConfig,
    private val contextHolder: ContextHolder,
    val nativeAdCreator: AdPlugin.Companion.NativeAdFactory,
    val adAdapter: AdAdmob
) : AdmobAd(adUnitId, adAdapter) {

    /**
     * Holds a View, not the AdMob ad object; it is null after dispose.
     */
    var nativeAd: View? = null

    override fun setLoadManager(adLoadManager: AdLoader) {
        // Setting the load manager starts a new load each time, the same way the banner wrapper
        // does.
        loadAd(adLoadManager)
    }

    fun loadAd(adLoadManager: AdLoader) {
        super.setLoadManager(adLoadManager)
        val loader = com.google.android.gms.ads.AdLoader.Builder(contextHolder.context, adUnitId)
            .forNativeAd(NativeAdLoadedListener(adLoadManager, this))
            .withAdListener(NativeAdListener(adLoadManager, this))
            .build()
        loader.loadAd(requestConfig.buildRequest(adUnitId))
    }

    override fun dispose() {
        nativeAd = null
    }

    override fun getView(): View? {
        return nativeAd
    }
}
