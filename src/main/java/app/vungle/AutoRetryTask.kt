package app.vungle

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd

import com.vungle.warren.error.a_2
import com.vungle.warren.r_2

/**
 * The banner's load callback. Impressions come from the play callback, AdFailedLogMessage.
 */
class AutoRetryTask(
    private val loadManager: AdLoader,
    private val ad: VungleBannerAd
) : r_2 {

    override fun a(placementReferenceId: String) {
        loadManager.onAdLoaded(ad)
    }

    override fun a(placementReferenceId: String, vungleException: a_2) {
        // Error code 20 gets a single reload attempt, as for the interstitial.
        if (vungleException.b() == 20 && ad.retryCount == 0) {
            ad.retryCount++
            ad.setLoadManager(loadManager)
            return
        }

        loadManager.onAdFailedToLoad(
            KPAd.LoadAdError(vungleException.b(), "Vungle", vungleException.message ?: ""),
            ad
        )
    }
}
