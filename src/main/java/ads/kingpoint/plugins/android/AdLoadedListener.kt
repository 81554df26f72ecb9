/*
 * Receives every load-side event for an ad: success, failures, limit, daily-limit and auto-retry
 * notices keyed by ad unit id, paid revenue, and the impression, open, click and close events.
 */
package ads.kingpoint.plugins.android

import ads.mediation.AdInitConfig

interface AdLoadedListener {
    fun onAdLoaded(ad: KPAd)
    /**
     * The ad may be null here, unlike onAdFailed, which always gets an ad instance.
     */
    fun onAdFailedToLoad(error: KPAd.LoadAdError, ad: KPAd?, adInitConfig: AdInitConfig?)
    fun onAdFailed(error: KPAd.LoadAdError, ad: KPAd, adInitConfig: AdInitConfig?)
    fun onAdLimit(adUnitId: String, adInitConfig: AdInitConfig?)
    fun onAdDailyLimit(adUnitId: String, adInitConfig: AdInitConfig?)
    /**
     * AdRetryCheckTask calls this with an empty string as the ad unit id.
     */
    fun onAdAutoRetry(adUnitId: String, adInitConfig: AdInitConfig?)
    fun onPaidEvent(sourceName: String, value: Double, currencyCode: String)
    fun onAdImpression()
    fun onAdOpened()
    fun onAdClicked()
    fun onAdSwipeGestureClicked()
    fun onAdClosed()
}
