package admob

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

/**
 * Forwards AdMob native ad events to the [AdLoader], retrying the load once on a network error.
 *
 * @property adLoadManager The AdLoader that receives the native ad events.
 * @property adWrapper The native ad whose events are forwarded.
 */
internal class NativeAdListener(
    private val adLoadManager: AdLoader,
    private val adWrapper: NativeAdWrapper
) : AdListener() {

    /**
     * A successful load is reported by NativeAdLoadedListener, not here.
     */
    override fun onAdClicked() {
        super.onAdClicked()
        this.adLoadManager.onAdClicked(
            ad = this.adWrapper
        )
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        if (error.code == AdRequest.ERROR_CODE_NETWORK_ERROR) {
            // Only the first network error triggers a retry, and it is not reported. retryCount
            // becomes 1, so a later failure is reported with domain "Admob".
            if (this.adWrapper.retryCount == 0){
                this.adWrapper.retryCount++
                this.adWrapper.loadAd(adLoadManager) // retry
                return
            }
        }
        this.adLoadManager.onAdFailedToLoad(
            error = KPAd.LoadAdError(
                code = error.code,
                message = error.message,
                domain = "Admob"
            ),
            ad = adWrapper
        )
    }

    override fun onAdImpression() {
        this.adLoadManager.onAdImpression(
            ad = this.adWrapper
        )
    }
}
