package app.vungle

import ads.kingpoint.plugins.android.FullScreenContentCallback
import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.RewardItem

import com.vungle.warren.error.a_2
import com.vungle.warren.w

/**
 * When callback is null, every event is dropped except clicks and impressions, which still reach
 * loadManager.
 */
class VunglePlayCallback(
    private val callback: FullScreenContentCallback?,
    private val ad: VungleInterstitialAd
) : com.vungle.warren.w {

    override fun a(placementReferenceId: String?) {}

    override fun b(placementReferenceId: String?) {}

    override fun a(placementReferenceId: String?, p1: Boolean, p2: Boolean) {}

    override fun c(placementReferenceId: String?) {
        ad.loadManager.onAdClicked(ad)
        callback?.onAdClicked()
    }

    override fun d(placementReferenceId: String?) {}

    /**
     * Show failures reach only callback, never loadManager; a null message becomes an empty
     * string.
     */
    override fun a(placementReferenceId: String, vungleException: a_2) {
        callback?.onAdFailedToShowFullScreenContent(KPAd.AdError(
            vungleException.b(),
            "Vungle",
            vungleException.message ?: ""
        ))
    }

    override fun e(placementReferenceId: String?) {
        // The reward always carries an empty type and amount 0.0.
        callback?.onUserEarnedReward(RewardItem("", 0.0))
    }

    override fun f(placementReferenceId: String?) {
        ad.loadManager.onAdImpression(ad)
    }

    override fun g(placementReferenceId: String?) {
        callback?.onAdDismissedFullScreenContent()
    }
}
