package app.vungle

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd

import com.vungle.warren.error.a_2
import com.vungle.warren.r_2

class VungleLoadCallback(
    private val ad: VungleInterstitialAd,
    private val loadManager: AdLoader
) : r_2 {

    override fun a(placementReferenceId: String) {
        loadManager.onAdLoaded(ad)
    }

    override fun a(placementReferenceId: String, vungleException: a_2) {
        // Error code 20 gets a single reload attempt
        if (vungleException.b() == 20 && ad.retryCount == 0) {
            ad.retryCount++
            ad.setLoadManager(loadManager)
            // Returning skips the failure report, so loadManager hears only the reload's outcome.
            return
        }

        loadManager.onAdFailedToLoad(
            KPAd.LoadAdError(vungleException.b(), "Vungle", vungleException.message ?: ""),
            ad
        )
    }
}
