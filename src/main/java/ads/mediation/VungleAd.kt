/*
 * Base for Vungle ad classes, with networkName fixed to "Vungle" for all subclasses.
 */
package ads.mediation

import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.adapters.AdVungle

abstract class VungleAd(adUnitId: String, adAdapter: AdVungle) : KPAd(adUnitId, adAdapter){
    final override val networkName: String get() {
        return "Vungle"
    }
}
