/*
 * Handles play events for one VungleBannerAd. onAdClick and onAdViewed forward to the ad's
 * loadManager, onError writes one log line through the ad's logger, and every other callback has
 * an empty body.
 */
package app.vungle

import com.vungle.warren.PlayAdCallback
import com.vungle.warren.error.VungleException

/**
 * The banner's play callback: impressions and clicks reach the ad's loadManager; errors are only
 * logged.
 */
class VungleBannerPlayCallback(private val ad: VungleBannerAd) : PlayAdCallback {

    override fun creativeId(creativeId: String?) {}

    override fun onAdStart(placementReferenceId: String?) {}

    override fun onAdEnd(placementReferenceId: String?, completed: Boolean, isCTAClicked: Boolean) {}

    override fun onAdClick(placementReferenceId: String?) {
        ad.loadManager.onAdClicked(ad)
    }

    override fun onAdLeftApplication(placementReferenceId: String?) {}

    override fun onError(placementReferenceId: String, vungleException: VungleException) {
        ad.logger.error { "Vungle banner $placementReferenceId failed: ${vungleException.exceptionCode} ${vungleException.message}" }
    }

    override fun onAdRewarded(placementReferenceId: String?) {}

    override fun onAdViewed(placementReferenceId: String?) {
        // Impressions are counted only here; onAdStart is empty, so an ad that starts but is never
        // reported viewed counts no impression.
        ad.loadManager.onAdImpression(ad)
    }

    override fun onAdEnd(placementReferenceId: String?) {}
}
