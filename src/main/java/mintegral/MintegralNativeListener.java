/*
 * Adapts Mintegral native-advanced callbacks to the shared AdLoader for one wrapped native ad. A
 * successful load first copies the SDK's view onto the ad and then reports it as loaded. A failed
 * load is reported with code 0. Clicks go to the dispatcher, and the impression is reported from
 * showFullScreen. Impression logging, leave-app, full-screen close and close are ignored.
 */
package mintegral;

import ads.kingpoint.plugins.android.AdLoader;
import ads.kingpoint.plugins.android.KPAd;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.NativeAdvancedAdListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MintegralNativeListener implements NativeAdvancedAdListener {

    public final AdLoader dispatcher;
    public final MintegralNativeAd ad;

    public MintegralNativeListener(AdLoader dispatcher, MintegralNativeAd ad) {
        super();
        this.dispatcher = dispatcher;
        this.ad = ad;
    }

    @Override
    public void onLoadSuccessed(@NotNull MBridgeIds mBridgeIds) {
        // The view is stored before onAdLoaded so the dispatcher can read it; with no native
        // handler the stored view is null.
        ad.setNativeView(ad.getNativeHandler() != null ? ad.getNativeHandler().getAdViewGroup() : null);
        dispatcher.onAdLoaded(ad);
    }

    @Override
    public void onLoadFailed(@NotNull MBridgeIds mBridgeIds, @Nullable String message) {
        // The error code is fixed at 0, and a null message becomes an empty string.
        dispatcher.onAdFailedToLoad(new KPAd.LoadAdError(0,"Mintegral", message != null ? message : ""), ad);
    }

    @Override
    public void onLogImpression(@NotNull MBridgeIds mBridgeIds) {

    }

    @Override
    public void onClick(@NotNull MBridgeIds mBridgeIds) {
        dispatcher.onAdClicked(ad);
    }

    @Override
    public void onLeaveApp(@NotNull MBridgeIds mBridgeIds) {

    }

    @Override
    public void showFullScreen(@NotNull MBridgeIds mBridgeIds) {
        // The impression is counted here because onLogImpression is empty, so moving this call
        // could count the impression twice or not at all.
        dispatcher.onAdImpression(ad);
    }

    @Override
    public void closeFullScreen(@NotNull MBridgeIds mBridgeIds) {
    }

    @Override
    public void onClose(@NotNull MBridgeIds mBridgeIds) {
    }
}
