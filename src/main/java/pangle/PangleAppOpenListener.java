/*
 * Relays Pangle app-open ad events to both the ad's load manager and the optional callback given
 * at construction. On an impression the load manager hears first, on a click the callback hears
 * first, and a dismissal reaches only the callback. The callback is checked for null on each
 * event, but the load manager is not.
 */
package pangle;

import ads.kingpoint.plugins.android.FullScreenContentCallback;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;

public final class PangleAppOpenListener implements PAGAppOpenAdInteractionListener {

    public final FullScreenContentCallback callback;
    public final PangleAppOpenAd ad;

    public PangleAppOpenListener(FullScreenContentCallback callback, PangleAppOpenAd ad) {
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public void onAdShowed() {
        ad.getLoadManager().onAdImpression(ad);
        if (callback != null) {
            callback.onAdImpression();
        }
    }

    @Override
    public void onAdClicked() {
        if (callback != null) {
            callback.onAdClicked();
        }
        ad.getLoadManager().onAdClicked(ad);
    }

    @Override
    public void onAdDismissed() {
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
