// Stand-in for the Bigo Ads SDK's BigoAdSdk: initialise with an app id (non-empty: onInitialized on the
// main looper; empty or null: IllegalArgumentException). Keeps the app context for the banner view.
package sg.bigo.ads;

import android.content.Context;

import sg.bigo.ads.api.AdConfig;

import adstub.AdStubs;

public final class BigoAdSdk {
    private static volatile boolean initialized;
    private static volatile Context appContext;

    private BigoAdSdk() {
    }

    public interface InitListener {
        void onInitialized();
    }

    public static void initialize(Context context, AdConfig config, InitListener listener) {
        String appId = config == null ? null : config.getAppId();
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("Bigo app id is empty");
        }
        appContext = context.getApplicationContext();
        AdStubs.onMain(() -> {
            initialized = true;
            if (listener != null) {
                listener.onInitialized();
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static Context getContext() {
        return appContext;
    }
}
