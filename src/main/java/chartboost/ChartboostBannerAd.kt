/*
 * Wraps a Chartboost banner for the mediation layer. Setting the load manager builds a
 * RelativeLayout, creates the banner with a listener bound to that layout, starts caching and adds
 * the banner to the layout. getView returns the layout field, which stays null until the
 * listener's successful load callback stores the layout.
 */
package chartboost

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.BannerSize
import ads.kingpoint.plugins.android.pojo.adapters.AdChartboost
import ads.mediation.ChartboostAd

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

import com.chartboost.sdk.ads.Banner

class ChartboostBannerAd constructor(adUnitId: String, private val size: BannerSize, val context: Context, adAdapter: AdChartboost):ChartboostAd(adUnitId,adAdapter){

    var layout:RelativeLayout? = null
    /**
     * Assigned in setLoadManager; dispose and the listener's load callback assert it is non-null,
     * so both rely on setLoadManager having run first.
     */
    var banner: Banner? = null
    val logTag = "cle--"

    override fun setLoadManager(adLoadManager: AdLoader) {
        super.setLoadManager(adLoadManager)
        val layout = RelativeLayout(context)
        // The requested size picks Chartboost's nearest banner size; the smaller ones are standard.
        val bannerSize = when (size) {
            BannerSize.MEDIUM_RECTANGLE -> Banner.BannerSize.MEDIUM
            BannerSize.LEADERBOARD -> Banner.BannerSize.LEADERBOARD
            else -> Banner.BannerSize.STANDARD
        }
        banner = Banner(context,adUnitId, bannerSize,ChartboostBannerListener(this,adLoadManager,layout))
        banner!!.cache()
        layout.addView(banner)
    }

    override fun dispose() {
        banner!!.detach()
    }

    override fun getView(): View? {
        return layout
    }
}
