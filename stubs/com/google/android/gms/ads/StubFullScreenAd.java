// Stand-in helper, not part of the Google Mobile Ads SDK: what the stand-ins of AppOpenAd,
// InterstitialAd and RewardedAd share (their callbacks, response info, the load answer and the
// show sequence).
package com.google.android.gms.ads;

import android.app.Activity;

import adstub.AdStubs;

public abstract class StubFullScreenAd {
    private final long valueMicros;
    private final ResponseInfo responseInfo = new ResponseInfo(new AdapterResponseInfo("AdMob Network"));
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    protected StubFullScreenAd(long valueMicros) {
        this.valueMicros = valueMicros;
    }

    public ResponseInfo getResponseInfo() { return responseInfo; }
    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { fullScreenContentCallback = callback; }
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }
    /**
     * Ignored here; the SDK applies the flag to the ad's full-screen activity.
     */
    public void setImmersiveMode(boolean immersiveModeEnabled) {
    }

    /** Answers a load on the main looper: the ad, or the no-fill error for a marked unit id. */
    protected static <T> void answerLoad(String adUnitId, AdLoadCallback<T> callback, T ad) {
        AdStubs.onMain(() -> {
            if (AdStubs.isNoFill(adUnitId)) {
                callback.onAdFailedToLoad(noFill());
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    static AdValue value(long valueMicros) {
        return new AdValue(valueMicros, "USD");
    }

    /** Shows once: showed, impression, paid event, reward (when given), dismissed; a reuse fails. */
    protected void runShow(Activity activity, Runnable reward) {
        // The SDK opens a full-screen activity and dismisses only when the user closes it; this
        // stub displays nothing and runs the whole sequence in one main-looper task, with no
        // click.
        AdStubs.onMain(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (shown) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(
                            new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                }
                return;
            }
            shown = true;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (onPaidEventListener != null) {
                onPaidEventListener.onPaidEvent(value(valueMicros));
            }
            if (reward != null) {
                reward.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
