/*
 * Bridges AppLovin MAX events for one app-open ad to the shared AdLoader and to the ad's optional
 * callback. Load, impression and click events go to the loader, with the wrapped ad as the
 * subject. Display, dismiss and show-failure events go only to the callback, and are skipped when
 * it is null.
 */
package applovin

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

internal class AppOpenAdListener(val loadManager: AdLoader, val appOpenAd: ApplovinAppOpenAd) : MaxAdListener {
    override fun onAdLoaded(ad: MaxAd?) {
        loadManager.onAdLoaded(appOpenAd)
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        // The impression is recorded with the loader before the callback hears that the ad was
        // shown.
        loadManager.onAdImpression(appOpenAd)
        appOpenAd.callback?.onAdShowedFullScreenContent()
    }

    override fun onAdHidden(ad: MaxAd?) {
        appOpenAd.callback?.onAdDismissedFullScreenContent()
    }

    override fun onAdClicked(ad: MaxAd?) {
        loadManager.onAdClicked(appOpenAd)
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        if(error != null) {
            // Network errors (-1000, -1001) get a single retry
            if(error.code == -1000 || error.code == -1001) {
                // The first network failure moves retryCount from 0 to 1 and re-attaches the
                // loader instead of reporting. A second network failure sees 1 and falls through
                // to onAdFailedToLoad.
                if(appOpenAd.retryCount == 0) {
                    appOpenAd.retryCount++
                    appOpenAd.setLoadManager(loadManager)
                    return
                }
            }
            loadManager.onAdFailedToLoad(KPAd.LoadAdError(error.code, "Applovin", error.message), appOpenAd)
        } else {
            // With no MaxError, code 0 is reported and the ad unit id, or empty text, fills the
            // message.
            loadManager.onAdFailedToLoad(KPAd.LoadAdError(0, "Applovin", adUnitId ?: ""), appOpenAd)
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        appOpenAd.callback?.onAdFailedToShowFullScreenContent(KPAd.AdError(error?.code ?: 0, "Applovin", error?.message ?: ""))
    }

}
