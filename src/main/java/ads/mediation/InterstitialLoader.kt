/*
 * Creates interstitial ads for the adapters of one ad source and passes them in adapter order to a
 * new AdLoader. Only Admob, Unity, Vungle, InMobi and Chartboost adapters produce an ad; the rest
 * are dropped, so the list may be empty. The aliveSeconds argument is accepted by the constructor
 * and passed on nowhere.
 */
package ads.mediation

import admob.AdRequestConfig
import admob.ContextHolder
import admob.InterstitialAdWrapper
import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.adapters.*
import app.ads.inmobi.InMobiInterstitialAd
import app.vungle.VungleInterstitialAd
import chartboost.ChartboostInterstitialAd
import unity.UnityFullScreenAd
import ads.kingpoint.plugins.android.AdLoadedListener
import ads.kingpoint.plugins.android.AdLoaderBase
import ads.kingpoint.plugins.android.pojo.AdSource
import android.app.Activity
import android.content.Context

class InterstitialLoader(
    private val adSource: AdSource,
    context: Context,
    aliveSeconds: Int,
    private val loadListener: AdLoadedListener,
    private val activity: Activity,
    private val adUnitId: String,
) : AdLoaderBase(adSource, context) {

    /** Builds an interstitial ad for each chosen network that has one and starts their rotation. */
    fun load() {
        val ads = ArrayList<KPAd>()
        for (adapter in adapters) {
            // A null codePlaceId is passed as an empty string.
            val unitId = adapter.codePlaceId.orEmpty()
            ads.add(when (adapter) {
                is AdAdmob -> InterstitialAdWrapper(unitId, AdRequestConfig(), ContextHolder(context), adapter, activity)
                is AdUnity -> UnityFullScreenAd(unitId, adapter, activity)
                is AdVungle -> VungleInterstitialAd(unitId, adapter, activity)
                is AdInMobi -> InMobiInterstitialAd(unitId, adapter, context, activity)
                is AdChartboost -> ChartboostInterstitialAd(unitId, adapter, context, activity)
                else -> continue
            })
        }
        // A null source id becomes 0.
        AdLoader(ads, adSource.id ?: 0, loadListener, activity, adUnitId).startLoad()
    }
}
