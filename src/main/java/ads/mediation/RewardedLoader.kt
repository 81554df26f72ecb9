/*
 * Builds rewarded-slot ads for one ad source's adapters and starts an AdLoader over them in
 * adapter order. Twelve adapter types map to a class here; any other type is skipped despite the
 * doc comment on load.
 */
package ads.mediation

import admob.AdRequestConfig
import admob.ContextHolder
import admob.RewardedAdWrapper
import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.adapters.*
import app.ads.facebook.FacebookRewardedAd
import app.ads.inmobi.InMobiInterstitialAd
import app.vungle.VungleInterstitialAd
import applovin.ApplovinRewardedAd
import bigo.BigoRewardedAd
import chartboost.ChartboostRewardedAd
import ironsource.IronSourceRewardedAd
import mintegral.MintegralRewardAd
import pangle.PangleRewardedAd
import unity.UnityFullScreenAd
import ads.kingpoint.plugins.android.AdLoadedListener
import ads.kingpoint.plugins.android.AdLoaderBase
import ads.kingpoint.plugins.android.pojo.AdSource
import android.app.Activity
import android.content.Context

class RewardedLoader(
    private val adSource: AdSource,
    context: Context,
    private val loadListener: AdLoadedListener,
    private val activity: Activity,
    private val adUnitId: String,
) : AdLoaderBase(adSource, context) {

    /** Builds a rewarded ad for each chosen network and starts their rotation. */
    fun load() {
        val ads = ArrayList<KPAd>()
        for (adapter in adapters) {
            // A null codePlaceId is passed as an empty string.
            val unitId = adapter.codePlaceId.orEmpty()
            ads.add(when (adapter) {
                is AdAdmob -> RewardedAdWrapper(unitId, AdRequestConfig(), ContextHolder(context), adapter, activity)
                is AdApplovin -> ApplovinRewardedAd(unitId, context, adapter, activity)
                is AdPangle -> PangleRewardedAd(unitId, adapter, activity)
                is AdMintegral -> MintegralRewardAd(unitId, adapter.unitId.orEmpty(), context, adapter, adapter.biddingToken, activity)
                is AdFacebook -> FacebookRewardedAd(unitId, context, adapter, activity)
                is AdUnity -> UnityFullScreenAd(unitId, adapter, activity)
                is AdVungle -> VungleInterstitialAd(unitId, adapter, activity)
                is AdIronSource -> IronSourceRewardedAd(unitId, adapter, activity)
                is AdInMobi -> InMobiInterstitialAd(unitId, adapter, context, activity)
                is AdChartboost -> ChartboostRewardedAd(unitId, adapter, context, activity)
                is AdBigo -> BigoRewardedAd(unitId, adapter, context, activity)
                else -> continue
            })
        }
        // A null source id is passed to AdLoader as 0.
        AdLoader(ads, adSource.id ?: 0, loadListener, activity, adUnitId).startLoad()
    }
}
