/*
 * Forwards a Meta rewarded video's events: load results, clicks and impressions go to the
 * AdLoader, while reward completion and close go to the callback the ad stored in show, so both
 * are dropped if show was never called.
 */
package app.ads.facebook

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.RewardItem
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.RewardedVideoAdListener

class FacebookRewardedAdListener(private val rewardedAd: FacebookRewardedAd, private val loadManager: AdLoader) : RewardedVideoAdListener {
    override fun onError(ad: Ad?, error: AdError?) {
        // Example: the first code-1000 error finds retryCount 0, raises it to 1 and reloads; a
        // second code-1000 error falls through and is reported, as is any other code at once.
        if (error != null && error.errorCode == 1000) {
            if (rewardedAd.retryCount == 0) {
                rewardedAd.retryCount++
                // Retry the load once on error code 1000
                rewardedAd.setLoadManager(loadManager)
                return
            }
        }
        // A null error is reported as code 0 with a blank message.
        val errorCode = error?.errorCode ?: 0
        val errorMessage = error?.getErrorMessage() ?: ""
        val adError = KPAd.LoadAdError(errorCode, "Meta", errorMessage)
        loadManager.onAdFailedToLoad(adError, rewardedAd)
    }

    override fun onAdLoaded(ad: Ad) {
        loadManager.onAdLoaded(rewardedAd)
    }

    override fun onAdClicked(ad: Ad) {
        loadManager.onAdClicked(rewardedAd)
    }

    override fun onLoggingImpression(ad: Ad) {
        loadManager.onAdImpression(rewardedAd)
    }

    override fun onRewardedVideoCompleted() {
        // Every completion passes the same fixed RewardItem values, whatever the ad.
        rewardedAd.getCallback()?.onUserEarnedReward(RewardItem("", 0.0))
    }

    override fun onRewardedVideoClosed() {
        rewardedAd.getCallback()?.onAdDismissedFullScreenContent()
    }

}
