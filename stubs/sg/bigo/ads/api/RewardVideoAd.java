// Stand-in for the Bigo Ads SDK's RewardVideoAd: a loaded rewarded ad. show() runs opened, impression,
// rewarded, closed on the main looper; a second show gets onAdError.
package sg.bigo.ads.api;

import adstub.AdStubs;

public final class RewardVideoAd {
    private RewardAdInteractionListener listener;
    private boolean shown;

    RewardVideoAd() {
    }

    public void setAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show() {
        AdStubs.onMain(() -> {
            RewardAdInteractionListener l = listener;
            if (l == null) {
                return;
            }
            if (shown) {
                l.onAdError(new AdError(1002, "Ad already shown"));
                return;
            }
            shown = true;
            l.onAdOpened();
            l.onAdImpression();
            l.onAdRewarded();
            l.onAdClosed();
        });
    }
}
