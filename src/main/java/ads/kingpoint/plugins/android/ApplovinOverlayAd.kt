/*
 * Joins the Applovin ad base with KPAd's overlay ad interface, for subclasses to complete.
 */
package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.adapters.AdApplovin
import ads.mediation.ApplovinAd

abstract class ApplovinOverlayAd(adUnitId: String, adAdapter: AdApplovin) :
    ApplovinAd(adUnitId, adAdapter), KPAd.OverlayAd
