/*
 * Wraps a Bigo reward video as a full-screen ad. setLoadManager builds a request for adUnitId and
 * starts a load whose BigoRewardLoadListener stores rewardedAd. show needs that ad: it stores the
 * caller's callback for BigoRewardInteractionListener and starts playback. Rewards, dismissal,
 * impressions and display errors reach the callback through that listener.
 */
package bigo

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.BigoOverlayAd
import ads.kingpoint.plugins.android.FullScreenContentCallback
import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.adapters.AdBigo
import android.app.Activity
import android.content.Context
import android.util.Log
import sg.bigo.ads.api.RewardVideoAd
import sg.bigo.ads.api.RewardVideoAdLoader
import sg.bigo.ads.api.RewardVideoAdRequest
import sg.bigo.ads.controller.loader.AbstractAdLoader

class BigoRewardedAd(
    adUnitId: String,
    adAdapter: AdBigo,
    context: Context,
    activity: Activity
) : BigoOverlayAd(adUnitId, adAdapter) {
    /**
     * Both reward listeners use this as their log tag.
     */
    val logTag = "cle--BigoRewardedAd"

    override fun setLoadManager(adLoadManager: AdLoader) {
        super.setLoadManager(adLoadManager)
        Log.d(logTag, "load: ")
        val request: RewardVideoAdRequest? =
            RewardVideoAdRequest.Builder().withSlotId(adUnitId).build()

        /**
         * Create a rewardedVideo Ad Loader
         */
        val rewardedVideoAdLoader: AbstractAdLoader =
            RewardVideoAdLoader.Builder().withAdLoadListener(BigoRewardLoadListener(this, adLoadManager)).build()
        rewardedVideoAdLoader.loadAd(request)
    }

    override fun dispose() {

    }

    override fun setImmersiveMode(immersive: Boolean) {

    }

    /**
     * Null until BigoRewardLoadListener receives a loaded ad.
     */
    var rewardedAd: RewardVideoAd? = null
    /**
     * Replaced on each show call that finds a loaded ad; after that, the earlier callback receives
     * no more events.
     */
    var fullScreenCallback: FullScreenContentCallback? = null
    override fun show(fullScreenCallback: FullScreenContentCallback?, activity: Activity?) {
        // With no loaded ad, show logs and reports the failure; the callback is not stored.
        if (null == rewardedAd) {
            Log.d(logTag, "show: error")
            fullScreenCallback?.onAdFailedToShowFullScreenContent(KPAd.AdError(0, "Bigo", "ad not loaded"))
            return
        }
        this.fullScreenCallback = fullScreenCallback
        rewardedAd?.show()
    }
}
