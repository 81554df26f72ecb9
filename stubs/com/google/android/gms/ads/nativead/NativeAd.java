// Stand-in for the Google Mobile Ads SDK's NativeAd: the loaded native ad handed to the caller's
// factory (no assets), and its loaded listener.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
