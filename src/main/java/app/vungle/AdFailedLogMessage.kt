package app.vungle

import com.vungle.warren.error.a_2

/**
 * The banner's play callback: impressions and clicks reach the ad's loadManager; errors are only
 * logged.
 */
class AdFailedLogMessage(private val ad: VungleBannerAd) : com.vungle.warren.w {

    override fun a(placementReferenceId: String?) {}

    override fun b(placementReferenceId: String?) {}

    override fun a(placementReferenceId: String?, p1: Boolean, p2: Boolean) {}

    override fun c(placementReferenceId: String?) {
        ad.loadManager.onAdClicked(ad)
    }

    override fun d(placementReferenceId: String?) {}

    override fun a(placementReferenceId: String, vungleException: a_2) {
        ad.logger.error { "Vungle banner $placementReferenceId failed: ${vungleException.b()} ${vungleException.message}" }
    }

    override fun e(placementReferenceId: String?) {}

    override fun f(placementReferenceId: String?) {
        ad.loadManager.onAdImpression(ad)
    }

    override fun g(placementReferenceId: String?) {}
}
