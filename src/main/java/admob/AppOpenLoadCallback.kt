/*
 * Handles the outcome of an AdMob app-open ad load for an AppOpenAdWrapper. On success it stores
 * the ad on the wrapper, attaches a paid-event listener that reports revenue to the AdLoader's
 * listener, and then notifies the AdLoader. On failure it either calls setLoadManager again once
 * for a network error or reports a KPAd.LoadAdError with domain "Admob".
 */
package admob

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd

import android.util.Log

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenLoadCallback(
    private val owner: AppOpenAdWrapper,
    private val adLoadManager: AdLoader
) : AppOpenAd.AppOpenAdLoadCallback() {
     override fun onAdLoaded(ad: AppOpenAd) {
            owner.appOpenAd = ad
         val responseInfo = owner.appOpenAd!!.responseInfo
         val adapterResponseInfo = responseInfo.loadedAdapterResponseInfo
         if (owner.appOpenAd != null) {
             owner.appOpenAd!!.onPaidEventListener = OnPaidEventListener { adValue ->
                 val mediation = adapterResponseInfo!!.adSourceName
                 // valueMicros is in millionths of the currency unit, so 2500000 micros becomes
                 // 2.5.
                 var rev = adValue.valueMicros.toDouble()
                 rev /= 1000000.0
                 Log.d("cle--ad-status", "onPaidEvent")
                 adLoadManager.loadListener?.onPaidEvent(
                 mediation,
                 rev,
                 adValue.currencyCode)
             }
         }
         adLoadManager.onAdLoaded(owner)
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            if (error.code == AdRequest.ERROR_CODE_NETWORK_ERROR) {
                // Only a network error while retryCount is 0 goes back to setLoadManager; later
                // network errors and every other code are reported as failures.
                if (owner.retryCount == 0){
                    owner.retryCount++
                    owner.setLoadManager(adLoadManager) // retry
                    return
                }
            }
            adLoadManager.onAdFailedToLoad(
                error = KPAd.LoadAdError(
                    code = error.code,
                    message = error.message,
                    domain = "Admob"
                ),
                ad = owner
            )
        }
}
