/*
 * Loads a Pangle banner for one ad unit at a fixed size picked from the requested BannerSize.
 * setLoadManager sends the request with a PangleBannerLoadListener tied to this wrapper. getView
 * hands out whatever is held in view, and dispose drops that reference.
 */
package pangle

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.BannerSize
import ads.kingpoint.plugins.android.pojo.adapters.AdPangle
import ads.mediation.IntPair
import ads.mediation.PangleAd

import android.view.View

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize

class PangleBannerAd(adUnitId: String, size: BannerSize, adAdapter: AdPangle) :
    PangleAd(adUnitId, adAdapter) {
    @JvmField
    var view: View? = null

    override fun getView(): View? = view

    /**
     * Only BANNER maps to 320x50. LARGE_BANNER, MEDIUM_RECTANGLE, FULL_BANNER and LEADERBOARD all
     * request 300x250.
     */
    private val adSize: IntPair = when (size) {
        BannerSize.BANNER -> IntPair(320, 50)
        BannerSize.LARGE_BANNER -> IntPair(300, 250)
        BannerSize.MEDIUM_RECTANGLE -> IntPair(300, 250)
        BannerSize.FULL_BANNER -> IntPair(300, 250)
        BannerSize.LEADERBOARD -> IntPair(300, 250)
    }

    override fun dispose() {
        if (view is View) view = null
    }

    override fun setLoadManager(adLoadManager: AdLoader) {
        super.setLoadManager(adLoadManager)
        // Unlike the app-open and rewarded wrappers, this load runs on the calling thread rather
        // than being posted to an activity's UI thread.
        PAGBannerAd.loadAd(adUnitId, PAGBannerRequest(PAGBannerSize(adSize.first, adSize.second)), PangleBannerLoadListener(adLoadManager, this))
    }
}
