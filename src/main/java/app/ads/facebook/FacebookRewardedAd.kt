/*
 * Loads and shows a Meta rewarded video as a full-screen overlay ad: setLoadManager swaps in a
 * fresh RewardedVideoAd and posts the load to the activity's UI thread, show stores the caller's
 * callback and plays the video, and FacebookRewardedAdListener reads that callback through
 * getCallback to report reward and close events. dispose destroys and drops the ad, so a later
 * show reports a failure.
 */
package app.ads.facebook

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.FacebookOverlayAd
import ads.kingpoint.plugins.android.FullScreenContentCallback
import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.adapters.AdFacebook
import android.app.Activity
import android.content.Context
import android.util.Log
import com.facebook.ads.RewardedVideoAd
import com.facebook.ads.RewardedVideoAdListener

class FacebookRewardedAd(adUnitId: String, context: Context, adAdapter: AdFacebook, private val activity: Activity) : FacebookOverlayAd(adUnitId, adAdapter) {
    private val context: Context
    private var callback: ads.kingpoint.plugins.android.FullScreenContentCallback? = null
    /**
     * Volatile because it is written on the thread calling setLoadManager or dispose and read by
     * the load posted to the UI thread.
     */
    @Volatile
    private var rewardedVideoAd: RewardedVideoAd? = null
    override fun setLoadManager(adLoadManager: AdLoader) {
        super.setLoadManager(adLoadManager)
        // Destroys the ad from any earlier load, including the one that a retry from
        // FacebookRewardedAdListener replaces.
        rewardedVideoAd?.destroy()
        rewardedVideoAd = RewardedVideoAd(context, adUnitId)
        val listener: RewardedVideoAdListener = FacebookRewardedAdListener(this, adLoadManager)
        activity.runOnUiThread { loadRewardedVideo(this, listener) }
    }

    override fun dispose() {
        rewardedVideoAd?.destroy()
        rewardedVideoAd = null
    }

    /**
     * Does nothing; the flag has no effect on this ad.
     */
    override fun setImmersiveMode(immersiveModeEnabled: Boolean) {}
    override fun show(
        callback: ads.kingpoint.plugins.android.FullScreenContentCallback?,
        activity: Activity?
    ) {
        // Without a loaded ad, show logs and reports the failure to the callback.
        if (rewardedVideoAd == null) {
            Log.e("FlutterRewardedAd", "Error showing rewarded - the rewarded ad wasn't loaded yet.")
            callback?.onAdFailedToShowFullScreenContent(KPAd.AdError(0, "Meta", "ad not loaded"))
            return
        }
        // Stored before show so the listener's reward and close events reach this caller; a later
        // show replaces it.
        this.callback = callback
        rewardedVideoAd!!.show()
    }

    fun getCallback(): ads.kingpoint.plugins.android.FullScreenContentCallback? {
        return callback
    }

    fun getRewardedVideoAd(): RewardedVideoAd? {
        return rewardedVideoAd
    }

    companion object {
        private fun loadRewardedVideo(rewardedAd: FacebookRewardedAd, rewardedVideoAdListener: RewardedVideoAdListener) {
            // Disposed before this posted load ran: nothing to load.
            val videoAd = rewardedAd.getRewardedVideoAd() ?: return
            videoAd.loadAd(
                videoAd.buildLoadAdConfig()
                    .withAdListener(rewardedVideoAdListener).build()
            )
        }
    }

    init {
        this.context = context
    }
}
