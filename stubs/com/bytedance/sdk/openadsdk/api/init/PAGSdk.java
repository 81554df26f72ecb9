// Stand-in for the Pangle SDK's PAGSdk: init succeeds for a non-empty app id, fails otherwise,
// answering on the main looper; keeps the application context for the banner views.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

import adstub.AdStubs;

public class PAGSdk {
    private static volatile Context context;

    public interface PAGInitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        boolean ok = config != null && config.appId != null && !config.appId.isEmpty();
        if (ok) {
            PAGSdk.context = context.getApplicationContext();
        }
        AdStubs.onMain(() -> {
            if (ok) {
                callback.success();
            } else {
                callback.fail(4000, "app id is empty");
            }
        });
    }

    /** The context given to a successful init, or null. */
    public static Context getContext() {
        return context;
    }
}
