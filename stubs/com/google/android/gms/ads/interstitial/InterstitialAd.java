// Stand-in for the Google Mobile Ads SDK's InterstitialAd: load answers on the main looper, show
// runs the full-screen callbacks (see StubFullScreenAd).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StubFullScreenAd;

public class InterstitialAd extends StubFullScreenAd {
    InterstitialAd() {
        // Every show reports a fixed 8000 micros USD, not estimated revenue.
        super(8_000L);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        answerLoad(adUnitId, callback, new InterstitialAd());
    }

    public void show(Activity activity) {
        runShow(activity, null);
    }
}
