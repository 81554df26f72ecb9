// Stand-in for the Bigo Ads SDK's SplashAd: a loaded splash ad. show() runs opened, impression,
// finished, closed on the main looper; a second show gets onAdError.
package sg.bigo.ads.api;

import adstub.AdStubs;

public final class SplashAd {
    private SplashAdInteractionListener listener;
    private boolean shown;

    SplashAd() {
    }

    public void setAdInteractionListener(SplashAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show() {
        AdStubs.onMain(() -> {
            SplashAdInteractionListener l = listener;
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
            l.onAdFinished();
            l.onAdClosed();
        });
    }
}
