/*
 * Base for Chartboost ads: it requires an AdChartboost adapter and sets networkName to
 * "Chartboost"; final stops subclasses from overriding that name.
 */
package ads.mediation

import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.adapters.AdChartboost

abstract class ChartboostAd(adUnitId: String, adAdapter: AdChartboost) : KPAd(adUnitId, adAdapter) {
    final override val networkName: String
        get() = "Chartboost"
}
