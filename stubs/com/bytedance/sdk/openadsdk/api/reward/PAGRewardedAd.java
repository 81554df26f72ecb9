// Stand-in for the Pangle SDK's PAGRewardedAd: a load answers on the main looper with an ad or the
// no-fill error (20001); a show runs showed, reward, dismissed.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

import adstub.AdStubs;

public class PAGRewardedAd {
    private PAGRewardedAdInteractionListener listener;

    public static void loadAd(String adUnitId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        AdStubs.onMain(() -> {
            if (AdStubs.isNoFill(adUnitId)) {
                listener.onError(20001, "no fill");
            } else {
                listener.onAdLoaded(new PAGRewardedAd());
            }
        });
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        PAGRewardedAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        // Reward and dismissal follow showed at once here, while the SDK waits for the ad to play
        // and close.
        AdStubs.onMain(() -> {
            l.onAdShowed();
            l.onUserEarnedReward(new PAGRewardItem(1, "reward"));
            l.onAdDismissed();
        });
    }
}
