// Stand-in for the AppLovin MAX SDK's MaxRewardedAd (see StubMaxFullscreenAd): a show rewards the
// user before the ad is hidden.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends StubMaxFullscreenAd {
    private MaxRewardedAd(String adUnitId) {
        super(adUnitId, 0.012);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        // Each call builds a new ad here, while the SDK keeps one instance per ad unit id.
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        setMaxListener(listener);
    }

    @Override
    void onShown(MaxAdListener listener, MaxAd ad) {
        ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward("Reward", 1));
    }
}
