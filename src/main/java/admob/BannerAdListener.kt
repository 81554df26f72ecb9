/*
 * Bridges the AdMob AdListener of one banner AdView to the AdLoader. Clicks, impressions, loads
 * and failures are forwarded with the wrapper as the ad. A network error makes the wrapper reload
 * once, tracked through its retryCount, before any failure is reported. The listener keeps no
 * state of its own.
 */
package admob

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

/**
 * Forwards AdMob banner ad events to the [AdLoader], retrying the load once on a network error.
 *
 * @property adLoadManager The AdLoader that receives the banner ad events.
 * @property adWrapper The banner ad whose events are forwarded.
 */
internal class BannerAdListener(
    private val adLoadManager: AdLoader,
    private val adWrapper: BannerAdWrapper
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        // super runs first, then the click is reported against this wrapper.
        this.adLoadManager.onAdClicked(adWrapper)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // Only the first network error triggers a retry. retryCount goes from 0 to 1 and loadAd
        // builds a fresh AdView and request without reporting a failure. Other errors and any
        // later network error are reported with domain "Admob".
        if (error.code == AdRequest.ERROR_CODE_NETWORK_ERROR) {
            if (this.adWrapper.retryCount == 0){
                this.adWrapper.retryCount++
                this.adWrapper.loadAd(adLoadManager) // retry
                return
            }
        }
        // The AdMob error code and message pass through unchanged; only the domain is added.
        adLoadManager.onAdFailedToLoad(
            error = KPAd.LoadAdError(
                code = error.code,
                message = error.message,
                domain = "Admob"
            ),
            ad = adWrapper
        )

    }

    override fun onAdImpression() {
        // Impressions are forwarded without the adView check that loads go through.
        this.adLoadManager.onAdImpression(adWrapper)
    }

    override fun onAdLoaded() {
        // A load is reported only while adView is set, so a load arriving after dispose() is
        // dropped.
        if (this.adWrapper.adView != null){
            adLoadManager.onAdLoaded(adWrapper)
        }
    }
}
