/*
 * Loads a single-size banner through the Bigo SDK and exposes it as a view. setLoadManager builds
 * a container and a load request. BigoBannerLoadListener sets container and bannerAd only when the
 * load succeeds, then reports to the AdLoader. Until then getView returns null and dispose has
 * nothing to act on.
 */
package bigo

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.BannerSize
import ads.kingpoint.plugins.android.pojo.adapters.AdBigo
import ads.mediation.BigoAd
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import sg.bigo.ads.api.AdSize
import sg.bigo.ads.api.BannerAd
import sg.bigo.ads.api.BannerAdLoader
import sg.bigo.ads.api.BannerAdRequest
import sg.bigo.ads.controller.loader.AbstractAdLoader

class BigoBannerAd(adUnitId: String, size: BannerSize, val context: Context, adAdapter: AdBigo) :
    BigoAd(adUnitId, adAdapter) {
    /**
     * Both banner listeners use this as their log tag.
     */
    val logTag = "cle--BannerAd"

    var container: RelativeLayout? = null
    var bannerAd: BannerAd? = null
    override fun getView(): View? {
        return container
    }

    /**
     * The container built here stays local and reaches the container field only through the load
     * listener, so getView returns null until a load succeeds.
     */
    override fun setLoadManager(adLoadManager: AdLoader) {
        super.setLoadManager(adLoadManager)
        Log.d(logTag, "load-banner:${adUnitId}")
        // banner容器
        val container = RelativeLayout(context)
        val request: BannerAdRequest =
            BannerAdRequest.Builder().withSlotId(adUnitId).withAdSizes(AdSize.BANNER).build()

        /**
         * Create a Banner Ad Loader
         */
        val bannerAdLoader: AbstractAdLoader =
            BannerAdLoader.Builder().withAdLoadListener(BigoBannerLoadListener(this, adLoadManager, container)).build()
        bannerAdLoader.loadAd(request)
    }

    override fun dispose() {
        // Views are removed before destroy so the container no longer holds the banner's view;
        // both are null until a load succeeds.
        container?.removeAllViews()
        bannerAd?.destroy()
    }
}
