// Stand-in for the Meta Audience Network SDK's AdView: a banner view. A load answers on the main
// looper; a loaded banner shows a placeholder (its click reaches onAdClicked) and logs an impression.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import adstub.AdStubs;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public LoadAdConfig.Builder<AdListener> buildLoadAdConfig() {
        return new LoadAdConfig.Builder<>();
    }

    public void loadAd(LoadAdConfig<AdListener> config) {
        AdListener listener = config.listener;
        // Unlike the SDK, nothing is fetched: the placeholder goes in, then onAdLoaded, then the
        // posted impression, whether or not the banner is on screen.
        LoadAdConfig.load(this, placementId, listener, () -> {
            removeAllViews();
            int width = adSize.getWidth() > 0 ? adSize.getWidth() : getResources().getDisplayMetrics().widthPixels;
            View placeholder = AdStubs.placeholder(getContext(), width, adSize.getHeight());
            View.OnClickListener click = v -> listener.onAdClicked(this);
            placeholder.setOnClickListener(click);
            setOnClickListener(click);
            addView(placeholder);
            AdStubs.onMain(() -> listener.onLoggingImpression(this));
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
