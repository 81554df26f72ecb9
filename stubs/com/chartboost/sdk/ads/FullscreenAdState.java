// Stand-in helper (not an SDK class) shared by the Interstitial and Rewarded stand-ins: cache and show of
// one location. cache: an ad, or a CacheError before start or for a location marked as having no fill.
// show: requested-to-show, shown, impression, reward (rewarded), dismiss; with nothing cached, shown
// with a ShowError. All on the main looper.
package com.chartboost.sdk.ads;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.callbacks.DismissibleAdCallback;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.DismissEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.RewardEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

import java.util.UUID;

import adstub.AdStubs;

final class FullscreenAdState {
    private final String location;
    private final DismissibleAdCallback callback;
    private String cachedAdID;

    FullscreenAdState(String location, DismissibleAdCallback callback) {
        this.location = location;
        this.callback = callback;
    }

    void cache() {
        AdStubs.onMain(() -> {
            if (!Chartboost.isSdkStarted()) {
                callback.onAdLoaded(new CacheEvent(null), new CacheError("SESSION_NOT_STARTED"));
            } else if (AdStubs.isNoFill(location)) {
                callback.onAdLoaded(new CacheEvent(null), new CacheError("NO_AD_FOUND"));
            } else {
                cachedAdID = UUID.randomUUID().toString();
                callback.onAdLoaded(new CacheEvent(cachedAdID), null);
            }
        });
    }

    void show() {
        AdStubs.onMain(() -> {
            String adID = cachedAdID;
            cachedAdID = null;
            ShowEvent showEvent = new ShowEvent(adID);
            callback.onAdRequestedToShow(showEvent);
            if (adID == null) {
                callback.onAdShown(showEvent, new ShowError("NO_CACHED_AD"));
                return;
            }
            callback.onAdShown(showEvent, null);
            callback.onImpressionRecorded(new ImpressionEvent(adID));
            if (callback instanceof RewardedCallback) {
                ((RewardedCallback) callback).onRewardEarned(new RewardEvent(adID, 1));
            }
            // Reward and dismissal follow the impression in one main-looper task here, while the
            // SDK reports dismissal only when the user closes the ad.
            callback.onAdDismiss(new DismissEvent(adID));
        });
    }
}
