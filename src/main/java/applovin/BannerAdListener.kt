/*
 * Turns MAX banner view callbacks into AdLoader calls for one ApplovinBannerAd. Load success,
 * display and click map to onAdLoaded, onAdImpression and onAdClicked. A load failure is either
 * retried once through loadBanner or reported as a LoadAdError tagged "Applovin".
 */
package applovin

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError

/**
 * Relays banner view events to the loader. Expand, collapse, hide and display failures are
 * ignored.
 */
class BannerAdListener(val loadManager: AdLoader, val bannerAd: ApplovinBannerAd) : MaxAdViewAdListener {
    override fun onAdExpanded(ad: MaxAd?) {

    }

    override fun onAdCollapsed(ad: MaxAd?) {

    }

    override fun onAdDisplayed(ad: MaxAd?) {
        loadManager.onAdImpression(bannerAd)
    }

    override fun onAdHidden(ad: MaxAd?) {

    }

    override fun onAdClicked(ad: MaxAd?) {
        loadManager.onAdClicked(bannerAd)
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        // Traced: a first -1000 with retryCount 0 sets the count to 1 and reloads. A second -1000
        // then skips the retry and is reported with code -1000 and the MaxError message. Any other
        // code is reported at once.
        if(error != null) {
            // Network errors (-1000, -1001) get a single retry
            if(error.code == -1000 || error.code == -1001) {
                // retryCount is never reset here, so only the first network failure retries and
                // later ones are reported.
                if(bannerAd.retryCount == 0) {
                    bannerAd.retryCount++
                    bannerAd.loadBanner(loadManager)
                    // loadBanner replaces the view and listener, so the retried outcome arrives
                    // through a new listener.
                    return
                }
            }
            loadManager.onAdFailedToLoad(KPAd.LoadAdError(error.code, "Applovin", error.message), bannerAd)
        } else {
            // Without a MaxError the code is 0 and the unit id is used as the message.
            loadManager.onAdFailedToLoad(KPAd.LoadAdError(0, "Applovin", adUnitId ?: ""), bannerAd)
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {

    }

    override fun onAdLoaded(ad: MaxAd?) {
        // After a retry, the new listener reports here, so the loader sees only this success and
        // never hears of the first failure.
        loadManager.onAdLoaded(bannerAd)
    }
}
