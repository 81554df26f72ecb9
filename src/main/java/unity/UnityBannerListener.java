/*
 * Adapts Unity banner view callbacks to the shared AdLoader for one banner ad, which may be null
 * and is passed on as given. Click, load failure and load each call the base listener first and
 * then the dispatcher.
 */
package unity;

import ads.kingpoint.plugins.android.AdLoader;
import ads.kingpoint.plugins.android.KPAd;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import org.jetbrains.annotations.Nullable;

public final class UnityBannerListener extends BannerView.Listener {

    public final UnityBannerAd ad;
    public final AdLoader dispatcher;

    public UnityBannerListener(AdLoader dispatcher, @Nullable UnityBannerAd ad) {
        super();
        this.dispatcher = dispatcher;
        this.ad = ad;
    }

    @Override
    public void onBannerClick(@Nullable BannerView bannerView) {
        super.onBannerClick(bannerView);
        dispatcher.onAdClicked(ad);
    }

    @Override
    public void onBannerFailedToLoad(@Nullable BannerView bannerView, @Nullable BannerErrorInfo bannerErrorInfo) {
        // The base handler runs before the failure is dispatched.
        super.onBannerFailedToLoad(bannerView, bannerErrorInfo);

        String errorMessage = bannerErrorInfo != null ? bannerErrorInfo.errorMessage : null;
        // The error code is the hash code of the error info object, or 0 when there is none, so it
        // identifies that object rather than an error type. A missing message becomes an empty
        // string.
        dispatcher.onAdFailedToLoad(new KPAd.LoadAdError(bannerErrorInfo != null ? bannerErrorInfo.hashCode() : 0, "Unity", errorMessage != null ? errorMessage : ""), ad);
    }

    @Override
    public void onBannerLoaded(@Nullable BannerView bannerView) {
        super.onBannerLoaded(bannerView);
        dispatcher.onAdLoaded(ad);
    }
}
