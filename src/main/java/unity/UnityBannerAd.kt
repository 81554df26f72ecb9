/*
 * Wraps a Unity Ads banner as a mediation ad. The view is created and its load is started only
 * when a load manager is attached, and load results reach that manager through
 * UnityBannerListener.
 */
package unity

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.BannerSize
import ads.kingpoint.plugins.android.pojo.adapters.AdUnity
import ads.mediation.UnityAd
import android.app.Activity
import android.view.View
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

class UnityBannerAd(adUnitId: String, private val size: BannerSize, adAdapter: AdUnity, private val activity: Activity) : UnityAd(adUnitId, adAdapter) {
    private var bannerView: BannerView? = null
    override fun setLoadManager(adLoadManager: AdLoader) {
        super.setLoadManager(adLoadManager)
        // The banner's width and height come directly from the requested BannerSize. getView
        // returns null until this runs, and again after dispose.
        bannerView = BannerView(activity, adUnitId, UnityBannerSize(size.width, size.height))
        bannerView!!.listener = UnityBannerListener(adLoadManager, this)
        bannerView!!.load()
    }

    override fun getView(): View? {
        return bannerView
    }

    override fun dispose() {
        bannerView?.destroy()
        bannerView = null
    }
}
