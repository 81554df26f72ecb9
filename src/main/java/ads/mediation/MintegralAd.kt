/*
 * Base for Mintegral ad classes; networkName is fixed to "Mintegral".
 */
package ads.mediation

import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.adapters.AdMintegral

abstract class MintegralAd(adUnitId: String, adAdapter: AdMintegral) : KPAd(adUnitId, adAdapter){
    final override val networkName: String get() {
        return "Mintegral"
    }
}
