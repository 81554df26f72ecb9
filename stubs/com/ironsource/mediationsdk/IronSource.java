// Stand-in for the IronSource SDK's IronSource facade (demand-only rewarded video): init with an app
// key, the two rewarded listeners, load and show by instance id. Written from this project's callers.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import adstub.AdStubs;

public final class IronSource {
    private static volatile boolean initialized;
    private static volatile ISDemandOnlyRewardedVideoListener demandOnlyListener;
    // Kept as the SDK keeps it; the demand-only load and show below report to the demand-only
    // listener only, as the demand-only API does.
    private static volatile LevelPlayRewardedVideoManualListener levelPlayListener;
    private static final Set<String> loaded = new CopyOnWriteArraySet<>();

    private IronSource() {
    }

    /** Succeeds for a non-empty app key; a load before a successful init fails. */
    public static void initISDemandOnly(Context context, String appKey) {
        initialized = appKey != null && !appKey.isEmpty();
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        demandOnlyListener = listener;
    }

    public static void setLevelPlayRewardedVideoManualListener(LevelPlayRewardedVideoManualListener listener) {
        levelPlayListener = listener;
    }

    public static void loadISDemandOnlyRewardedVideo(Activity activity, String instanceId) {
        AdStubs.onMain(() -> {
            ISDemandOnlyRewardedVideoListener listener = demandOnlyListener;
            if (listener == null) {
                return;
            }
            if (!initialized) {
                listener.onRewardedVideoAdLoadFailed(instanceId, new IronSourceError(508, "Init failed or not called"));
            } else if (AdStubs.isNoFill(instanceId)) {
                listener.onRewardedVideoAdLoadFailed(instanceId, new IronSourceError(509, "No ads to show"));
            } else {
                loaded.add(instanceId);
                listener.onRewardedVideoAdLoadSuccess(instanceId);
            }
        });
    }

    /** Shows: opened, rewarded, closed; an instance with no loaded ad gets the show-failed callback. */
    public static void showISDemandOnlyRewardedVideo(String instanceId) {
        AdStubs.onMain(() -> {
            ISDemandOnlyRewardedVideoListener listener = demandOnlyListener;
            if (listener == null) {
                return;
            }
            if (!loaded.remove(instanceId)) {
                listener.onRewardedVideoAdShowFailed(instanceId, new IronSourceError(509, "No ads to show"));
                return;
            }
            // No video is shown here: opened, rewarded and closed fire back to back, unlike
            // IronSource, which plays the ad in its own activity first.
            listener.onRewardedVideoAdOpened(instanceId);
            listener.onRewardedVideoAdRewarded(instanceId);
            listener.onRewardedVideoAdClosed(instanceId);
        });
    }
}
