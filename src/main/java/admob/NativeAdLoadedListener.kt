/*
 * When an AdMob native ad loads, builds the wrapper's nativeAd with its nativeAdCreator from the
 * loaded ad and the wrapper's adAdapter. It then reports the wrapper to the AdLoader as loaded.
 */
package admob

import ads.kingpoint.plugins.android.AdLoader

import com.google.android.gms.ads.nativead.NativeAd

class NativeAdLoadedListener(
    private val adLoadManager: AdLoader,
    private val adWrapper: NativeAdWrapper
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        adWrapper.nativeAd = adWrapper.nativeAdCreator.createAdmobNativeAd(
            nativeAd = nativeAd,
            adWrapper.adAdapter
        )
        this.adLoadManager.onAdLoaded(
            ad = adWrapper
        )
    }
}
