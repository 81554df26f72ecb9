/*
 * Callbacks for a full-screen ad after a show request: show failure, shown, dismissed, reward
 * earned, impression and click; @Keep keeps these names through code shrinking.
 */
package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.RewardItem
import androidx.annotation.Keep

@Keep
interface FullScreenContentCallback {
    fun onAdFailedToShowFullScreenContent(adError: KPAd.AdError)
    fun onAdShowedFullScreenContent()
    fun onAdDismissedFullScreenContent()
    fun onUserEarnedReward(rewardItem: RewardItem)
    fun onAdImpression()
    fun onAdClicked()
}
