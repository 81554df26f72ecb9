/*
 * Wraps a Meta banner as a MetaAd: setLoadManager builds an AdView at a fixed 50dp-high size and
 * starts its load, FacebookBannerAdListener passes the load events to the AdLoader, getView hands
 * the AdView to the host, and dispose destroys it.
 */
package app.ads.facebook

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.BannerSize
import ads.kingpoint.plugins.android.pojo.adapters.AdFacebook
import ads.mediation.MetaAd
import android.content.Context
import android.view.View
import com.facebook.ads.AdSize
import com.facebook.ads.AdView

class FacebookBannerAd(adUnitId: String, size: BannerSize, context: Context, adAdapter: AdFacebook) : MetaAd(adUnitId, adAdapter) {
    var adView: AdView? = null
    private val context: Context
    private val adSize: AdSize
    override fun setLoadManager(adLoadManager: AdLoader) {
        super.setLoadManager(adLoadManager)
        val listener = FacebookBannerAdListener(this, adLoadManager)
        adView = AdView(context, adUnitId, adSize)
        // The listener is attached through the load config, so it must exist before loadAd runs;
        // getView returns this AdView as soon as it is assigned, even before the load finishes.
        adView!!.loadAd(adView!!.buildLoadAdConfig().withAdListener(listener).build())
    }

    override fun getView(): View? {
        return adView
    }

    override fun dispose() {
        if (adView != null) {
            adView!!.destroy()
            // After dispose, getView returns null until setLoadManager builds a new AdView.
            adView = null
        }
    }

    init {
        // The requested size is not used; banners always load at 50dp height
        adSize = AdSize.BANNER_HEIGHT_50
        this.context = context
    }
}
