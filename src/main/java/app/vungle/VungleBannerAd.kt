/*
 * Loads a Vungle banner placement once a load manager is attached, and returns its view on
 * request. setLoadManager starts the load, and VungleLoadCallback reports the result to that
 * manager. getView asks Banners for the placement using the same adUnitId and bannerConfig that
 * the load used.
 */
package app.vungle

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.BannerSize
import ads.kingpoint.plugins.android.pojo.adapters.AdVungle
import ads.mediation.VungleAd

import android.view.View

import com.vungle.warren.AdConfig
import com.vungle.warren.BannerAdConfig
import com.vungle.warren.Banners

/**
 * The size argument is ignored; load always passes AdConfig.AdSize.BANNER to bannerConfig,
 * whatever size was requested.
 */
class VungleBannerAd(
    adUnitId: String,
    @Suppress("UNUSED_PARAMETER") size: BannerSize,
    adAdapter: AdVungle
) : VungleAd(adUnitId, adAdapter) {

    val bannerConfig = BannerAdConfig()

    override fun setLoadManager(loadManager: AdLoader) {
        super.setLoadManager(loadManager)
        bannerConfig.setAdSize(AdConfig.AdSize.BANNER)
        // This line runs a second time on the single reload that VungleLoadCallback makes for
        // error code 20.
        Banners.loadBanner(adUnitId, bannerConfig, VungleLoadCallback(this, loadManager))
    }

    override fun getView(): View? = Banners.getBanner(adUnitId, bannerConfig, VungleBannerPlayCallback(this))

    override fun dispose() {}
}
