package ads.mediation

import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.adapters.AdApplovin

/**
 * Base for Applovin ads, with a fixed network name for all subclasses.
 */
internal abstract class ApplovinAd(adUnitId: String, adAdapter: AdApplovin): KPAd(adUnitId, adAdapter) {
    final override fun getNetworkName(): String {
        return "Applovin"
    }
}
