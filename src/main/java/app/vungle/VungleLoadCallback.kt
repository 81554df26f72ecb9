package app.vungle

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd
import ads.mediation.VungleAd

import com.vungle.warren.LoadAdCallback
import com.vungle.warren.error.VungleException

/**
 * The load callback of the interstitial and the banner. Impressions come from the play callbacks.
 */
class VungleLoadCallback(
    private val ad: VungleAd,
    private val loadManager: AdLoader
) : LoadAdCallback {

    override fun onAdLoad(placementReferenceId: String) {
        loadManager.onAdLoaded(ad)
    }

    override fun onError(placementReferenceId: String, vungleException: VungleException) {
        // Error code 20 gets a single reload attempt
        if (vungleException.exceptionCode == 20 && ad.retryCount == 0) {
            ad.retryCount++
            ad.setLoadManager(loadManager)
            // Returning skips the failure report, so loadManager hears only the reload's outcome.
            return
        }

        loadManager.onAdFailedToLoad(
            KPAd.LoadAdError(vungleException.exceptionCode, "Vungle", vungleException.message ?: ""),
            ad
        )
    }
}
