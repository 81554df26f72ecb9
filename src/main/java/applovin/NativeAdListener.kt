/*
 * Forwards AppLovin native-ad load, failure and click events for one ApplovinNativeAd to the
 * AdLoader. The newest loaded ad and its view are kept on the owner.
 */
package applovin

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView

class NativeAdListener(val owner: ApplovinNativeAd, val loadManager: AdLoader) : MaxNativeAdListener() {
    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        // The previously held ad is destroyed through the owner's native loader before the new one
        // replaces it, so the owner keeps at most one loaded ad.
        var oldNativeAd = owner.loadedAd
        if(oldNativeAd != null) {
            owner.nativeAdLoader.destroy(oldNativeAd)
        }
        owner.loadedAd = ad
        owner.adView = nativeAdView
        loadManager.onAdLoaded(owner)
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        // Network errors (-1000, -1001) get a single retry
        if(error.code == -1000 || error.code == -1001) {
            // Only the first network failure is absorbed. Once retryCount is 1, a repeat network
            // failure is reported to the loader.
            if(owner.retryCount == 0) {
                owner.retryCount++
                owner.setLoadManager(loadManager)
                return
            }
        }
        loadManager.onAdFailedToLoad(KPAd.LoadAdError(error.code, "Applovin", error.message), owner)
    }

    override fun onNativeAdClicked(ad: MaxAd) {
        loadManager.onAdClicked(owner)
    }

}
