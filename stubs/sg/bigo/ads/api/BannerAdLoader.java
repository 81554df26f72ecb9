// Stand-in for the Bigo Ads SDK's BannerAdLoader: loads a banner ad (see AbstractAdLoader).
package sg.bigo.ads.api;

import sg.bigo.ads.controller.loader.AbstractAdLoader;

public final class BannerAdLoader extends AbstractAdLoader {
    private final AdLoadListener<BannerAd> listener;

    private BannerAdLoader(AdLoadListener<BannerAd> listener) {
        this.listener = listener;
    }

    @Override
    protected void onFailed(AdError error) {
        listener.onError(error);
    }

    @Override
    protected void onLoaded(AdRequest request) {
        listener.onAdLoaded(new BannerAd(((BannerAdRequest) request).getAdSize()));
    }

    public static final class Builder {
        private AdLoadListener<BannerAd> listener;

        public Builder withAdLoadListener(AdLoadListener<BannerAd> listener) {
            this.listener = listener;
            return this;
        }

        public BannerAdLoader build() {
            return new BannerAdLoader(listener);
        }
    }
}
