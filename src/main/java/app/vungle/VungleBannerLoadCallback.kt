package app.vungle

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd

import com.vungle.warren.LoadAdCallback
import com.vungle.warren.error.VungleException

/**
 * The banner's load callback. Impressions come from the play callback, VungleBannerPlayCallback.
 */
class VungleBannerLoadCallback(
    private val loadManager: AdLoader,
    private val ad: VungleBannerAd
) : LoadAdCallback {

    override fun onAdLoad(placementReferenceId: String) {
        loadManager.onAdLoaded(ad)
    }

    override fun onError(placementReferenceId: String, vungleException: VungleException) {
        // Error code 20 gets a single reload attempt, as for the interstitial.
        if (vungleException.exceptionCode == 20 && ad.retryCount == 0) {
            ad.retryCount++
            ad.setLoadManager(loadManager)
            return
        }

        loadManager.onAdFailedToLoad(
            KPAd.LoadAdError(vungleException.exceptionCode, "Vungle", vungleException.message ?: ""),
            ad
        )
    }
}
