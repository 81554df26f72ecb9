/*
 * Translates InMobi banner events for InMobiBannerAd: each override first calls the superclass
 * handler and logs, and only clicks, impressions, load success and load failure reach the
 * AdLoader. Both fetch success and load success publish the container passed in at construction as
 * the ad's layout, which getView returns.
 */
package app.ads.inmobi

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd
import android.util.Log
import android.widget.RelativeLayout
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.listeners.BannerAdEventListener

class InMobiBannerListener(private val bannerAd: InMobiBannerAd,private val layout:RelativeLayout, private val loadManager: AdLoader) : BannerAdEventListener() {

    override fun onAdClicked(ad: InMobiBanner, params: MutableMap<Any, Any>?) {
        super.onAdClicked(ad, params)
        loadManager.onAdClicked(bannerAd)
        Log.d("cle--", "onAdClicked: ")
    }

    override fun onAdDismissed(ad: InMobiBanner) {
        super.onAdDismissed(ad)
        Log.d("cle--", "onAdDismissed: ")
    }

    override fun onAdDisplayed(ad: InMobiBanner) {
        super.onAdDisplayed(ad)
        Log.d("cle--", "onAdDisplayed: ")
    }

    override fun onAdFetchFailed(ad: InMobiBanner, status: InMobiAdRequestStatus) {
        super.onAdFetchFailed(ad, status)
        // A fetch failure is only logged; the load manager hears of failure only through
        // onAdLoadFailed.
        Log.d("cle--", "onAdFetchFailed: ")
    }

    override fun onAdFetchSuccessful(ad: InMobiBanner, info: AdMetaInfo) {
        super.onAdFetchSuccessful(ad, info)
        Log.d("cle--", "onAdFetchSuccessful: ")
        // Fetch success publishes the layout; only load success reports onAdLoaded, so one load
        // reaches the load manager once.
        bannerAd.layout = layout
    }

    override fun onAdImpression(ad: InMobiBanner) {
        super.onAdImpression(ad)
        loadManager.onAdImpression(bannerAd)
        Log.d("cle--", "onAdImpression: ")
    }

    override fun onAdLoadFailed(ad: InMobiBanner, status: InMobiAdRequestStatus) {
        super.onAdLoadFailed(ad, status)
        Log.d("cle--", "onAdLoadFailed: ")
        // The error code is always 0, with the status message or a blank string.
        val adError = KPAd.LoadAdError(0, "InMobi", status.message?:"")
        loadManager.onAdFailedToLoad(adError, bannerAd)
    }

    override fun onAdLoadSucceeded(ad: InMobiBanner, info: AdMetaInfo) {
        super.onAdLoadSucceeded(ad, info)
        Log.d("cle--", "onAdLoadSucceeded: InMobiBanner")
        // Setting layout before onAdLoaded means a load manager that calls getView from that
        // callback already gets the container.
        bannerAd.layout = layout
        loadManager.onAdLoaded(bannerAd)
    }

    /**
     * Payload, reward and leave-application events are only logged; nothing reaches the load
     * manager for them.
     */
    override fun onRequestPayloadCreated(payload: ByteArray?) {
        super.onRequestPayloadCreated(payload)
        Log.d("cle--", "onRequestPayloadCreated: ")
    }

    override fun onRequestPayloadCreationFailed(status: InMobiAdRequestStatus) {
        super.onRequestPayloadCreationFailed(status)
        Log.d("cle--", "onRequestPayloadCreationFailed: ")
    }

    override fun onRewardsUnlocked(ad: InMobiBanner, rewards: MutableMap<Any, Any>?) {
        super.onRewardsUnlocked(ad, rewards)
        Log.d("cle--", "onRewardsUnlocked: ")
    }

    override fun onUserLeftApplication(ad: InMobiBanner) {
        super.onUserLeftApplication(ad)
        Log.d("cle--", "onUserLeftApplication: ")
    }
}
