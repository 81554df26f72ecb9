/*
 * Base for ads backed by the Facebook adapter, reporting "Meta" as networkName.
 */
package ads.mediation

import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.adapters.AdFacebook

abstract class MetaAd(adUnitId: String, adAdapter: AdFacebook): KPAd(adUnitId, adAdapter){
    final override val networkName: String get() {
        return "Meta"
    }
}
