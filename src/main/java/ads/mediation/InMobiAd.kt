/*
 * Base for InMobi ad classes; networkName is final and always reads "InMobi".
 */
package ads.mediation

import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.adapters.AdInMobi

abstract class InMobiAd(adUnitId: String, adAdapter: AdInMobi) : KPAd(adUnitId, adAdapter){
    final override val networkName: String get() {
        return "InMobi"
    }

}
