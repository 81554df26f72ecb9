/*
 * Forwards a shown Pangle rewarded ad's events to the caller's callback and to the wrapper's
 * loader. On a show, the impression goes to the loader first and the callback second. Clicks go
 * the other way round. When callback is null, only the loader is notified.
 */
package pangle

import ads.kingpoint.plugins.android.FullScreenContentCallback
import ads.kingpoint.plugins.android.pojo.RewardItem

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener

class PangleRewardedInteractionListener(
    private val callback: FullScreenContentCallback?,
    private val rewardedAd: PangleRewardedAd
) : PAGRewardedAdInteractionListener {
    override fun onAdShowed() {
        rewardedAd.loadManager.onAdImpression(rewardedAd)
        callback?.onAdShowedFullScreenContent()
    }

    override fun onAdClicked() {
        callback?.onAdClicked()
        rewardedAd.loadManager.onAdClicked(rewardedAd)
    }

    override fun onUserEarnedRewardFail(code: Int, message: String?) {

    }

    override fun onUserEarnedReward(rewardItem: PAGRewardItem?) {
        // A reward is converted with its amount as a Double: for example, 10 becomes 10.0. A null
        // reward item sends nothing.
        val item = rewardItem?.let { RewardItem(it.rewardName, it.rewardAmount.toDouble()) }
        if (item != null) callback?.onUserEarnedReward(item)
    }

    override fun onAdDismissed() {
        callback?.onAdDismissedFullScreenContent()
    }
}
