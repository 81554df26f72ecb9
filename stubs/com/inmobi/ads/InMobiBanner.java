// Stand-in for the InMobi SDK's InMobiBanner: a banner view. load() answers on the main looper:
// load succeeded (a placeholder shows; its click reaches onAdClicked) then an impression, or the
// no-fill failure for a placement marked no-fill.
package com.inmobi.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import adstub.AdStubs;

import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.HashMap;

public class InMobiBanner extends FrameLayout {
    private final String placementId;
    private BannerAdEventListener listener;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = String.valueOf(placementId);
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        // The listener is taken when load() is called and is not checked for null, which the SDK
        // allows.
        BannerAdEventListener l = listener;
        AdStubs.onMain(() -> {
            if (AdStubs.isNoFill(placementId)) {
                l.onAdLoadFailed(this, new InMobiAdRequestStatus("No Fill"));
                return;
            }
            removeAllViews();
            // A fixed 50 pixels high, not dp, at full screen width, ignoring the banner's own
            // layout size.
            View placeholder = AdStubs.placeholder(getContext(), getResources().getDisplayMetrics().widthPixels, 50);
            View.OnClickListener click = v -> l.onAdClicked(this, new HashMap<>());
            placeholder.setOnClickListener(click);
            setOnClickListener(click);
            addView(placeholder);
            l.onAdLoadSucceeded(this, new AdMetaInfo());
            // Reported at once, not when the banner is on screen.
            l.onAdImpression(this);
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
