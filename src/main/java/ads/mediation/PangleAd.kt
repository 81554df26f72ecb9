/*
 * Base for Pangle ad classes, with networkName final and always "Pangle".
 */
package ads.mediation

import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.adapters.AdPangle

abstract class PangleAd(adUnitId: String, adAdapter: AdPangle) : KPAd(adUnitId, adAdapter){
    final override val networkName: String get() {
        return "Pangle"
    }
}
