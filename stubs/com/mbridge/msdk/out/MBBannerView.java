// Stand-in for the Mintegral SDK's MBBannerView: a load answers on the main looper by putting a
// placeholder in the view (onLoadSuccessed) or with the no-fill error; the impression is logged
// when the loaded view is first attached to a window, and a click on it is reported; release()
// empties the view.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import adstub.AdStubs;

public class MBBannerView extends FrameLayout {
    private BannerSize size;
    private MBridgeIds ids;
    private String unitId;
    private BannerAdListener listener;
    private boolean loaded;
    private boolean impressed;

    public MBBannerView(Context context) {
        super(context);
        addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (loaded && !impressed && listener != null) {
                    impressed = true;
                    listener.onLogImpression(ids);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void init(BannerSize size, String placementId, String unitId) {
        this.size = size;
        this.unitId = unitId;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdStubs.onMain(() -> {
            if (AdStubs.isNoFill(unitId)) {
                listener.onLoadFailed(ids, "no fill");
                return;
            }
            View ad = AdStubs.placeholder(getContext(), size.width, size.height);
            ad.setOnClickListener(v -> listener.onClick(ids));
            removeAllViews();
            addView(ad);
            loaded = true;
            listener.onLoadSuccessed(ids);
        });
    }

    /**
     * The token is ignored here and a bid load is a plain load of the unit, unlike Mintegral,
     * which loads the ad the bid token names.
     */
    public void loadFromBid(String token) {
        load();
    }

    public void release() {
        removeAllViews();
        loaded = false;
    }
}
