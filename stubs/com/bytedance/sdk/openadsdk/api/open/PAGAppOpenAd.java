// Stand-in for the Pangle SDK's PAGAppOpenAd: a load answers on the main looper with an ad or the
// no-fill error (20001); a show runs showed then dismissed.
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;

import adstub.AdStubs;

public class PAGAppOpenAd {
    private PAGAppOpenAdInteractionListener listener;

    public static void loadAd(String adUnitId, PAGAppOpenRequest request, PAGAppOpenAdLoadListener listener) {
        AdStubs.onMain(() -> {
            if (AdStubs.isNoFill(adUnitId)) {
                listener.onError(20001, "no fill");
            } else {
                listener.onAdLoaded(new PAGAppOpenAd());
            }
        });
    }

    public void setAdInteractionListener(PAGAppOpenAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        PAGAppOpenAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        // Dismissed follows showed at once here, while the SDK reports it when the user closes the
        // ad.
        AdStubs.onMain(() -> {
            l.onAdShowed();
            l.onAdDismissed();
        });
    }
}
