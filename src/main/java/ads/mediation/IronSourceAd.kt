/*
 * Base for IronSource ad classes; networkName is final and fixed to "IronSource".
 */
package ads.mediation

import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.adapters.AdIronSource

abstract class IronSourceAd(adUnitId: String, adAdapter: AdIronSource) : KPAd(adUnitId, adAdapter) {
    final override val networkName: String get() = "IronSource"
}
