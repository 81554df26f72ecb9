// Stand-in helper, not part of the AppLovin MAX SDK: what the stand-ins of MaxAppOpenAd and
// MaxRewardedAd share. loadAd answers on the main looper (onAdLoaded, or onAdLoadFailed with
// no fill for a marked unit id); showAd runs onAdDisplayed, the reward (rewarded), onAdHidden,
// or onAdDisplayFailed when the ad is not ready.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import adstub.AdStubs;

public abstract class StubMaxFullscreenAd {
    private final String adUnitId;
    /**
     * Every ad of a format reports this fixed revenue, while SDK revenue varies per impression.
     */
    private final double revenue;
    private MaxAdListener listener;
    private volatile boolean ready;

    StubMaxFullscreenAd(String adUnitId, double revenue) {
        this.adUnitId = adUnitId;
        this.revenue = revenue;
    }

    void setMaxListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() { return ready; }

    public void loadAd() {
        AdStubs.onMain(() -> {
            MaxAdListener l = listener;
            if (AdStubs.isNoFill(adUnitId)) {
                ready = false;
                if (l != null) l.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No Fill"));
            } else {
                ready = true;
                if (l != null) l.onAdLoaded(new MaxAd(revenue));
            }
        });
    }

    public void showAd() {
        AdStubs.onMain(() -> {
            MaxAdListener l = listener;
            MaxAd ad = new MaxAd(revenue);
            if (!ready) {
                if (l != null) l.onAdDisplayFailed(ad, new MaxError(MaxError.AD_NOT_READY, "Ad not ready"));
                return;
            }
            ready = false;
            if (l == null) return;
            // onAdHidden follows at once here, while the SDK calls it only when the user closes
            // the ad.
            l.onAdDisplayed(ad);
            onShown(l, ad);
            l.onAdHidden(ad);
        });
    }

    /** The format's own events between display and hide. */
    void onShown(MaxAdListener listener, MaxAd ad) {
    }
}
