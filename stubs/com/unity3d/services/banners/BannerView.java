// Stand-in for the Unity Ads SDK's BannerView: load answers on the main looper by putting a
// placeholder in the view (onBannerLoaded) or with a no-fill BannerErrorInfo; a click on the
// placeholder runs onBannerClick; destroy() drops the listener and empties the view.
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import adstub.AdStubs;

public class BannerView extends FrameLayout {
    private final String placementId;
    private final UnityBannerSize size;
    private Listener listener;

    /** The SDK's banner listener; every event does nothing unless overridden. */
    public abstract static class Listener {
        /**
         * Unlike the SDK's banner listener, this one has no onBannerLeftApplication event, so that
         * event never reaches a subclass.
         */
        public void onBannerLoaded(BannerView bannerView) {
        }

        public void onBannerClick(BannerView bannerView) {
        }

        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
        }
    }

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }

    public void load() {
        AdStubs.onMain(() -> {
            if (AdStubs.isNoFill(placementId)) {
                if (listener != null) {
                    listener.onBannerFailedToLoad(this, new BannerErrorInfo("no fill"));
                }
                return;
            }
            View ad = AdStubs.placeholder(getContext(), size.width, size.height);
            ad.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBannerClick(this);
                }
            });
            removeAllViews();
            addView(ad);
            if (listener != null) {
                listener.onBannerLoaded(this);
            }
        });
    }
}
