/*
 * Relays rewarded-video events to the AdLoader and to the callback that BigoRewardedAd.show
 * stored. Before any show, that callback is null and events reach only the AdLoader. Open events
 * are only logged.
 */
package bigo

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.RewardItem
import android.util.Log
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.RewardAdInteractionListener

class BigoRewardInteractionListener(val rewardedAd: BigoRewardedAd, val loadManager: AdLoader) :
    RewardAdInteractionListener {
    override fun onAdClicked() {
        Log.d(rewardedAd.logTag, "onAdClicked: ")
        loadManager.onAdClicked(rewardedAd)
        rewardedAd.fullScreenCallback?.onAdClicked()
    }

    override fun onAdClosed() {
        Log.d(rewardedAd.logTag, "onAdClosed: ")
        rewardedAd.fullScreenCallback?.onAdDismissedFullScreenContent()
    }

    override fun onAdError(error: AdError) {
        Log.d(rewardedAd.logTag, "onAdError: ")
        // A display error goes to both receivers as a show failure and carries only the SDK
        // message. The code passed is 0 whatever error.code holds.
        loadManager.onAdFailedToShowFullScreenContent(KPAd.AdError(0, "Bigo", error.message), rewardedAd)
        rewardedAd.fullScreenCallback?.onAdFailedToShowFullScreenContent(KPAd.AdError(0, "Bigo", error.message))
    }

    override fun onAdImpression() {
        Log.d(rewardedAd.logTag, "onAdImpression: ")
        loadManager.onAdImpression(rewardedAd)
        rewardedAd.fullScreenCallback?.onAdImpression()
    }

    override fun onAdOpened() {
        Log.d(rewardedAd.logTag, "onAdOpened: ")
    }

    override fun onAdRewarded() {
        Log.d(rewardedAd.logTag, "onAdRewarded: ")
        // The SDK call carries no amount, so the reward is reported with a fixed RewardItem.
        rewardedAd.fullScreenCallback?.onUserEarnedReward(RewardItem("0",0.0))
    }
}
