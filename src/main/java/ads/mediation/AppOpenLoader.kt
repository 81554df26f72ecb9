/*
 * Turns the adapters picked by AdLoaderBase for one ad source into app-open ad objects, one per
 * adapter whose network has an app-open class here, and hands them to a new AdLoader. The list
 * keeps the adapters' order, and it can be shorter than the adapters or empty. Each call to load
 * builds fresh ad objects and a fresh AdLoader.
 */
package ads.mediation

import admob.AdRequestConfig
import admob.AppOpenAdWrapper
import admob.ContextHolder
import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.adapters.*
import applovin.ApplovinAppOpenAd
import bigo.BigoOpenAd
import mintegral.MintegralSplashAd
import pangle.PangleAppOpenAd
import ads.kingpoint.plugins.android.AdLoadedListener
import ads.kingpoint.plugins.android.AdLoaderBase
import ads.kingpoint.plugins.android.pojo.AdSource
import android.app.Activity
import android.content.Context

class AppOpenLoader(
    private val adSource: AdSource,
    context: Context,
    private val loadListener: AdLoadedListener,
    private val activity: Activity,
    private val adUnitId: String,
) : AdLoaderBase(adSource, context) {

    /** Builds an app-open ad for each chosen network that has one and starts their rotation. */
    fun load() {
        val ads = ArrayList<KPAd>()
        for (adapter in adapters) {
            // A null codePlaceId becomes an empty string rather than skipping the adapter.
            val unitId = adapter.codePlaceId.orEmpty()
            ads.add(when (adapter) {
                is AdAdmob -> AppOpenAdWrapper(unitId, AdRequestConfig(), ContextHolder(context), adapter, activity)
                is AdApplovin -> ApplovinAppOpenAd(unitId, adapter, context, activity)
                is AdPangle -> PangleAppOpenAd(unitId, adapter, activity)
                is AdMintegral -> MintegralSplashAd(unitId, adapter.unitId.orEmpty(), context, adapter, adapter.biddingToken, activity)
                is AdBigo -> BigoOpenAd(unitId, adapter, context, activity)
                else -> continue
            })
        }
        // A null source id is passed as 0.
        AdLoader(ads, adSource.id ?: 0, loadListener, activity, adUnitId).startLoad()
    }
}
