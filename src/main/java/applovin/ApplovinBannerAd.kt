/*
 * Owns a MAX banner view for one ad unit. Loading registers the loader with the base class,
 * replaces any earlier view with a new MaxAdView whose BannerAdListener reports back, and starts
 * the load. getView hands out the current view, and dispose destroys it.
 */
package applovin

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.BannerSize
import ads.kingpoint.plugins.android.pojo.adapters.AdApplovin
import ads.mediation.ApplovinAd

import android.content.Context
import android.view.View

import com.applovin.mediation.ads.MaxAdView

class ApplovinBannerAd(
    adUnitId: String,
    size: BannerSize,
    val context: Context,
    adAdapter: AdApplovin
) : ApplovinAd(adUnitId, adAdapter) {

    /**
     * Null before the first load and after dispose, so getView returns null at those times.
     */
    private var bannerView: MaxAdView? = null;

    /**
     * The first load and the listener's retry share loadBanner, so both register the load manager
     * the same way.
     */
    override fun setLoadManager(adLoadManager: AdLoader) {
        loadBanner(adLoadManager)
    }

    fun loadBanner(adLoadManager: AdLoader) {
        super.setLoadManager(adLoadManager)
        // Each call destroys the old view and creates a new one.
        bannerView?.destroy()
        bannerView = MaxAdView(adUnitId, context)

        // The new listener holds this same AdLoader, so a retry started by BannerAdListener
        // reports to the same loader.
        bannerView?.setListener(BannerAdListener(adLoadManager, this))
        bannerView?.loadAd()
    }

    override fun getView(): View? {
        return bannerView
    }

    /**
     * The null check makes repeated dispose calls a no-op after the first destroy.
     */
    override fun dispose() {
        if(bannerView != null) {
            bannerView?.destroy()
            bannerView = null
        }
    }
}
