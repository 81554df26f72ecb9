/*
 * Handles the outcome of an interstitial load. On success it stores the ad on the wrapper,
 * attaches a paid-event listener and then tells the load manager. On failure it either retries
 * once after a network error or reports the error to the load manager.
 */
package admob

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(
    private val adWrapper: InterstitialAdWrapper,
    private val adLoadManager: AdLoader,
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        adWrapper.interstitialAd = ad
        // Adapter info is captured once at load time, so every paid event for this ad reports the
        // source that filled it.
        val loadedAdapterResponseInfo: AdapterResponseInfo? = adWrapper.interstitialAd!!.responseInfo.loadedAdapterResponseInfo
        adWrapper.interstitialAd?.onPaidEventListener = OnPaidEventListener { reportPaidEvent(adLoadManager, loadedAdapterResponseInfo, it) }

        adLoadManager.onAdLoaded(adWrapper)
    }

    override fun onAdFailedToLoad(loadError: LoadAdError) {
        // retryCount lives on the wrapper. A first network error with count 0 sets it to 1 and
        // reloads; a second network error falls to the else branch. Any other error code is
        // reported immediately.
        if (loadError.code == AdRequest.ERROR_CODE_NETWORK_ERROR && adWrapper.retryCount == 0) {
            adWrapper.retryCount++
            adWrapper.setLoadManager(adLoadManager) // retry the load once
        } else {
            adLoadManager.onAdFailedToLoad(KPAd.LoadAdError(loadError.code, "Admob", loadError.message), adWrapper)
        }
    }

    companion object {
        fun reportPaidEvent(adLoadManager: AdLoader, loadedAdapterResponseInfo: AdapterResponseInfo?, adValue: AdValue) {
            val sourceName: String = loadedAdapterResponseInfo!!.adSourceName
            val currency: String = adValue.currencyCode
            // valueMicros counts millionths of the currency unit; e.g. 2500 micros gives 0.0025.
            val revenue = adValue.valueMicros / 1_000_000.0

            Log.d("cle--ad-status", "onPaidEvent")
            adLoadManager.loadListener?.onPaidEvent(sourceName, revenue, currency)
        }
    }
}
