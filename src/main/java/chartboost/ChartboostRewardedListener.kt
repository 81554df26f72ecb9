/*
 * Relays the rewarded ad's Chartboost events, reading the ad's fullScreenCallback at the moment
 * each event arrives. Events therefore reach whichever callback the latest show call stored, or
 * nobody when no show has set one. Load results split on the CacheError: a failure reaches the
 * load manager with code 0 and the error's string form.
 */
package chartboost

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.RewardItem

import android.util.Log

import com.chartboost.sdk.callbacks.RewardedCallback
import com.chartboost.sdk.events.CacheError
import com.chartboost.sdk.events.CacheEvent
import com.chartboost.sdk.events.ClickError
import com.chartboost.sdk.events.ClickEvent
import com.chartboost.sdk.events.DismissEvent
import com.chartboost.sdk.events.ImpressionEvent
import com.chartboost.sdk.events.RewardEvent
import com.chartboost.sdk.events.ShowError
import com.chartboost.sdk.events.ShowEvent

/**
 * Forwards rewarded callbacks; clicks, loads and impressions go to the load manager, while
 * dismissal, reward and show failure go only to the full-screen callback.
 */
class ChartboostRewardedListener constructor(private val ad:ChartboostRewardedAd,
                                             private val loadManager: AdLoader):RewardedCallback {
    override fun onAdClicked(event: ClickEvent, error: ClickError?) {
        Log.d(ad.logTag, "onAdClicked: ")
        loadManager.onAdClicked(ad)
    }

    /**
     * Without an earlier show call, fullScreenCallback is null and the dismissal is only logged.
     */
    override fun onAdDismiss(event: DismissEvent) {
        ad.fullScreenCallback?.onAdDismissedFullScreenContent()
        Log.d(ad.logTag, "onAdDismiss: ")
    }

    override fun onAdLoaded(event: CacheEvent, error: CacheError?) {
        Log.d(ad.logTag, "onAdLoaded: event:${event}, error=${error}")
        // Cache success and failure arrive through this one callback; only a null error counts as
        // loaded.
        if (error!=null){
            loadManager.onAdFailedToLoad(KPAd.LoadAdError(0,"Chartboost","${error}"),ad)
        } else {
            loadManager.onAdLoaded(ad)
        }
    }

    override fun onAdRequestedToShow(event: ShowEvent) {
        Log.d(ad.logTag, "onAdRequestedToShow: ")
    }

    /**
     * A successful show sends nothing onward; only the error case reaches the callback.
     */
    override fun onAdShown(event: ShowEvent, error: ShowError?) {
        Log.d(ad.logTag, "onAdShown: ")
        // A non-null ShowError means the show failed; it reaches the callback with code 0 and the
        // error's string form.
        if (error != null) ad.fullScreenCallback?.onAdFailedToShowFullScreenContent(KPAd.AdError(0, "Chartboost", "${error}"))
    }

    /**
     * Unlike the interstitial listener, this impression is not also passed to the full-screen
     * callback.
     */
    override fun onImpressionRecorded(event: ImpressionEvent) {
        Log.d(ad.logTag, "onImpressionRecorded: ")
        loadManager.onAdImpression(ad)
    }

    override fun onRewardEarned(event: RewardEvent) {
        Log.d(ad.logTag, "onRewardEarned: ")
        // The ad ID is turned into text through a string template and paired with the event's
        // reward value; the load manager is not told about rewards.
        ad.fullScreenCallback?.onUserEarnedReward(RewardItem("${event.adID}",event.reward))
    }

}
