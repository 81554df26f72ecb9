/*
 * Handles the Pangle banner load result for one wrapped banner ad. On success it attaches an
 * interaction listener, stores the SDK's banner view on the ad and reports the load. If the SDK
 * passes null, nothing is reported at all. On error, codes 10002 and -2 are swallowed once per ad,
 * and every other error is reported as a load failure.
 */
package pangle;

import ads.kingpoint.plugins.android.AdLoader;
import ads.kingpoint.plugins.android.KPAd;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;

public final class PangleBannerLoadListener implements PAGBannerAdLoadListener {

    public final PangleBannerAd ad;
    public final AdLoader dispatcher;

    public PangleBannerLoadListener(AdLoader dispatcher, PangleBannerAd ad) {
        super();
        this.ad = ad;
        this.dispatcher = dispatcher;
    }

    @Override
    public void onAdLoaded(PAGBannerAd pagBannerAd) {
        if (pagBannerAd != null) {
            // The interaction listener is attached before onAdLoaded, so impressions or clicks
            // after the load are forwarded.
            pagBannerAd.setAdInteractionListener(new PangleBannerInteractionListener(dispatcher, ad));
        }

        if (pagBannerAd != null) {
            // The view is set before the dispatcher is told the ad is loaded, so the dispatcher
            // can use it right away.
            ad.view = pagBannerAd.getBannerView();
            dispatcher.onAdLoaded(ad);
        }
    }

    @Override
    public void onError(int code, String message) {
        // These error codes get one more attempt before failing.
        if (code == 10002 || code == -2) {
            // Only the first such error is swallowed: the retry count goes from 0 to 1, the
            // dispatcher is stored as the load manager, and no failure is reported; a second error
            // with the same code falls through.
            if (ad.getRetryCount() == 0) {
                ad.setRetryCount(ad.getRetryCount() + 1);
                ad.setLoadManager(dispatcher);
                return;
            }
        }

        // The SDK error code is kept as given, and a null message becomes an empty string.
        dispatcher.onAdFailedToLoad(new KPAd.LoadAdError(code, "Pangle", message != null ? message : ""), ad);
    }
}
