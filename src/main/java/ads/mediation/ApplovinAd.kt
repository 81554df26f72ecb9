package ads.mediation

import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.adapters.AdApplovin

/**
 * Base for Applovin ads, with a fixed network name for all subclasses.
 */
abstract class ApplovinAd(adUnitId: String, adAdapter: AdApplovin): KPAd(adUnitId, adAdapter) {
    final override val networkName: String get() {
        return "Applovin"
    }
}
