/*
 * Maps each native ad callback to the matching AdLoader call, with the FacebookNativeAd as the
 * subject. Unlike FacebookBannerAdListener, no error code triggers a retry.
 */
package app.ads.facebook

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener

/**
 * The native ad's Meta listener: a failure goes straight to the load manager, which moves on to the
 * next network.
 */
class FacebookNativeAdListener(private val nativeAd: FacebookNativeAd, private val loadManager: AdLoader) : NativeAdListener {
    override fun onError(ad: Ad?, error: AdError?) {
        // A null error is reported as code 0 with an empty message, tagged "Meta" like the banner
        // listener's errors.
        val adError = KPAd.LoadAdError(error?.errorCode ?: 0, "Meta", error?.getErrorMessage() ?: "")
        loadManager.onAdFailedToLoad(adError, nativeAd)
    }

    override fun onAdLoaded(ad: Ad) {
        loadManager.onAdLoaded(nativeAd)
    }

    override fun onAdClicked(ad: Ad) {
        loadManager.onAdClicked(nativeAd)
    }

    override fun onLoggingImpression(ad: Ad) {
        loadManager.onAdImpression(nativeAd)
    }
}
