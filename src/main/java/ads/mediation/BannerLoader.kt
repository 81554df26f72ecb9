/*
 * Builds one banner of the requested BannerSize for each adapter whose network has a banner class
 * here and starts an AdLoader over them. Ten adapter types are handled; any other type is skipped.
 * The size, context and activity go to each ad's constructor.
 */
package ads.mediation

import admob.AdRequestConfig
import admob.BannerAdWrapper
import admob.BannerContextHolder
import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.pojo.adapters.*
import app.ads.facebook.FacebookBannerAd
import app.ads.inmobi.InMobiBannerAd
import app.vungle.VungleBannerAd
import applovin.ApplovinBannerAd
import bigo.BigoBannerAd
import chartboost.ChartboostBannerAd
import mintegral.MintegralBannerAd
import pangle.PangleBannerAd
import unity.UnityBannerAd
import ads.kingpoint.plugins.android.AdLoadedListener
import ads.kingpoint.plugins.android.AdLoaderBase
import ads.kingpoint.plugins.android.BannerSize
import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.AdSource
import android.app.Activity
import android.content.Context

class BannerLoader(
    private val adSource: AdSource,
    private val adSize: BannerSize,
    context: Context,
    private val loadListener: AdLoadedListener,
    private val activity: Activity,
    private val adUnitId: String,
) : AdLoaderBase(adSource, context) {
    /**
     * Lives as long as the loader, and load only appends to it and never clears it, so a second
     * call would add a second set of banners to the same list.
     */
    private val loadedAds = mutableListOf<KPAd>()

    /** Builds a banner ad for each chosen network that has one and starts their rotation. */
    fun load() {
        for (adapter in adapters) {
            // A null codePlaceId becomes an empty string.
            val unitId = adapter.codePlaceId.orEmpty()
            loadedAds.add(when (adapter) {
                is AdAdmob -> BannerAdWrapper(unitId, AdRequestConfig(), adSize, BannerContextHolder(context), adapter)
                is AdApplovin -> ApplovinBannerAd(unitId, adSize, context, adapter)
                is AdPangle -> PangleBannerAd(unitId, adSize, adapter)
                is AdMintegral -> MintegralBannerAd(unitId, adSize, adapter.unitId.orEmpty(), context, adapter, adapter.biddingToken)
                is AdFacebook -> FacebookBannerAd(unitId, adSize, context, adapter)
                is AdUnity -> UnityBannerAd(unitId, adSize, adapter, activity)
                is AdVungle -> VungleBannerAd(unitId, adSize, adapter)
                is AdInMobi -> InMobiBannerAd(unitId, adSize, context, adapter)
                is AdChartboost -> ChartboostBannerAd(unitId, adSize, context, adapter)
                is AdBigo -> BigoBannerAd(unitId, adSize, context, adapter)
                else -> continue
            })
        }
        // AdLoader gets a copy of loadedAds, so entries appended to the field afterwards do not
        // reach it; a null source id becomes 0.
        AdLoader(ArrayList(loadedAds), adSource.id ?: 0, loadListener, activity, adUnitId).startLoad()
    }
}
