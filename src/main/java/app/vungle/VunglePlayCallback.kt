/*
 * Relays play events of an interstitial to the caller's FullScreenContentCallback and to the ad's
 * load manager. Clicks go to both. Viewed events become impressions on the load manager only.
 * Errors, rewards and the one-argument onAdEnd go only to the callback. Creative ids, start,
 * left-application and the three-argument onAdEnd are ignored.
 */
package app.vungle

import ads.kingpoint.plugins.android.FullScreenContentCallback
import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.RewardItem

import com.vungle.warren.PlayAdCallback
import com.vungle.warren.error.VungleException

/**
 * When callback is null, every event is dropped except clicks and impressions, which still reach
 * loadManager.
 */
class VunglePlayCallback(
    private val callback: FullScreenContentCallback?,
    private val ad: VungleInterstitialAd
) : PlayAdCallback {

    override fun creativeId(creativeId: String?) {}

    override fun onAdStart(placementReferenceId: String?) {}

    override fun onAdEnd(placementReferenceId: String?, completed: Boolean, isCTAClicked: Boolean) {}

    override fun onAdClick(placementReferenceId: String?) {
        ad.loadManager.onAdClicked(ad)
        callback?.onAdClicked()
    }

    override fun onAdLeftApplication(placementReferenceId: String?) {}

    override fun onError(placementReferenceId: String, vungleException: VungleException) {
        callback?.onAdFailedToShowFullScreenContent(KPAd.AdError(
            vungleException.exceptionCode,
            "Vungle",
            vungleException.message ?: ""
        ))
    }

    override fun onAdRewarded(placementReferenceId: String?) {
        // The reward is built from an empty string and 0.0, since the event passes only the
        // placement id.
        callback?.onUserEarnedReward(RewardItem("", 0.0))
    }

    override fun onAdViewed(placementReferenceId: String?) {
        ad.loadManager.onAdImpression(ad)
    }

    override fun onAdEnd(placementReferenceId: String?) {
        callback?.onAdDismissedFullScreenContent()
    }
}
