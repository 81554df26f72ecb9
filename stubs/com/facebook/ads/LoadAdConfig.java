// Stand-in for the Meta Audience Network SDK's load configs: buildLoadAdConfig().withAdListener(l).build().
package com.facebook.ads;

import adstub.AdStubs;

public final class LoadAdConfig<L extends AdListener> {
    final L listener;

    private LoadAdConfig(L listener) {
        this.listener = listener;
    }

    public static final class Builder<L extends AdListener> {
        private L listener;

        Builder() {
        }

        public Builder<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig<L> build() {
            return new LoadAdConfig<>(listener);
        }
    }

    /** Answers a load on the main looper: onAdLoaded then whenLoaded, or the no-fill error. */
    static void load(Ad ad, String placementId, AdListener listener, Runnable whenLoaded) {
        // The SDK requests the ad over the network; this stub fails only when AdStubs.isNoFill
        // reports the placement, and otherwise always loads.
        AdStubs.onMain(() -> {
            if (AdStubs.isNoFill(placementId)) {
                listener.onError(ad, new AdError(AdError.NO_FILL_ERROR_CODE, "No Fill"));
                return;
            }
            whenLoaded.run();
            listener.onAdLoaded(ad);
        });
    }
}
