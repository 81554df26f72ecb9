// Stand-in for the Bigo Ads SDK's SplashAdLoader: loads a splash ad (see AbstractAdLoader).
package sg.bigo.ads.api;

import sg.bigo.ads.controller.loader.AbstractAdLoader;

public final class SplashAdLoader extends AbstractAdLoader {
    private final AdLoadListener<SplashAd> listener;

    private SplashAdLoader(AdLoadListener<SplashAd> listener) {
        this.listener = listener;
    }

    @Override
    protected void onFailed(AdError error) {
        listener.onError(error);
    }

    @Override
    protected void onLoaded(AdRequest request) {
        listener.onAdLoaded(new SplashAd());
    }

    public static final class Builder {
        private AdLoadListener<SplashAd> listener;

        public Builder withAdLoadListener(AdLoadListener<SplashAd> listener) {
            this.listener = listener;
            return this;
        }

        public SplashAdLoader build() {
            return new SplashAdLoader(listener);
        }
    }
}
