// Stand-in for the Chartboost SDK's Rewarded: cache() and show() of a location (see FullscreenAdState).
package com.chartboost.sdk.ads;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.RewardedCallback;

public final class Rewarded {
    private final FullscreenAdState state;

    public Rewarded(String location, RewardedCallback callback, Mediation mediation) {
        // mediation is ignored here, while the SDK uses it as the mediation info.
        this.state = new FullscreenAdState(location, callback);
    }

    public void cache() {
        state.cache();
    }

    public void show() {
        state.show();
    }
}
