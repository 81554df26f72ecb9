/*
 * Loads native ads across the networks the base class chose. load walks adapters in their sorted
 * order. It turns each Admob, Applovin, Pangle, Mintegral or Facebook entry into that network's
 * native ad class. It then passes the list to AdLoader together with the source ID, listener,
 * activity and unit ID.
 */
package ads.kingpoint.plugins.android

import admob.AdRequestConfig
import admob.ContextHolder
import admob.NativeAdWrapper
import ads.kingpoint.plugins.android.pojo.AdSource
import ads.kingpoint.plugins.android.pojo.adapters.AdAdmob
import ads.kingpoint.plugins.android.pojo.adapters.AdApplovin
import ads.kingpoint.plugins.android.pojo.adapters.AdFacebook
import ads.kingpoint.plugins.android.pojo.adapters.AdMintegral
import ads.kingpoint.plugins.android.pojo.adapters.AdPangle
import app.ads.facebook.FacebookNativeAd
import applovin.ApplovinNativeAd
import mintegral.MintegralNativeAd
import pangle.PangleNativeAd
import android.app.Activity
import android.content.Context

/**
 * The base init selects adapters before these properties are assigned, so that step cannot use
 * factory, loadListener, activity or adUnitId.
 */
class NativeAdLoader(
    val adSource: AdSource,
    context: Context,
    val factory: AdPlugin.Companion.NativeAdFactory,
    val loadListener: AdLoadedListener,
    val activity: Activity?,
    val adUnitId: String?
) : AdLoaderBase(adSource, context) {

    /** Builds a native ad for each chosen network that has one and starts their rotation. */
    fun load() {
        val ads = ArrayList<KPAd>()
        // Other adapter types are skipped by continue, so ads can be shorter than adapters or
        // empty.
        for (adapter in adapters) {
            // A missing codePlaceId becomes an empty unit ID.
            val unitId = adapter.codePlaceId.orEmpty()
            // Mintegral also receives its own unitId and biddingToken, and the activity, which may
            // be null.
            ads.add(when (adapter) {
                is AdAdmob -> NativeAdWrapper(unitId, AdRequestConfig(), ContextHolder(context), factory, adapter)
                is AdApplovin -> ApplovinNativeAd(unitId, context, factory, adapter)
                is AdPangle -> PangleNativeAd(unitId, factory, adapter)
                is AdMintegral -> MintegralNativeAd(unitId, adapter.unitId.orEmpty(), activity, adapter, adapter.biddingToken)
                is AdFacebook -> FacebookNativeAd(unitId, context, factory, adapter)
                else -> continue
            })
        }
        // activity must be non-null here or !! throws. A null source ID becomes 0 and a null
        // adUnitId an empty string.
        AdLoader(ads, adSource.id ?: 0, loadListener, activity!!, adUnitId.orEmpty()).startLoad()
    }
}
