package applovin

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.BannerSize
import ads.kingpoint.plugins.android.pojo.adapters.AdApplovin
import ads.mediation.ApplovinAd

import android.content.Context
import android.view.View

import com.applovin.mediation.ads.MaxAdView
import com.facebook.ads.AdSize

class BannerAd2(
    adUnitId: String,
    size: BannerSize,
    val context: Context,
    adAdapter: AdApplovin
) : ApplovinAd(adUnitId, adAdapter) {

    private var bannerView: MaxAdView? = null;

    init {
        // Facebook's 50dp banner size; the value is not used further
        val adSize: AdSize = AdSize.BANNER_HEIGHT_50
    }

    /**
     * The first load and the listener's retry share loadBanner, so both register the load manager
     * the same way.
     */
    override fun setLoadManager(adLoadManager: AdLoader) {
        loadBanner(adLoadManager)
    }

    fun loadBanner(adLoadManager: AdLoader) {
        super.setLoadManager(adLoadManager)
        // Each call destroys the old view and creates a new one.
        bannerView?.destroy()
        bannerView = MaxAdView(adUnitId, context)

        bannerView?.setListener(BannerAdListener2(adLoadManager, this))
        bannerView?.loadAd()
    }

    override fun getView(): View? {
        return bannerView
    }

    /**
     * The null check makes repeated dispose calls a no-op after the first destroy.
     */
    override fun dispose() {
        if(bannerView != null) {
            bannerView?.destroy()
            bannerView = null
        }
    }
}
