// Stand-in for the InMobi SDK's InMobiInterstitial. load() answers on the main looper (load
// succeeded, or the no-fill failure); show() of a ready ad runs displayed, impression, rewards
// unlocked, dismissed, and of one not ready the display failure.
package com.inmobi.ads;

import android.content.Context;

import adstub.AdStubs;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.HashMap;

public class InMobiInterstitial {
    private final String placementId;
    private final InterstitialAdEventListener listener;
    private volatile boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = String.valueOf(placementId);
        this.listener = listener;
    }

    public void load() {
        AdStubs.onMain(() -> {
            if (AdStubs.isNoFill(placementId)) {
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus("No Fill"));
                return;
            }
            ready = true;
            listener.onAdLoadSucceeded(this, new AdMetaInfo());
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        boolean wasReady = ready;
        ready = false;
        // Nothing is displayed; the whole sequence runs in one main-looper task, with no click.
        AdStubs.onMain(() -> {
            if (!wasReady) {
                listener.onAdDisplayFailed(this);
                return;
            }
            listener.onAdDisplayed(this, new AdMetaInfo());
            listener.onAdImpression(this);
            // Fired for every ad here, while the SDK unlocks rewards only for placements set up
            // with rewards.
            listener.onRewardsUnlocked(this, new HashMap<>());
            listener.onAdDismissed(this);
        });
    }
}
