/*
 * Reports Unity full-screen ad load results to the shared AdLoader for the wrapped ad.
 */
package unity;

import ads.kingpoint.plugins.android.AdLoader;
import ads.kingpoint.plugins.android.KPAd;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import org.jetbrains.annotations.Nullable;

public final class UnityLoadListener implements IUnityAdsLoadListener {

    public final AdLoader dispatcher;
    public final UnityFullScreenAd ad;

    public UnityLoadListener(UnityFullScreenAd ad, AdLoader dispatcher) {
        this.dispatcher = dispatcher;
        this.ad = ad;
    }

    @Override
    public void onUnityAdsAdLoaded(@Nullable String placementId) {
        dispatcher.onAdLoaded(ad);
    }

    @Override
    public void onUnityAdsFailedToLoad(@Nullable String placementId, @Nullable UnityAds.UnityAdsLoadError error, @Nullable String message) {
        // The error enum and placement id are dropped; the code is always 0, and a null message
        // becomes an empty string.
        dispatcher.onAdFailedToLoad(new KPAd.LoadAdError(0,"Unity", message != null ? message : ""), ad);
    }
}
