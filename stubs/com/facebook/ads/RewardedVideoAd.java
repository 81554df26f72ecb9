// Stand-in for the Meta Audience Network SDK's RewardedVideoAd. A load answers on the main looper;
// show() of a loaded ad runs impression, completed (reward), closed; of one not loaded returns false.
// destroy() drops the listener and the loaded ad.
package com.facebook.ads;

import android.content.Context;

import adstub.AdStubs;

public class RewardedVideoAd implements Ad {
    private final String placementId;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig.Builder<RewardedVideoAdListener> buildLoadAdConfig() {
        return new LoadAdConfig.Builder<>();
    }

    public void loadAd(LoadAdConfig<RewardedVideoAdListener> config) {
        listener = config.listener;
        LoadAdConfig.load(this, placementId, listener, () -> loaded = true);
    }

    public boolean show() {
        if (!loaded || listener == null) {
            return false;
        }
        loaded = false;
        // The SDK plays the video before these callbacks; this stub shows nothing and fires
        // impression, reward and close back to back, never a click.
        AdStubs.onMain(() -> {
            listener.onLoggingImpression(this);
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoClosed();
        });
        return true;
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
