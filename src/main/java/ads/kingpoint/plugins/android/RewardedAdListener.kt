/*
 * Routes IronSource LevelPlay rewarded-video callbacks to the entry in AdPlugin.adInstances found
 * by the AdInfo instance ID. Clicks and ready events go through that instance's loadManager, and
 * every other event goes to the instance itself. A callback is dropped when no instance matches
 * its ID. A load failure carries no AdInfo, so it is sent to every instance.
 */
package ads.kingpoint.plugins.android

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener
import ironsource.IronSourceRewardedAd

class RewardedAdListener : LevelPlayRewardedVideoManualListener {
    private fun invokeCallback(function: (String, IronSourceRewardedAd) -> Unit, key: String, ad: IronSourceRewardedAd) {
        function(key, ad)
    }

    override fun onAdClicked(placement: Placement, info: AdInfo?) {
        AdPlugin.adInstances[info?.instanceId]?.let {
            it.loadManager.onAdClicked(it)
        }
    }

    override fun onAdClosed(info: AdInfo?) {
        AdPlugin.adInstances[info?.instanceId]?.let {
            it.onAdClosed(info)
        }
    }

    override fun onAdLoadFailed(e: IronSourceError) {
        val function = AdLoadFailedNotifier(e)
        // toMap copies the map first, so callbacks that change adInstances cannot disturb this
        // loop.
        AdPlugin.adInstances.toMap().forEach { key, ad -> invokeCallback(function, key, ad) }
    }

    override fun onAdOpened(info: AdInfo?) {
        AdPlugin.adInstances[info?.instanceId]?.let {
            it.onAdOpened(info)
        }
    }

    override fun onAdReady(info: AdInfo?) {
        AdPlugin.adInstances[info?.instanceId]?.let {
            // The instance itself is passed along, so the load manager can tell which ad finished
            // loading.
            it.loadManager.onAdLoaded(it)
        }
    }

    override fun onAdRewarded(placement: Placement, info: AdInfo?) {
        AdPlugin.adInstances[info?.instanceId]?.let {
            it.onAdRewarded(placement, info)
        }
    }

    override fun onAdShowFailed(e: IronSourceError, info: AdInfo?) {
        AdPlugin.adInstances[info?.instanceId]?.let {
            it.onAdShowFailed(e, info)
        }
    }
}
