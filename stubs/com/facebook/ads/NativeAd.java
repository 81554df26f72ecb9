// Stand-in for the Meta Audience Network SDK's NativeAd: a load answers on the main looper;
// destroy() has nothing to release here.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig.Builder<NativeAdListener> buildLoadAdConfig() {
        return new LoadAdConfig.Builder<>();
    }

    public void loadAd(LoadAdConfig<NativeAdListener> config) {
        LoadAdConfig.load(this, placementId, config.listener, () -> { });
    }

    /**
     * Empty here, where the SDK's destroy releases the ad's resources.
     */
    public void destroy() {
    }
}
