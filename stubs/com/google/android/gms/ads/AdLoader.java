// Stand-in for the Google Mobile Ads SDK's AdLoader (native ads): the load answers on the main
// looper with a NativeAd through the OnNativeAdLoadedListener, or the no-fill error through the
// AdListener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import adstub.AdStubs;

public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener nativeListener, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        AdStubs.onMain(() -> {
            if (AdStubs.isNoFill(adUnitId)) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(StubFullScreenAd.noFill());
                }
            } else if (nativeListener != null) {
                // This ad carries no assets, and the AdListener hears only a no-fill failure here,
                // never the clicks or impressions the SDK reports for native ads.
                nativeListener.onNativeAdLoaded(new NativeAd() {
                });
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) { nativeListener = listener; return this; }
        public Builder withAdListener(AdListener listener) { adListener = listener; return this; }
        public AdLoader build() { return new AdLoader(adUnitId, nativeListener, adListener); }
    }
}
