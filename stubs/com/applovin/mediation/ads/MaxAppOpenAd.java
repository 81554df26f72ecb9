// Stand-in for the AppLovin MAX SDK's MaxAppOpenAd (see StubMaxFullscreenAd).
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd extends StubMaxFullscreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId, 0.005);
    }

    public void setListener(MaxAdListener listener) {
        setMaxListener(listener);
    }
}
