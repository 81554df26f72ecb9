/*
 * Joins the Chartboost ad base with KPAd's overlay ad interface, for subclasses to complete.
 */
package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.adapters.AdChartboost
import ads.mediation.ChartboostAd

abstract class ChartboostOverlayAd(adUnitId: String, adAdapter: AdChartboost) :
    ChartboostAd(adUnitId, adAdapter),
    KPAd.OverlayAd
