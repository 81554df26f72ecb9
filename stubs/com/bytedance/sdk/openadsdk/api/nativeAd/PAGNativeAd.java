// Stand-in for the Pangle SDK's PAGNativeAd: a load answers on the main looper with an ad (its view
// is made by the caller's factory) or the no-fill error (20001).
package com.bytedance.sdk.openadsdk.api.nativeAd;

import adstub.AdStubs;

/**
 * The ad carries no native ad data here, unlike the SDK's, which exposes the ad's content.
 */
public class PAGNativeAd {
    public static void loadAd(String adUnitId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        AdStubs.onMain(() -> {
            if (AdStubs.isNoFill(adUnitId)) {
                listener.onError(20001, "no fill");
            } else {
                listener.onAdLoaded(new PAGNativeAd());
            }
        });
    }
}
