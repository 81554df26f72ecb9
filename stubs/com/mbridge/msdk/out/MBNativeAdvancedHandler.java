// Stand-in for the Mintegral SDK's MBNativeAdvancedHandler: a load answers on the main looper with
// a placeholder ad view group (onLoadSuccessed) or the no-fill error; the impression is logged when
// that view is first attached to a window, and a click on it is reported; release() drops the view.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.json.JSONObject;

import adstub.AdStubs;

public class MBNativeAdvancedHandler {
    private final Activity activity;
    private final MBridgeIds ids;
    private final String unitId;
    private int width;
    private int height;
    private NativeAdvancedAdListener listener;
    private ViewGroup adView;

    public MBNativeAdvancedHandler(Activity activity, String placementId, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setNativeViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setAdListener(NativeAdvancedAdListener listener) {
        this.listener = listener;
    }

    /**
     * The style is ignored here, unlike Mintegral's handler, which applies it to the native ad's
     * elements.
     */
    public void setViewElementStyle(JSONObject style) {
    }

    public void load() {
        AdStubs.onMain(() -> {
            if (AdStubs.isNoFill(unitId)) {
                listener.onLoadFailed(ids, "no fill");
                return;
            }
            FrameLayout group = new FrameLayout(activity);
            View ad = AdStubs.placeholder(activity, width, height);
            ad.setOnClickListener(v -> listener.onClick(ids));
            group.addView(ad);
            group.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                private boolean impressed;

                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!impressed) {
                        impressed = true;
                        listener.onLogImpression(ids);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            adView = group;
            listener.onLoadSuccessed(ids);
        });
    }

    /**
     * The token is ignored here and this is a plain load, unlike Mintegral, which loads the ad the
     * token names.
     */
    public void loadByToken(String token) {
        load();
    }

    public ViewGroup getAdViewGroup() {
        return adView;
    }

    public void release() {
        adView = null;
    }
}
