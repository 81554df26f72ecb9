package chartboost

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd

import android.util.Log

import com.chartboost.sdk.callbacks.InterstitialCallback
import com.chartboost.sdk.events.CacheError
import com.chartboost.sdk.events.CacheEvent
import com.chartboost.sdk.events.ClickError
import com.chartboost.sdk.events.ClickEvent
import com.chartboost.sdk.events.DismissEvent
import com.chartboost.sdk.events.ImpressionEvent
import com.chartboost.sdk.events.ShowError
import com.chartboost.sdk.events.ShowEvent

/**
 * Forwards Chartboost interstitial callbacks to the load manager, and dismissal, impression and
 * show failure also to the callback stored by the latest show call.
 */
class ChartboostInterstitialListener constructor(
    private val ad: ChartboostInterstitialAd,
    private val loadManager:AdLoader): InterstitialCallback {
    override fun onAdClicked(event: ClickEvent, error: ClickError?) {
        Log.d(ad.logTag, "onAdClicked: ")
        loadManager.onAdClicked(ad)
    }

    override fun onAdDismiss(event: DismissEvent) {
        Log.d(ad.logTag, "onAdDismiss: ")
        // fullScreenCallback stays null until show is called, so this reaches no callback before
        // then.
        ad.fullScreenCallback?.onAdDismissedFullScreenContent()
    }

    override fun onAdLoaded(event: CacheEvent, error: CacheError?) {
        Log.d(ad.logTag, "onAdLoaded: event:${event}, error=${error}")
        // A non-null CacheError means caching failed; it is reported with code 0 and the error's
        // string form as the message.
        if (error!=null){
            loadManager.onAdFailedToLoad(KPAd.LoadAdError(0,"Chartboost","${error}"),ad)
        } else {
            loadManager.onAdLoaded(ad)
        }
    }

    override fun onAdRequestedToShow(event: ShowEvent) {
        Log.d(ad.logTag, "onAdRequestedToShow: ")
    }

    override fun onAdShown(event: ShowEvent, error: ShowError?) {
        Log.d(ad.logTag, "onAdShown: ")
        // A non-null ShowError means the show failed; it reaches the callback with code 0 and the
        // error's string form.
        if (error != null) ad.fullScreenCallback?.onAdFailedToShowFullScreenContent(KPAd.AdError(0, "Chartboost", "${error}"))
    }

    override fun onImpressionRecorded(event: ImpressionEvent) {
        Log.d(ad.logTag, "onImpressionRecorded: ")
        loadManager.onAdImpression(ad)
        // The load manager hears of the impression first, then the full-screen callback if one is
        // set.
        ad.fullScreenCallback?.onAdImpression()
    }
}
