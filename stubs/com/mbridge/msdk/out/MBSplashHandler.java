// Stand-in for the Mintegral SDK's MBSplashHandler: a preload answers on the main looper
// (onLoadSuccessed) or with the no-fill error; a show of a loaded splash puts a placeholder into
// the given activity's content view and runs onShowSuccessed, then onDismiss; a click on the
// placeholder runs onAdClicked; a show of a splash not loaded runs onShowFailed.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import adstub.AdStubs;

public class MBSplashHandler {
    private final MBridgeIds ids;
    private final String unitId;
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;
    private volatile boolean ready;

    /**
     * canSkip and countDownS are ignored here, so no skip button or countdown exists and onAdTick
     * never fires, unlike Mintegral's splash.
     */
    public MBSplashHandler(String placementId, String unitId, boolean canSkip, int countDownS) {
        this.unitId = unitId;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        this.loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        this.showListener = listener;
    }

    public void preLoad() {
        AdStubs.onMain(() -> {
            if (AdStubs.isNoFill(unitId)) {
                loadListener.onLoadFailed(ids, "no fill", 1);
                return;
            }
            ready = true;
            loadListener.onLoadSuccessed(ids, 1);
        });
    }

    public void preLoadByToken(String token) {
        preLoad();
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        AdStubs.onMain(() -> {
            if (!ready) {
                showListener.onShowFailed(ids, "not ready");
                return;
            }
            ready = false;
            ViewGroup container = activity.findViewById(android.R.id.content);
            View ad = AdStubs.placeholder(activity, 0, 0);
            ad.setOnClickListener(v -> showListener.onAdClicked(ids));
            container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            showListener.onShowSuccessed(ids);
            // Dismissal follows the show at once here, unlike Mintegral, where it comes after the
            // countdown ends or the user skips.
            showListener.onDismiss(ids, 2);
        });
    }
}
