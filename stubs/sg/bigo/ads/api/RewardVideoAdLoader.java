// Stand-in for the Bigo Ads SDK's RewardVideoAdLoader: loads a rewarded video ad (see AbstractAdLoader).
package sg.bigo.ads.api;

import sg.bigo.ads.controller.loader.AbstractAdLoader;

public final class RewardVideoAdLoader extends AbstractAdLoader {
    private final AdLoadListener<RewardVideoAd> listener;

    private RewardVideoAdLoader(AdLoadListener<RewardVideoAd> listener) {
        this.listener = listener;
    }

    @Override
    protected void onFailed(AdError error) {
        listener.onError(error);
    }

    @Override
    protected void onLoaded(AdRequest request) {
        listener.onAdLoaded(new RewardVideoAd());
    }

    public static final class Builder {
        private AdLoadListener<RewardVideoAd> listener;

        public Builder withAdLoadListener(AdLoadListener<RewardVideoAd> listener) {
            this.listener = listener;
            return this;
        }

        public RewardVideoAdLoader build() {
            return new RewardVideoAdLoader(listener);
        }
    }
}
