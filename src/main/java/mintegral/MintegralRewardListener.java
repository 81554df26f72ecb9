/*
 * Splits Mintegral rewarded-video events between two receivers. The shared AdLoader gets load
 * results, impressions and clicks for the wrapped ad. The ad's FullScreenContentCallback gets
 * show, dismiss, show-failure, click and reward events. The callback is read from the ad on each
 * event and skipped when null, so it can be set after this listener is built. The load is reported
 * as successful only from onVideoLoadSuccess, while onLoadSuccess just logs.
 */
package mintegral;

import ads.kingpoint.plugins.android.AdLoader;
import ads.kingpoint.plugins.android.FullScreenContentCallback;
import ads.kingpoint.plugins.android.KPAd;
import ads.kingpoint.plugins.android.pojo.RewardItem;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MintegralRewardListener implements RewardVideoListener {

    public final AdLoader dispatcher;
    public final MintegralRewardAd ad;

    public MintegralRewardListener(AdLoader dispatcher, MintegralRewardAd ad) {
        this.dispatcher = dispatcher;
        this.ad = ad;
    }

    @Override
    public void onAdShow(@NotNull MBridgeIds mBridgeIds) {
        // The impression reaches the dispatcher before the callback is told the ad is showing.
        dispatcher.onAdImpression(ad);
        FullScreenContentCallback callback = ad.getCallback();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }

    @Override
    public void onAdClose(@NotNull MBridgeIds mBridgeIds, @Nullable RewardInfo rewardInfo) {
        FullScreenContentCallback callback = ad.getCallback();
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }

    @Override
    public void onShowFail(@NotNull MBridgeIds mBridgeIds, @Nullable String message) {
        FullScreenContentCallback callback = ad.getCallback();
        if (callback != null) {
            // A show failure goes only to the callback, never to the dispatcher, and uses code 0
            // with a null message mapped to an empty string.
            callback.onAdFailedToShowFullScreenContent(new KPAd.AdError(0, "Mintegral", message != null ? message : ""));
        }
    }

    @Override
    public void onVideoAdClicked(@NotNull MBridgeIds mBridgeIds) {
        FullScreenContentCallback callback = ad.getCallback();
        if (callback != null) {
            // The click reaches the callback first and then the dispatcher.
            callback.onAdClicked();
        }
        dispatcher.onAdClicked(ad);
    }

    @Override
    public void onVideoComplete(@NotNull MBridgeIds mBridgeIds) {

    }

    @Override
    public void onEndcardShow(@NotNull MBridgeIds mBridgeIds) {
        FullScreenContentCallback callback = ad.getCallback();
        if (callback != null) {
            // The reward is granted when the end card shows, not on video completion, and always
            // carries type "unknown" and amount 0.0.
            callback.onUserEarnedReward(new RewardItem("unknown", 0.0));
        }
    }

    @Override
    public void onLoadSuccess(@NotNull MBridgeIds mBridgeIds) {
        // Only logs; the loaded state is reported from onVideoLoadSuccess.
        ad.getLogger().info(TestLog.INSTANCE);
    }

    @Override
    public void onVideoLoadFail(@NotNull MBridgeIds mBridgeIds, @Nullable String message) {
        // Video load failures use code 0 and map a null message to an empty string.
        dispatcher.onAdFailedToLoad(new KPAd.LoadAdError(0,"Mintegral", message != null ? message : ""), ad);
    }

    @Override
    public void onVideoLoadSuccess(@NotNull MBridgeIds mBridgeIds) {
        dispatcher.onAdLoaded(ad);
    }
}
