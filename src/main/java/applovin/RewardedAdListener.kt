/*
 * Routes AppLovin rewarded-ad events for one ApplovinRewardedAd to the owner's optional callback,
 * and load outcomes to either a bidding listener or the AdLoader. When biddingListener is set,
 * load success and failure go only to it. A success also stores the rewarded ad in the shared
 * adsByUuid map under a fresh UUID, and that UUID becomes the adapter's bidding token.
 */
package applovin

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.RewardItem
import ads.kingpoint.plugins.android.pojo.adapters.AdApplovin

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener

import java.util.UUID

class RewardedAdListener(val owner: ApplovinRewardedAd, val loadManager: AdLoader) : MaxRewardedAdListener {

    /**
     * Start and completion are ignored; the reward reaches the callback only through
     * onUserRewarded.
     */
    override fun onRewardedVideoStarted(ad: MaxAd?) {

    }

    override fun onRewardedVideoCompleted(ad: MaxAd?) {

    }

    override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {
        var callback = owner.callback ?: return
        // A missing reward yields an empty label and an amount of 0.0.
        callback.onUserEarnedReward(RewardItem(reward?.label ?: "", reward?.amount?.toDouble() ?: 0.0))
    }

    override fun onAdLoaded(ad: MaxAd?) {
        var biddingListener = owner.biddingListener
        if(biddingListener != null) {
            // The ad's revenue is reported as the bid, or 0.0 when the ad is null.
            biddingListener.onSuccess(ad?.revenue ?: 0.0)

            // Once loaded in a bidding scenario, the token will be used to display the ad
            val uuid = UUID.randomUUID().toString()
            // Each bidding load adds a new random key to the shared map. The owner's adapter must
            // be an AdApplovin here, or the cast throws.
            ApplovinRewardedAd.adsByUuid[uuid] = owner.rewardedAd;
            (owner.adapter as AdApplovin).biddingToken = uuid
        } else {
            loadManager.onAdLoaded(owner)
        }
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        var callback = owner.callback ?: return
        callback.onAdShowedFullScreenContent()
    }

    override fun onAdHidden(ad: MaxAd?) {
        var callback = owner.callback ?: return
        callback.onAdDismissedFullScreenContent()
    }

    override fun onAdClicked(ad: MaxAd?) {
        var callback = owner.callback ?: return
        callback.onAdClicked()
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        val biddingListener = owner.biddingListener
        if(biddingListener != null) {
            // In bidding mode, onFailed gets no error details.
            biddingListener.onFailed()
        } else {
            // A null error is reported with code 0 and an empty message.
            loadManager.onAdFailedToLoad(KPAd.LoadAdError(error?.code ?: 0, "Applovin", error?.message
                ?: ""), owner)
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        var callback = owner.callback ?: return
        // A null error becomes code 0 with an empty message, and nothing is sent when there is no
        // callback.
        callback.onAdFailedToShowFullScreenContent(KPAd.AdError(error?.code ?: 0, "Applovin", error?.message ?: ""))
    }

}
