package pangle;

import ads.kingpoint.plugins.android.AdEventListener;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;

import kotlin.NotImplementedError;

/**
 * Receives Pangle banner interaction events for one wrapped ad. Clicks are reported to the
 * dispatcher against that ad.
 */
public final class PangleBannerInteractionListener implements PAGBannerAdInteractionListener {

    public final AdEventListener dispatcher;
    public final PangleBannerAd ad;

    public PangleBannerInteractionListener(AdEventListener dispatcher, PangleBannerAd ad) {
        this.dispatcher = dispatcher;
        this.ad = ad;
    }

    @Override
    public void onAdShowed() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void onAdClicked() {
        // The dispatcher gets the wrapper ad, not the Pangle banner object.
        dispatcher.onAdClicked(ad);
    }

    @Override
    public void onAdDismissed() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}
