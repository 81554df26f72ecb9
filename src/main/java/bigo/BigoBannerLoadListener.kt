/*
 * Handles the result of one banner load. On success it wires the ad into BigoBannerAd and the
 * container, then reports the load; on failure it reports a load error.
 */
package bigo

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd
import android.util.Log
import android.widget.RelativeLayout
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.BannerAd

class BigoBannerLoadListener(val bannerAd: BigoBannerAd, val loadManager: AdLoader, val container: RelativeLayout) :
    AdLoadListener<BannerAd> {
    override fun onAdLoaded(ad: BannerAd) {
        Log.d(bannerAd.logTag, "onAdLoaded: ")
        bannerAd.container = container
        bannerAd.bannerAd = ad
        ad.setAdInteractionListener(BigoBannerInteractionListener(bannerAd, loadManager))
        // The ad view is attached before the AdLoader hears of the load, so getView already
        // returns a filled container at that point.
        container.addView(bannerAd.bannerAd!!.adView())
        loadManager.onAdLoaded(bannerAd)
    }

    override fun onError(error: AdError) {
        Log.d(bannerAd.logTag, "onError: ${error.code}-${error.message}")
        loadManager.onAdFailedToLoad(KPAd.LoadAdError(0, "Bigo", error.message), bannerAd)
    }
}
