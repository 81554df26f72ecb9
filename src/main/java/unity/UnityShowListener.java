/*
 * Routes Unity full-screen show events. Failure, impression and click go to the ad's load manager,
 * which is fetched on each event. Completion goes to the callback given at construction, which may
 * be null. Show failure is reported only to the load manager, never to the callback.
 */
package unity;

import ads.kingpoint.plugins.android.FullScreenContentCallback;
import ads.kingpoint.plugins.android.KPAd;
import ads.kingpoint.plugins.android.pojo.RewardItem;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import org.jetbrains.annotations.Nullable;

public final class UnityShowListener implements IUnityAdsShowListener {

    public final UnityFullScreenAd ad;
    public final FullScreenContentCallback callback;

    public UnityShowListener(UnityFullScreenAd ad, FullScreenContentCallback callback) {
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public void onUnityAdsShowFailure(@Nullable String placementId, @Nullable UnityAds.UnityAdsShowError error, @Nullable String message) {
        // The load manager gets the failure with code 0, and a null message becomes an empty
        // string.
        ad.getLoadManager().onAdFailedToShowFullScreenContent(new KPAd.AdError(0, "Unity", message != null ? message : ""), ad);
    }

    @Override
    public void onUnityAdsShowStart(@Nullable String placementId) {
        ad.getLoadManager().onAdImpression(ad);
    }

    @Override
    public void onUnityAdsShowClick(@Nullable String placementId) {
        ad.getLoadManager().onAdClicked(ad);
    }

    @Override
    public void onUnityAdsShowComplete(@Nullable String placementId, @Nullable UnityAds.UnityAdsShowCompletionState state) {
        // Only a completed show grants a reward, with empty type and amount 0.0. The reward is sent
        // before the dismissal.
        if (callback != null && state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            callback.onUserEarnedReward(new RewardItem("", 0.0));
        }
        // Dismissal follows any completion state. For example, a COMPLETED show yields a reward
        // and then a dismissal, while any other state yields only the dismissal.
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
