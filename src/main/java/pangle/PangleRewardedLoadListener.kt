/*
 * Handles the result of a Pangle rewarded load for one PangleRewardedAd. A loaded ad is stored in
 * rewardedAd before the loader is told, so show can use it at once. Errors 10002 and -2 reload
 * once while retryCount is zero. Any other error, or a second failure, is reported through
 * onAdFailedToLoad.
 */
package pangle

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener

class PangleRewardedLoadListener(
    private val rewardedAd: PangleRewardedAd,
    private val adLoadManager: AdLoader
) : PAGRewardedAdLoadListener {
    override fun onAdLoaded(ad: PAGRewardedAd) {
        rewardedAd.rewardedAd = ad
        adLoadManager.onAdLoaded(rewardedAd)
    }

    override fun onError(code: Int, message: String) {
        // Retry once on these error codes before reporting the failure
        if (code == 10002 || code == -2) {
            if (rewardedAd.retryCount == 0) {
                rewardedAd.retryCount++
                rewardedAd.setLoadManager(adLoadManager)
                return
            }
        }
        adLoadManager.onAdFailedToLoad(KPAd.LoadAdError(code, "Pangle", message), rewardedAd)
    }
}
