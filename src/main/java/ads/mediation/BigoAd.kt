/*
 * Base for Bigo ad classes, with networkName locked to "Bigo" for every subclass.
 */
package ads.mediation

import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.adapters.AdBigo

abstract class BigoAd(adUnitId: String, adAdapter: AdBigo): KPAd(adUnitId, adAdapter){
    final override val networkName: String get() {
        return "Bigo"
    }
}
