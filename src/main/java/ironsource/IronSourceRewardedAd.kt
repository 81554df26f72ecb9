/*
 * Wraps one IronSource demand-only rewarded video, keyed by adUnitId, as a plugin ad.
 * setLoadManager registers the instance in AdPlugin.adInstances and starts the SDK load. show then
 * plays the ad. SDK events come through two listener interfaces: load outcomes go to loadManager,
 * and show-time events go to contentCallback. The registry entry is freed on every terminal event,
 * so the same id can be loaded again.
 */
package ironsource

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.AdPlugin
import ads.kingpoint.plugins.android.FullScreenContentCallback
import ads.kingpoint.plugins.android.IronSourceOverlayAd
import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.RewardItem
import ads.kingpoint.plugins.android.pojo.adapters.AdIronSource

import android.app.Activity

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener

class IronSourceRewardedAd(
    adUnitId: String,
    adAdapter: AdIronSource,
    @JvmField val activity: Activity
) : IronSourceOverlayAd(adUnitId, adAdapter), LevelPlayRewardedVideoManualListener, ISDemandOnlyRewardedVideoListener {
    /**
     * Stays null until show stores a callback, and dispose sets it back to null. Events that
     * arrive while it is null are dropped silently by the safe calls.
     */
    @JvmField
    var contentCallback: FullScreenContentCallback? = null
    override fun setLoadManager(adLoadManager: AdLoader) {
        super.setLoadManager(adLoadManager)
        // Register this instance; only one ad may be loaded per instance id at a time
        val instances = AdPlugin.adInstances
        // A duplicate id is rejected without touching the existing entry or starting a second
        // load. The entry is freed again by releaseAdInstance on load failure, show failure,
        // close, or a show with a null activity, and by dispose.
        val registered = if (instances.containsKey(adUnitId)) {
            false
        } else {
            instances[adUnitId] = this
            true
        }
        if (!registered) {
            // The duplicate-id rejection is reported at once, with code 0, before any SDK call.
            adLoadManager.onAdFailedToLoad(
                KPAd.LoadAdError(
                    0,
                    "IronSource",
                    "ad instance is exists"
                ), this
            )
            return
        }
        // Loads by the same id used as the registry key. The outcome arrives later through either
        // listener family.
        IronSource.loadISDemandOnlyRewardedVideo(activity, this.adUnitId)
    }

    override fun setImmersiveMode(immersive: Boolean) {
        // NOOP
    }

    override fun show(callback: FullScreenContentCallback?, activity: Activity?) {
        // Stored before the SDK call, so open, reward and close events for this show reach the new
        // callback. It is also stored when the activity is null.
        contentCallback = callback
        // The activity parameter is only checked for null. The SDK show takes just the id, and the
        // activity given at construction was the one used for the load.
        if (activity != null) {
            IronSource.showISDemandOnlyRewardedVideo(adUnitId)
        } else {
            // Nothing is shown and no callback fires. Freeing the id lets a later load reuse it.
            AdPlugin.releaseAdInstance(adUnitId)
        }
    }

    override fun dispose() {
        // Clears the callback and frees the registry entry when it is this ad's.
        contentCallback = null
        AdPlugin.adInstances.remove(adUnitId, this)
    }

    override fun onAdShowFailed(error: IronSourceError?, adInfo: AdInfo?) {
        // A null error is reported as code 0.
        contentCallback?.onAdFailedToShowFullScreenContent(KPAd.AdError(error?.errorCode ?: 0, "IronSource", error?.errorMessage ?: ""))
        AdPlugin.releaseAdInstance(adUnitId)
    }

    override fun onAdRewarded(placement: Placement?, adInfo: AdInfo?) {
        // The reward is a fixed item; nothing from the placement is passed on.
        contentCallback?.onUserEarnedReward(RewardItem("", 0.0))
    }

    override fun onAdClicked(placement: Placement?, adInfo: AdInfo?) {
        // Sends the click to the load manager, while onRewardedVideoAdClicked sends it to
        // contentCallback.
        loadManager.onAdClicked(this)
    }

    override fun onAdReady(adInfo: AdInfo?) {
        loadManager.onAdLoaded(this)
    }

    override fun onAdLoadFailed(error: IronSourceError?) {
        loadManager.onAdFailedToLoad(
            KPAd.LoadAdError(error?.errorCode ?: 0, "IronSource", error?.errorMessage ?: ""), this
        )
        // Released after reporting, so a retry under the same id can register again.
        AdPlugin.releaseAdInstance(adUnitId)
    }

    override fun onAdOpened(adInfo: AdInfo?) {
        // Opening the ad counts as the impression.
        contentCallback?.onAdImpression()
    }

    override fun onAdClosed(adInfo: AdInfo?) {
        contentCallback?.onAdDismissedFullScreenContent()
        // Closing is terminal: dismissal is reported first, then the id is freed.
        AdPlugin.releaseAdInstance(adUnitId)
    }

    override fun onRewardedVideoAdLoadSuccess(instanceID: String?) {
        loadManager.onAdLoaded(this)
    }

    override fun onRewardedVideoAdLoadFailed(instanceID: String?, error: IronSourceError?) {
        loadManager.onAdFailedToLoad(
            KPAd.LoadAdError(error?.errorCode ?: 0, "IronSource", error?.errorMessage ?: ""), this
        )
        AdPlugin.releaseAdInstance(adUnitId)
    }

    override fun onRewardedVideoAdOpened(instanceID: String?) {
        contentCallback?.onAdImpression()
    }

    override fun onRewardedVideoAdClosed(instanceID: String?) {
        contentCallback?.onAdDismissedFullScreenContent()
        AdPlugin.releaseAdInstance(adUnitId)
    }

    override fun onRewardedVideoAdShowFailed(instanceID: String?, error: IronSourceError?) {
        contentCallback?.onAdFailedToShowFullScreenContent(KPAd.AdError(error?.errorCode ?: 0, "IronSource", error?.errorMessage ?: ""))
        AdPlugin.releaseAdInstance(adUnitId)
    }

    override fun onRewardedVideoAdClicked(instanceID: String?) {
        contentCallback?.onAdClicked()
    }

    override fun onRewardedVideoAdRewarded(instanceID: String?) {
        // Sends the same fixed reward as onAdRewarded.
        contentCallback?.onUserEarnedReward(RewardItem("", 0.0))
    }
}
