/*
 * Base for Unity ad classes; networkName is final and always "Unity".
 */
package ads.mediation

import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.adapters.AdUnity

abstract class UnityAd(adUnitId: String, adAdapter: AdUnity) : KPAd(adUnitId, adAdapter){
    final override val networkName: String get() {
        return "Unity"
    }
}
