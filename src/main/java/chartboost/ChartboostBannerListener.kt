/*
 * Relays the banner's Chartboost callbacks to the load manager. Clicks and impressions pass
 * straight through. A load with a CacheError becomes a failure with code 0 and the error's string
 * form. A load without one publishes the layout to the ad and then shows the banner. Show-request
 * and shown events are only logged.
 */
package chartboost

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd

import android.util.Log
import android.widget.RelativeLayout

import com.chartboost.sdk.callbacks.BannerCallback
import com.chartboost.sdk.events.CacheError
import com.chartboost.sdk.events.CacheEvent
import com.chartboost.sdk.events.ClickError
import com.chartboost.sdk.events.ClickEvent
import com.chartboost.sdk.events.ImpressionEvent
import com.chartboost.sdk.events.ShowError
import com.chartboost.sdk.events.ShowEvent

class ChartboostBannerListener constructor(private val ad: ChartboostBannerAd,
                                           private val loadManager: AdLoader,
                                           private val layout: RelativeLayout): BannerCallback {
    override fun onAdClicked(event: ClickEvent, error: ClickError?) {
        Log.d(ad.logTag, "onAdClicked: ")
        loadManager.onAdClicked(ad)
    }

    override fun onAdLoaded(event: CacheEvent, error: CacheError?) {
        Log.d(ad.logTag, "onAdLoaded: event:${event}, error=${error}")
        if (error!=null){
            loadManager.onAdFailedToLoad(KPAd.LoadAdError(0,"Chartboost","${error}"), ad)
        } else {
            // The layout is stored before onAdLoaded runs, so getView already returns it if the
            // load manager asks during that call; the banner is shown only after the manager has
            // been told.
            ad.layout = layout
            loadManager.onAdLoaded(ad)
            val banner = ad.banner
            banner!!.show()
        }
    }

    override fun onAdRequestedToShow(event: ShowEvent) {
        Log.d(ad.logTag, "onAdRequestedToShow: ")
    }

    override fun onAdShown(event: ShowEvent, error: ShowError?) {
        Log.d(ad.logTag, "onAdShown: ")
    }

    override fun onImpressionRecorded(event: ImpressionEvent) {
        Log.d(ad.logTag, "onImpressionRecorded: ")
        loadManager.onAdImpression(ad)
    }
}
