/*
 * Forwards each full-screen event of a shown rewarded ad to the caller's optional callback and,
 * for clicks, impressions and show failures, to the wrapper's load manager. On dismissal it clears
 * the wrapper's rewardedAd. A later show then reports "not loaded" until another load completes.
 */
package admob

import ads.kingpoint.plugins.android.KPAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class RewardedFullScreenCallback(
    private val adWrapper: RewardedAdWrapper,
    private val callback: ads.kingpoint.plugins.android.FullScreenContentCallback?,
) : FullScreenContentCallback() {

    override fun onAdClicked()                               { callback?.onAdClicked(); adWrapper.loadManager.onAdClicked(adWrapper) }
    override fun onAdDismissedFullScreenContent()            { callback?.onAdDismissedFullScreenContent(); adWrapper.rewardedAd = null }
    /**
     * The load manager hears of the failure before the caller, and each gets a separately
     * converted error.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        adWrapper.loadManager.onAdFailedToShowFullScreenContent(KPAd.AdError(adError), adWrapper)
        callback?.onAdFailedToShowFullScreenContent(KPAd.AdError(adError))
    }
    override fun onAdImpression()                            { adWrapper.loadManager.onAdImpression(adWrapper); callback?.onAdImpression() }
    override fun onAdShowedFullScreenContent()               { callback?.onAdShowedFullScreenContent() }
}
