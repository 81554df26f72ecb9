// Stand-in for the InMobi SDK's BannerAdEventListener: the banner's events, each a no-op by default.
package com.inmobi.ads.listeners;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

/**
 * InMobi banner events as overridable methods; each body is empty here, so a subclass overrides
 * only the events it handles.
 */
public abstract class BannerAdEventListener {
    public void onAdClicked(InMobiBanner ad, Map<Object, Object> params) {
    }

    public void onAdDismissed(InMobiBanner ad) {
    }

    public void onAdDisplayed(InMobiBanner ad) {
    }

    public void onAdFetchFailed(InMobiBanner ad, InMobiAdRequestStatus status) {
    }

    public void onAdFetchSuccessful(InMobiBanner ad, AdMetaInfo info) {
    }

    public void onAdImpression(InMobiBanner ad) {
    }

    public void onAdLoadFailed(InMobiBanner ad, InMobiAdRequestStatus status) {
    }

    public void onAdLoadSucceeded(InMobiBanner ad, AdMetaInfo info) {
    }

    public void onRequestPayloadCreated(byte[] payload) {
    }

    public void onRequestPayloadCreationFailed(InMobiAdRequestStatus status) {
    }

    public void onRewardsUnlocked(InMobiBanner ad, Map<Object, Object> rewards) {
    }

    public void onUserLeftApplication(InMobiBanner ad) {
    }
}
