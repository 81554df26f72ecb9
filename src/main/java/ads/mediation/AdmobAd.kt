/*
 * Base for Admob ad classes; networkName is fixed to "Admob" and subclasses cannot override it.
 */
package ads.mediation

import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.adapters.AdAdmob

abstract class AdmobAd(adUnitId: String, adAdapter: AdAdmob) : KPAd(adUnitId, adAdapter) {
    final override val networkName: String get() = "Admob"
}
