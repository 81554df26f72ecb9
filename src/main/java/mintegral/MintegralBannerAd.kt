/*
 * Wraps a Mintegral banner view as a MintegralAd. Nothing is created at construction;
 * setLoadManager builds the view, attaches a listener and starts the load. getView hands the view
 * out, and dispose releases it. Whether a bid token was supplied decides which load call is made.
 */
package mintegral

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.BannerSize.BANNER
import ads.kingpoint.plugins.android.BannerSize.FULL_BANNER
import ads.kingpoint.plugins.android.BannerSize.LARGE_BANNER
import ads.kingpoint.plugins.android.BannerSize.LEADERBOARD
import ads.kingpoint.plugins.android.BannerSize.MEDIUM_RECTANGLE
import ads.kingpoint.plugins.android.pojo.adapters.AdMintegral
import ads.mediation.MintegralAd

import android.content.Context
import android.view.View

import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView

internal class MintegralBannerAd(
    adUnitId: String,
    bannerSize: ads.kingpoint.plugins.android.BannerSize,
    private val adPlacementId: String,
    private val context: Context,
    adAdapter: AdMintegral,
    private val adToken: String?,
) : MintegralAd(adUnitId,adAdapter) {
    /**
     * The when has no else branch, so any new constant added to the plugin's BannerSize needs a
     * branch here or the code will not compile. Every branch currently builds BannerSize(4, 320,
     * 50).
     */
    private val size:BannerSize = when(bannerSize) {
        BANNER -> BannerSize(4, 320, 50)
        LARGE_BANNER -> BannerSize(4, 320, 50)
        MEDIUM_RECTANGLE -> BannerSize(4, 320, 50)
        FULL_BANNER -> BannerSize(4, 320, 50)
        LEADERBOARD -> BannerSize(4, 320, 50)
    }

    /**
     * This is null before setLoadManager and after dispose, and getView returns it as is in both
     * cases.
     */
    private var bannerView:MBBannerView? = null
    override fun setLoadManager(adLoadManager: AdLoader) {
            super.setLoadManager(adLoadManager)
            bannerView = MBBannerView(context)
            bannerView?.init(size, adPlacementId, adUnitId)
            // The listener is attached before either load call, so load results reach it and the
            // AdLoader.
            bannerView?.setBannerAdListener(MintegralBannerListener(adLoadManager, this))
            // A non-null token loads the bid response; null falls back to a plain load.
            if (adToken != null) {
                bannerView?.loadFromBid(adToken)
            } else {
                bannerView?.load()
            }
        }

    override fun dispose() {
        // The null check and reset make repeated dispose calls release the view only once.
        if (bannerView!=null) {
            bannerView?.release()
            bannerView = null
        }
    }

    override fun getView(): View? {
        return bannerView
    }
}
