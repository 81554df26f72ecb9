// Stand-in for the Pangle SDK's PAGBannerAd: a load answers on the main looper with a placeholder
// banner view (built with the context of PAGSdk.init; no init gives an error) or the no-fill error
// (20001). The view reports showed when first attached to a window, and clicked when clicked.
package com.bytedance.sdk.openadsdk.api.banner;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import adstub.AdStubs;

public class PAGBannerAd {
    private final View bannerView;
    private PAGBannerAdInteractionListener listener;
    private boolean showed;

    private PAGBannerAd(Context context, PAGBannerSize size) {
        bannerView = AdStubs.placeholder(context, size.width, size.height);
        bannerView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null && !showed) {
                    showed = true;
                    listener.onAdShowed();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public static void loadAd(String adUnitId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        AdStubs.onMain(() -> {
            Context context = PAGSdk.getContext();
            if (context == null) {
                listener.onError(-1, "sdk not initialized");
            } else if (AdStubs.isNoFill(adUnitId)) {
                listener.onError(20001, "no fill");
            } else {
                listener.onAdLoaded(new PAGBannerAd(context, request.size));
            }
        });
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        this.listener = listener;
    }

    public View getBannerView() {
        return bannerView;
    }
}
