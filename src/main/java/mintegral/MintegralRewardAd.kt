/*
 * Adapts Mintegral rewarded video to MintegralOverlayAd. setLoadManager creates both a bid handler
 * and a plain handler and gives them one shared listener. It then loads on the UI thread. Because
 * adToken is fixed at construction, load and show always use the same handler: the bid handler
 * when a token exists, and the plain one otherwise. show stores the callback before asking the
 * handler to display.
 */
package mintegral

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.FullScreenContentCallback
import ads.kingpoint.plugins.android.MintegralOverlayAd
import ads.kingpoint.plugins.android.pojo.adapters.AdMintegral

import android.app.Activity
import android.content.Context

import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBRewardVideoHandler

internal class MintegralRewardAd(
    adUnitId: String,
    private val adPlacementId: String,
    private val context: Context,
    adAdapter: AdMintegral,
    private val adToken: String?,
    private val activity: Activity,
) : MintegralOverlayAd(adUnitId,adAdapter) {

    var rewardVideoHandler: MBRewardVideoHandler? = null

    var bidRewardVideoHandler: MBBidRewardVideoHandler? = null

    /**
     * This is set by show and cleared by dispose.
     */
    var callback: FullScreenContentCallback? = null


    /**
     * Only the callback and the plain handler reference are cleared.
     */
    override fun dispose() {
        callback = null
        rewardVideoHandler = null
    }



    /**
     * Empty, so the immersive mode request is ignored for this format.
     */
    override fun setImmersiveMode(immersiveMode: Boolean) {
    }

    companion object {
        /**
         * Either handler may be null, so the safe calls make this a no-op if it runs before
         * setLoadManager.
         */
        fun loadRewardVideo(rewardAd: MintegralRewardAd) {
            if (rewardAd.adToken != null) {
                rewardAd.bidRewardVideoHandler?.loadFromBid(rewardAd.adToken)
            } else {
                rewardAd.rewardVideoHandler?.load()
            }
        }
    }

    override fun show(callback: FullScreenContentCallback?, activity: Activity?) {
        this.callback = callback
        // This follows the same token test as loading, so an ad loaded from a bid is shown from
        // the bid.
        if (adToken != null) {
            bidRewardVideoHandler?.showFromBid()
        } else {
            rewardVideoHandler?.show()
        }
    }

    override fun setLoadManager(adLoadManager: AdLoader) {
            super.setLoadManager(adLoadManager)

            bidRewardVideoHandler = MBBidRewardVideoHandler(context, adPlacementId, adUnitId)
            rewardVideoHandler = MBRewardVideoHandler(context, adPlacementId, adUnitId)
            // A single listener instance serves both handlers, so events look the same whichever
            // path is used.
            val listener = MintegralRewardListener(adLoadManager, this)

            bidRewardVideoHandler?.setRewardVideoListener(listener)
            rewardVideoHandler?.setRewardVideoListener(listener)
            // The load is posted to the UI thread, so it runs after setLoadManager returns.
            activity.runOnUiThread {
                loadRewardVideo(this)
            }
        }
}
