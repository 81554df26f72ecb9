// Stand-in for the Bigo Ads SDK's BannerAd: a loaded banner. adView() is a placeholder view; it reports
// an impression when first attached to a window and a click when clicked.
package sg.bigo.ads.api;

import android.view.View;

import sg.bigo.ads.BigoAdSdk;

import adstub.AdStubs;

public final class BannerAd {
    private final AdSize adSize;
    private AdInteractionListener listener;
    private View view;
    private boolean impressed;

    BannerAd(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View adView() {
        if (view == null) {
            view = AdStubs.placeholder(BigoAdSdk.getContext(), adSize.getWidth(), adSize.getHeight());
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!impressed && listener != null) {
                        impressed = true;
                        listener.onAdImpression();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    public void destroy() {
        listener = null;
    }
}
