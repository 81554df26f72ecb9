// Stand-in for the AppLovin MAX SDK's MaxNativeAdView: a frame holding the placeholder view.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

import adstub.AdStubs;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Always a 300 by 250 dp placeholder here, not a rendered native ad.
        addView(AdStubs.placeholder(context, (int) (300 * density), (int) (250 * density)));
    }
}
