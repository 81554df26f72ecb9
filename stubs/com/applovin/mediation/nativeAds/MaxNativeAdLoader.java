// Stand-in for the AppLovin MAX SDK's MaxNativeAdLoader: loadAd answers on the main looper with a
// placeholder MaxNativeAdView (a click on it is the ad's click), or no fill for a marked unit id.
// destroy() drops the listener, so a load still in flight reports nothing.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

import adstub.AdStubs;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdStubs.onMain(() -> {
            MaxNativeAdListener l = listener;
            if (l == null) return;
            if (AdStubs.isNoFill(adUnitId)) {
                l.onNativeAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No Fill"));
                return;
            }
            MaxAd ad = new MaxAd(0.002);
            MaxNativeAdView view = new MaxNativeAdView(context);
            view.setOnClickListener(v -> l.onNativeAdClicked(ad));
            l.onNativeAdLoaded(view, ad);
        });
    }

    /**
     * Empty here, while the SDK's destroy(MaxAd) releases that loaded native ad.
     */
    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        // Only the listener is dropped here, while the SDK's destroy also frees the loader itself.
        listener = null;
    }
}
