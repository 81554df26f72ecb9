package mintegral;

import ads.kingpoint.plugins.android.AdLoader;
import ads.kingpoint.plugins.android.KPAd;

import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBridgeIds;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapts Mintegral splash load callbacks to the shared AdLoader. Every event is reported
 * against the same wrapped ad.
 */
public final class MintegralSplashListener implements MBSplashLoadListener {

    public final MintegralSplashAd ad;
    public final AdLoader dispatcher;

    public MintegralSplashListener(MintegralSplashAd ad, AdLoader dispatcher) {
        this.dispatcher = dispatcher;
        this.ad = ad;
    }

    @Override
    public void onLoadFailed(@NotNull MBridgeIds mBridgeIds, @Nullable String message, int reqType) {
        // The SDK's reqType is passed through as the error code. A null message becomes an empty
        // string.
        dispatcher.onAdFailedToLoad(new KPAd.LoadAdError(reqType, "Mintegral", message != null ? message : ""), ad);
    }

    @Override
    public void onLoadSuccessed(@NotNull MBridgeIds mBridgeIds, int reqType) {
        dispatcher.onAdLoaded(ad);
    }

    /**
     * Zoom-out support is not forwarded anywhere.
     */
    @Override
    public void isSupportZoomOut(@NotNull MBridgeIds mBridgeIds, boolean support) {

    }
}
