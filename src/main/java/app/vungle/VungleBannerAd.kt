package app.vungle

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.BannerSize
import ads.kingpoint.plugins.android.pojo.adapters.AdVungle
import ads.mediation.VungleAd

import android.view.View

import com.vungle.warren.AdConfig

/**
 * The size argument is ignored; load always passes AdConfig.AdSize.BANNER to bannerListener,
 * whatever size was requested.
 */
class VungleBannerAd(
    adUnitId: String,
    @Suppress("UNUSED_PARAMETER") size: BannerSize,
    adAdapter: AdVungle
) : VungleAd(adUnitId, adAdapter) {

    val bannerListener = com.vungle.warren.f_2()

    override fun setLoadManager(loadManager: AdLoader) {
        // The base load runs before the banner request is issued.
        super.setLoadManager(loadManager)
        bannerListener.a(AdConfig.AdSize.BANNER)
        com.vungle.warren.g_2.a(adUnitId, bannerListener, AutoRetryTask(loadManager, this))
    }

    override fun getView(): View? = com.vungle.warren.g_2.a(adUnitId, bannerListener, AdFailedLogMessage(this))

    override fun dispose() {}
}
