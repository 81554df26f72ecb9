package app.ads.inmobi

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd
import android.util.Log
import android.widget.RelativeLayout
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.listeners.BannerAdEventListener

/**
 * Forwards banner events to the load manager. layout is the container that holds the banner, and
 * it becomes the ad's view once loading succeeds.
 */
class InMobiBannerListener(private val bannerAd: InMobiBannerAd,private val layout:RelativeLayout, private val loadManager: AdLoader) : BannerAdEventListener() {

    override fun onAdClicked(p0: InMobiBanner, p1: MutableMap<Any, Any>?) {
        super.onAdClicked(p0, p1)
        loadManager.onAdClicked(bannerAd)
        Log.d("cle--", "onAdClicked: ")
    }

    override fun onAdDismissed(p0: InMobiBanner) {
        super.onAdDismissed(p0)
        Log.d("cle--", "onAdDismissed: ")
    }

    override fun onAdDisplayed(p0: InMobiBanner) {
        super.onAdDisplayed(p0)
        Log.d("cle--", "onAdDisplayed: ")
    }

    /**
     * Fetch failure is only logged. Failure is reported only from onAdLoadFailed.
     */
    override fun onAdFetchFailed(p0: InMobiBanner, p1: InMobiAdRequestStatus) {
        super.onAdFetchFailed(p0, p1)
        Log.d("cle--", "onAdFetchFailed: ")
    }

    override fun onAdFetchSuccessful(p0: InMobiBanner, p1: AdMetaInfo) {
        super.onAdFetchSuccessful(p0, p1)
        Log.d("cle--", "onAdFetchSuccessful: ")
        // Fetch success publishes the layout; only load success reports onAdLoaded, so one load
        // reaches the load manager once.
        bannerAd.layout = layout
    }

    override fun onAdImpression(p0: InMobiBanner) {
        super.onAdImpression(p0)
        loadManager.onAdImpression(bannerAd)
        Log.d("cle--", "onAdImpression: ")
    }

    override fun onAdLoadFailed(p0: InMobiBanner, p1: InMobiAdRequestStatus) {
        super.onAdLoadFailed(p0, p1)
        Log.d("cle--", "onAdLoadFailed: ")
        // No numeric code is passed, so failures always report code 0, and a null message becomes
        // empty.
        val adError = KPAd.LoadAdError(0, "InMobi", p1.message?:"")
        loadManager.onAdFailedToLoad(adError, bannerAd)
    }

    override fun onAdLoadSucceeded(p0: InMobiBanner, p1: AdMetaInfo) {
        super.onAdLoadSucceeded(p0, p1)
        Log.d("cle--", "onAdLoadSucceeded: InMobiBanner")
        bannerAd.layout = layout
        loadManager.onAdLoaded(bannerAd)
    }

    override fun onRequestPayloadCreated(p0: ByteArray?) {
        super.onRequestPayloadCreated(p0)
        Log.d("cle--", "onRequestPayloadCreated: ")
    }

    override fun onRequestPayloadCreationFailed(p0: InMobiAdRequestStatus) {
        super.onRequestPayloadCreationFailed(p0)
        Log.d("cle--", "onRequestPayloadCreationFailed: ")
    }

    override fun onRewardsUnlocked(p0: InMobiBanner, p1: MutableMap<Any, Any>?) {
        super.onRewardsUnlocked(p0, p1)
        Log.d("cle--", "onRewardsUnlocked: ")
    }

    override fun onUserLeftApplication(p0: InMobiBanner) {
        super.onUserLeftApplication(p0)
        Log.d("cle--", "onUserLeftApplication: ")
    }
}
