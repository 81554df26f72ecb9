/*
 * Wraps an AdMob banner. Each load builds a new AdView from the holder's context, sized from the
 * BannerSize fixed at construction, and attaches a PaidEventHandler and a BannerAdListener tied to
 * this wrapper and the given AdLoader. The listener may call loadAd again for its single retry,
 * which replaces the view. getView exposes the current AdView, and dispose destroys it.
 */
package admob

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.BannerSize
import ads.kingpoint.plugins.android.pojo.adapters.AdAdmob
import ads.mediation.AdmobAd
import ads.mediation.IntPair

import android.view.View

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class BannerAdWrapper(
    adUnitId: String,
    private val request: AdRequestConfig,
    placementSize: BannerSize,
    private val contextHolder: BannerContextHolder,
    adAdapter: AdAdmob
) : AdmobAd(adUnitId, adAdapter) {

    /**
     * Null before the first load and after dispose. BannerAdListener checks this field before it
     * reports a load.
     */
    var adView: AdView? = null

    /**
     * The size is copied once from the enum, so a retry asks for the same width and height as the
     * first load.
     */
    private val size = IntPair(placementSize.width, placementSize.height)

    /**
     * Setting the load manager starts a new load rather than just storing the value.
     */
    override fun setLoadManager(adLoadManager: AdLoader) {
        loadAd(adLoadManager)
    }

    fun loadAd(adLoadManager: AdLoader) {
        // Calls the super setter directly so this override's loadAd is not called again.
        super.setLoadManager(adLoadManager)
        // Every call destroys the previous AdView and creates a fresh one, and the field then
        // points to the newest one.
        this.adView?.destroy()
        val adView = AdView(this.contextHolder.context)
        this.adView = adView
        adView.adUnitId = adUnitId
        // Uses the placement's width and height, for example 320 by 50.
        adView.adSize = AdSize(
            this.size.first,
            this.size.second
        )
        adView.onPaidEventListener = PaidEventHandler(this)
        adView.adListener = BannerAdListener(
            adLoadManager,
            this
        )
        adView.loadAd(request.buildRequest(adUnitId))
    }

    override fun dispose() {
        // The view is destroyed and then cleared, so getView() returns null and a repeat dispose()
        // does nothing.
        adView?.apply {
            this.destroy()
            adView = null
        }
    }

    override fun getView(): View? {
        return adView
    }
}
