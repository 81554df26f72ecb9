/*
 * Forwards Pangle banner impressions and clicks to the shared AdLoader for the wrapped banner and
 * ignores dismissals. PangleBannerLoadListener attaches it once a banner loads.
 */
package pangle;

import ads.kingpoint.plugins.android.AdLoader;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;

public final class PangleBannerInteractionListener implements PAGBannerAdInteractionListener {

    public final AdLoader dispatcher;
    public final PangleBannerAd ad;

    public PangleBannerInteractionListener(AdLoader dispatcher, PangleBannerAd ad) {
        this.dispatcher = dispatcher;
        this.ad = ad;
    }

    @Override
    public void onAdShowed() {
        dispatcher.onAdImpression(ad);
    }

    @Override
    public void onAdClicked() {
        dispatcher.onAdClicked(ad);
    }

    @Override
    public void onAdDismissed() {
    }
}
