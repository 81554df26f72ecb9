package admob

import ads.kingpoint.plugins.android.KPAd
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/**
 * ad is a plain constructor parameter and is not kept as a property.
 */
class PaidEventHandler(ad: KPAd): OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
    }
}
