// Stand-in for the Unity Ads SDK's UnityAds: initialize succeeds for a non-empty game id and fails
// otherwise; a load answers with loaded or the no-fill error; a show of a loaded placement runs
// start then complete, a show of one not loaded runs the NOT_READY failure. All on the main looper.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import adstub.AdStubs;

public class UnityAds {
    private static final Set<String> LOADED = new CopyOnWriteArraySet<>();

    public enum UnityAdsInitializationError { INVALID_ARGUMENT }

    public enum UnityAdsLoadError { NO_FILL }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { COMPLETED }

    public static void initialize(Context context, String gameId, IUnityAdsInitializationListener listener) {
        AdStubs.onMain(() -> {
            if (gameId != null && !gameId.isEmpty()) {
                listener.onInitializationComplete();
            } else {
                listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "game id is empty");
            }
        });
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        AdStubs.onMain(() -> {
            if (AdStubs.isNoFill(placementId)) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "no fill");
            } else {
                LOADED.add(placementId);
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        AdStubs.onMain(() -> {
            if (!LOADED.remove(placementId)) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "placement not ready");
                return;
            }
            listener.onUnityAdsShowStart(placementId);
            // Completion is reported straight after start and is always COMPLETED here; the SDK
            // reports it only when the ad ends, and its completion state can also be SKIPPED.
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }
}
