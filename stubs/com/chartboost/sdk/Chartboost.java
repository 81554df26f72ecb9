// Stand-in for the Chartboost SDK's Chartboost facade: start with app id and signature. Both non-empty:
// onStartCompleted(null) on the main looper; otherwise a StartError. Ads cache only after a start.
package com.chartboost.sdk;

import android.content.Context;

import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;

import adstub.AdStubs;

public final class Chartboost {
    private static volatile boolean started;

    private Chartboost() {
    }

    public static void startWithAppId(Context context, String appId, String appSignature, StartCallback callback) {
        AdStubs.onMain(() -> {
            // Only emptiness is checked here, while the SDK checks the credentials with its
            // server.
            if (appId == null || appId.isEmpty() || appSignature == null || appSignature.isEmpty()) {
                callback.onStartCompleted(new StartError("INVALID_CREDENTIALS"));
            } else {
                started = true;
                callback.onStartCompleted(null);
            }
        });
    }

    public static boolean isSdkStarted() {
        return started;
    }
}
