/*
 * Listener that the demand-only rewarded SDK calls back with an instanceId. It shares the static
 * AdPlugin.adInstances map with whatever code registers ads, so an ad must be added to that map
 * before its load is requested, or its events are lost. Five of the callbacks pass the event on to
 * the matching method of the ad itself, keeping the instanceId and any error. Load success instead
 * goes to the ad's load manager.
 */
package ads.kingpoint.plugins.android;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

import ironsource.IronSourceRewardedAd;

/**
 * Routes each demand-only rewarded callback to the ad registered under its instanceId in
 * AdPlugin.adInstances. Events for ids with no registered ad are dropped silently.
 */
public final class DemandOnlyRewardedListener implements ISDemandOnlyRewardedVideoListener {
    @Override // com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
    public final void onRewardedVideoAdClicked(String instanceId) {
        // The map is read again on every event, so an ad removed after loading stops getting
        // clicks, closes and rewards from then on.
        IronSourceRewardedAd rewardedAd = AdPlugin.adInstances.get(instanceId);
        if (rewardedAd != null) {
            rewardedAd.onRewardedVideoAdClicked(instanceId);
        }
    }

    @Override // com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
    public final void onRewardedVideoAdClosed(String instanceId) {
        IronSourceRewardedAd rewardedAd = AdPlugin.adInstances.get(instanceId);
        if (rewardedAd != null) {
            rewardedAd.onRewardedVideoAdClosed(instanceId);
        }
    }

    @Override // com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
    public final void onRewardedVideoAdLoadFailed(String instanceId, IronSourceError error) {
        IronSourceRewardedAd rewardedAd = AdPlugin.adInstances.get(instanceId);
        if (rewardedAd != null) {
            rewardedAd.onRewardedVideoAdLoadFailed(instanceId, error);
        }
    }

    @Override // com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
    public final void onRewardedVideoAdLoadSuccess(String instanceId) {
        KPAd ad = AdPlugin.adInstances.get(instanceId);
        if (ad != null) {
            ad.getLoadManager().onAdLoaded(ad);
        }
    }

    @Override // com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
    public final void onRewardedVideoAdOpened(String instanceId) {
        IronSourceRewardedAd rewardedAd = AdPlugin.adInstances.get(instanceId);
        if (rewardedAd != null) {
            rewardedAd.onRewardedVideoAdOpened(instanceId);
        }
    }

    @Override // com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
    public final void onRewardedVideoAdRewarded(String instanceId) {
        IronSourceRewardedAd rewardedAd = AdPlugin.adInstances.get(instanceId);
        if (rewardedAd != null) {
            rewardedAd.onRewardedVideoAdRewarded(instanceId);
        }
    }

    @Override // com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
    public final void onRewardedVideoAdShowFailed(String instanceId, IronSourceError error) {
        IronSourceRewardedAd rewardedAd = AdPlugin.adInstances.get(instanceId);
        if (rewardedAd != null) {
            rewardedAd.onRewardedVideoAdShowFailed(instanceId, error);
        }
    }
}
