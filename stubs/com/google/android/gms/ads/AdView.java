// Stand-in for the Google Mobile Ads SDK's AdView (banner): a frame that, once loaded, holds the
// placeholder view. Load answers on the main looper; the impression (with its paid event) comes
// when the loaded view is attached to a window; a click on the view is the ad's click.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adstub.AdStubs;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    private boolean loaded;
    private boolean impressed;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (loaded && adListener != null) {
                adListener.onAdClicked();
            }
        });
    }

    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public AdSize getAdSize() { return adSize; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { this.onPaidEventListener = listener; }
    public ResponseInfo getResponseInfo() { return responseInfo; }

    /**
     * The SDK throws IllegalStateException if the ad size or unit id is unset before loadAd; this
     * stub makes no such check.
     */
    public void loadAd(AdRequest request) {
        AdStubs.onMain(() -> {
            // Without an AdListener this stub drops the load, where the SDK still loads and shows
            // the ad.
            if (destroyed || adListener == null) {
                return;
            }
            if (AdStubs.isNoFill(adUnitId)) {
                adListener.onAdFailedToLoad(StubFullScreenAd.noFill());
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(AdStubs.placeholder(getContext(), (int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density)));
            responseInfo = new ResponseInfo(new AdapterResponseInfo("AdMob Network"));
            loaded = true;
            impressed = false;
            adListener.onAdLoaded();
            if (isAttachedToWindow()) {
                impression();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && !impressed && !destroyed) {
            impression();
        }
    }

    private void impression() {
        impressed = true;
        adListener.onAdImpression();
        if (onPaidEventListener != null) {
            // A fixed 1000 micros USD, not the SDK's estimated revenue.
            onPaidEventListener.onPaidEvent(new AdValue(1_000L, "USD"));
        }
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        removeAllViews();
    }
}
