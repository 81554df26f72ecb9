/*
 * Relays banner events for one FacebookBannerAd to the AdLoader that started it. A failure with
 * code 1000 on the first try restarts the load through the banner's setLoadManager instead of
 * being reported. Any other error, or a second 1000, reaches the loader as a LoadAdError tagged
 * "Meta".
 */
package app.ads.facebook

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener

/**
 * The banner's Meta listener: load, error, impression and click events go to the load manager.
 */
class FacebookBannerAdListener(private val bannerAd: FacebookBannerAd, private val loadManager: AdLoader) : AdListener {
    override fun onError(ad: Ad?, error: AdError?) {
        // Error code 1000 gets one retry, as for the rewarded ad.
        if (error != null && error.errorCode == 1000 && bannerAd.retryCount == 0) {
            bannerAd.retryCount++
            bannerAd.setLoadManager(loadManager)
            return
        }
        // A null error becomes code 0 with an empty message, so the loader always receives a
        // LoadAdError.
        val adError = KPAd.LoadAdError(error?.errorCode ?: 0, "Meta", error?.getErrorMessage() ?: "")
        loadManager.onAdFailedToLoad(adError, bannerAd)
    }

    override fun onAdLoaded(ad: Ad) {
        loadManager.onAdLoaded(bannerAd)
    }

    override fun onAdClicked(ad: Ad) {
        loadManager.onAdClicked(bannerAd)
    }

    override fun onLoggingImpression(ad: Ad) {
        loadManager.onAdImpression(bannerAd)
    }
}
