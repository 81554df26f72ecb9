// Stand-in for the Google Mobile Ads SDK's RewardedAd: load answers on the main looper, show runs
// the full-screen callbacks with the reward before dismissal (see StubFullScreenAd).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StubFullScreenAd;

public class RewardedAd extends StubFullScreenAd {
    RewardedAd() {
        super(12_000L);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        answerLoad(adUnitId, callback, new RewardedAd());
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Always one Reward, not the reward set up for the ad unit.
        runShow(activity, () -> listener.onUserEarnedReward(new RewardItem("Reward", 1)));
    }
}
