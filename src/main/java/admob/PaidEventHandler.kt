package admob

import ads.kingpoint.plugins.android.KPAd
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener

/**
 * Reports a banner's paid event as the other formats do, with the source of the ad's current view.
 */
class PaidEventHandler(private val ad: KPAd): OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        val loadedAdapterResponseInfo = (ad.getView() as AdView?)?.responseInfo?.loadedAdapterResponseInfo
        RewardedLoadCallback.reportPaidEvent(ad.loadManager, loadedAdapterResponseInfo, adValue)
    }
}
