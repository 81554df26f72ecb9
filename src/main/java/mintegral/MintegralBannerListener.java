/*
 * Translates Mintegral banner SDK callbacks into calls on the shared AdLoader, passing the banner
 * ad given at construction with each call. Load success, load failure, impression and click reach
 * the dispatcher, and impression and click are first logged at debug level. Leave-app, full-screen
 * open and close, and banner close are logged but never reported to the dispatcher.
 */
package mintegral;

import ads.kingpoint.plugins.android.AdLoader;
import ads.kingpoint.plugins.android.KPAd;

import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBridgeIds;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MintegralBannerListener implements BannerAdListener {

    public final MintegralBannerAd ad;
    public final AdLoader dispatcher;

    public MintegralBannerListener(AdLoader dispatcher, MintegralBannerAd ad) {
        super();
        this.dispatcher = dispatcher;
        this.ad = ad;
    }

    @Override
    public void onLoadSuccessed(MBridgeIds mBridgeIds) {
        dispatcher.onAdLoaded(ad);
    }

    @Override
    public void onLoadFailed(@NotNull MBridgeIds mBridgeIds, @Nullable String message) {
        // This callback carries no numeric code, so the error code is fixed at 0, and a null
        // message becomes an empty string.
        dispatcher.onAdFailedToLoad(new KPAd.LoadAdError(0, "Mintegral", message != null ? message : ""), ad);
    }

    @Override
    public void onLogImpression(@NotNull MBridgeIds mBridgeIds) {
        // The event is logged before it is dispatched, so the log entry exists even if the
        // dispatcher call throws.
        ad.getLogger().debug(OnLogImpressionLog.INSTANCE);
        dispatcher.onAdImpression(ad);
    }

    @Override
    public void onClick(@NotNull MBridgeIds mBridgeIds) {
        ad.getLogger().debug(OnClickLog.INSTANCE);
        dispatcher.onAdClicked(ad);
    }

    @Override
    public void onLeaveApp(@NotNull MBridgeIds mBridgeIds) {
        ad.getLogger().debug(OnLeaveAppLog.INSTANCE);
    }

    @Override
    public void showFullScreen(@NotNull MBridgeIds mBridgeIds) {
        ad.getLogger().debug(ShowFullScreenLog.INSTANCE);
    }

    @Override
    public void closeFullScreen(@NotNull MBridgeIds mBridgeIds) {
        ad.getLogger().debug(CloseFullScreenLog.INSTANCE);
    }

    @Override
    public void onCloseBanner(@NotNull MBridgeIds mBridgeIds) {
        ad.getLogger().debug(OnCloseBannerLog.INSTANCE);
    }
}
