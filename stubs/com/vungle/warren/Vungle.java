// Stand-in for the Vungle SDK's Vungle: init with an app id, load, canPlayAd, playAd.
// Init succeeds for a non-empty app id. A load answers on the main looper: loaded, or NO_SERVE for
// a unit id marked no-fill. A play runs start, viewed, rewarded, end; one of an ad not loaded fails.
package com.vungle.warren;

import android.content.Context;

import adstub.AdStubs;

import com.vungle.warren.error.VungleException;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class Vungle {
    static volatile Context context;
    static final Set<String> loaded = new CopyOnWriteArraySet<>();

    private Vungle() {
    }

    public static void init(String appId, Context context, InitCallback callback) {
        AdStubs.onMain(() -> {
            if (appId == null || appId.isEmpty()) {
                callback.onError(new VungleException(VungleException.VUNGLE_NOT_INTIALIZED, "App id is empty"));
                return;
            }
            Vungle.context = context.getApplicationContext();
            callback.onSuccess();
        });
    }

    /** Loads placementId; shared by the banner loads of Banners. */
    static void load(String placementId, Set<String> into, LoadAdCallback callback) {
        AdStubs.onMain(() -> {
            if (context == null) {
                callback.onError(placementId, new VungleException(VungleException.VUNGLE_NOT_INTIALIZED, "Vungle is not initialized"));
            } else if (AdStubs.isNoFill(placementId)) {
                callback.onError(placementId, new VungleException(VungleException.NO_SERVE, "No ad to serve"));
            } else {
                into.add(placementId);
                callback.onAdLoad(placementId);
            }
        });
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        load(placementId, loaded, callback);
    }

    public static boolean canPlayAd(String placementId) {
        return loaded.contains(placementId);
    }

    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
        boolean ready = loaded.remove(placementId);
        AdStubs.onMain(() -> {
            if (!ready) {
                callback.onError(placementId, new VungleException(VungleException.AD_UNABLE_TO_PLAY, "Ad is not loaded"));
                return;
            }
            callback.onAdStart(placementId);
            callback.onAdViewed(placementId);
            // onAdRewarded runs on every successful play here, whatever the placement; the SDK
            // calls it only for rewarded placements.
            callback.onAdRewarded(placementId);
            callback.onAdEnd(placementId);
        });
    }
}
