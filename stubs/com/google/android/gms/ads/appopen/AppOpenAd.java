// Stand-in for the Google Mobile Ads SDK's AppOpenAd: load answers on the main looper, show runs
// the full-screen callbacks (see StubFullScreenAd).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StubFullScreenAd;

public class AppOpenAd extends StubFullScreenAd {
    AppOpenAd() {
        // Every show reports a fixed 5000 micros USD, not estimated revenue.
        super(5_000L);
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        answerLoad(adUnitId, callback, new AppOpenAd());
    }

    public void show(Activity activity) {
        runShow(activity, null);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
