// Stand-in for the Vungle SDK's Banners: loadBanner(id, config, loadCallback) loads a banner;
// getBanner(id, config, playCallback) gives the loaded banner's view (a placeholder whose click
// reaches onAdClick) and reports start and viewed, or null and a play error when none is loaded.
package com.vungle.warren;

import android.view.View;

import adstub.AdStubs;

import com.vungle.warren.error.VungleException;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class Banners {
    private static final Set<String> banners = new CopyOnWriteArraySet<>();

    private Banners() {
    }

    public static void loadBanner(String placementId, BannerAdConfig config, LoadAdCallback callback) {
        Vungle.load(placementId, banners, callback);
    }

    /**
     * Returns a plain placeholder View, where the SDK's getBanner returns a VungleBanner.
     */
    public static View getBanner(String placementId, BannerAdConfig config, PlayAdCallback callback) {
        if (!banners.contains(placementId) || Vungle.context == null) {
            AdStubs.onMain(() -> callback.onError(placementId, new VungleException(VungleException.AD_UNABLE_TO_PLAY, "Banner is not loaded")));
            return null;
        }
        View view = AdStubs.placeholder(Vungle.context, config.size.width, config.size.height);
        view.setOnClickListener(v -> callback.onAdClick(placementId));
        AdStubs.onMain(() -> {
            callback.onAdStart(placementId);
            callback.onAdViewed(placementId);
        });
        return view;
    }
}
