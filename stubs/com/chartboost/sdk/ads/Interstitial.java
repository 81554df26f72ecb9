// Stand-in for the Chartboost SDK's Interstitial: cache() and show() of a location (see FullscreenAdState).
package com.chartboost.sdk.ads;

import com.chartboost.sdk.callbacks.InterstitialCallback;

public final class Interstitial {
    private final FullscreenAdState state;

    public Interstitial(String location, InterstitialCallback callback) {
        this.state = new FullscreenAdState(location, callback);
    }

    public void cache() {
        state.cache();
    }

    public void show() {
        state.show();
    }
}
