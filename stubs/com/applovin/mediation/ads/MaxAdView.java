// Stand-in for the AppLovin MAX SDK's MaxAdView (banner): a frame that, once loaded on the main
// looper, holds the placeholder view; onAdDisplayed comes when the loaded view is attached to a
// window; a click on the view is the ad's click.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import adstub.AdStubs;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAd ad;
    private boolean displayed;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        setOnClickListener(v -> {
            if (ad != null && listener != null) listener.onAdClicked(ad);
        });
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads once; MAX banners refresh on their own by default, this one never.
     */
    public void loadAd() {
        AdStubs.onMain(() -> {
            if (destroyed || listener == null) return;
            if (AdStubs.isNoFill(adUnitId)) {
                listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No Fill"));
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(AdStubs.placeholder(getContext(), (int) (320 * density), (int) (50 * density)));
            // Fixed revenue; MAX reports each ad's actual revenue.
            ad = new MaxAd(0.001);
            displayed = false;
            listener.onAdLoaded(ad);
            if (isAttachedToWindow()) display();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ad != null && !displayed && !destroyed) display();
    }

    private void display() {
        displayed = true;
        listener.onAdDisplayed(ad);
    }

    public void destroy() {
        destroyed = true;
        ad = null;
        removeAllViews();
    }
}
