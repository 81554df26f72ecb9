/*
 * Wraps one AdMob rewarded ad behind the overlay-ad base type. Setting a load manager starts a
 * load on the activity's UI thread. RewardedLoadCallback stores the loaded ad in rewardedAd, and
 * dispose or a dismissal clears it. show attaches a RewardedFullScreenCallback and a reward
 * listener. The reward listener reaches the caller through fullScreenCallback, which show saves
 * first.
 */
package admob

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.AdmobOverlayAd
import ads.kingpoint.plugins.android.FullScreenContentCallback
import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.adapters.AdAdmob
import android.app.Activity
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import mu.KotlinLogging

/**
 * Implementation of [AdmobOverlayAd] for rewarded ads.
 */
class RewardedAdWrapper(
    adUnitId: String,
    private val requestConfig: AdRequestConfig,
    private val contextHolder: ContextHolder,
    adAdapter: AdAdmob,
    private val activity: Activity,
) : AdmobOverlayAd(adUnitId, adAdapter) {

    @Volatile var rewardedAd: RewardedAd? = null
    /**
     * Holds the caller's callback from the latest show, so onRewardEarned can forward the reward;
     * it stays null if show was never called with a loaded ad.
     */
    var fullScreenCallback: FullScreenContentCallback? = null

    /**
     * Each call starts a new load, including the one retry made by RewardedLoadCallback after a
     * network error.
     */
    override fun setLoadManager(adLoadManager: AdLoader) {
        super.setLoadManager(adLoadManager)
        val adLoadCallback = RewardedLoadCallback(this, adLoadManager)

        activity.runOnUiThread {  // move to the main thread
            loadAd(this, adLoadCallback)
        }
    }

    override fun dispose() { rewardedAd = null }

    override fun setImmersiveMode(immersiveModeEnabled: Boolean) {
        when {
            rewardedAd == null -> this.logger.error("Error setting immersive mode in rewarded ad - the rewarded ad wasn't loaded yet.")
            else -> rewardedAd!!.setImmersiveMode(immersiveModeEnabled)
        }
    }

    /**
     * An unloaded ad yields a code-0 failure to the caller rather than an exception. A loaded ad
     * needs a non-null activity.
     */
    override fun show(callback: FullScreenContentCallback?, activity: Activity?) {
        when {
            rewardedAd == null -> {
                this.logger.error("Error showing rewarded - the rewarded ad wasn't loaded yet.")
                callback?.onAdFailedToShowFullScreenContent(KPAd.AdError(0, "Admob", "ad not loaded"))
            }
            else -> {
                // Must be stored before show, because the reward lambda reads it through the
                // wrapper rather than capturing callback.
                fullScreenCallback = callback
                rewardedAd!!.fullScreenContentCallback = RewardedFullScreenCallback(this, callback)
                rewardedAd!!.show(activity!!) { onRewardEarned(this, it) }
            }
        }
    }

    companion object {
        private val logger = KotlinLogging.logger {}

        private fun loadAd(adWrapper: RewardedAdWrapper, adLoadCallback: RewardedAdLoadCallback) {
            val context = adWrapper.contextHolder.context
            val adUnitId = adWrapper.adUnitId
            val request = adWrapper.requestConfig.buildRequest(adUnitId)

            RewardedAd.load(context, adUnitId, request, adLoadCallback)
        }

        /**
         * Converts the SDK reward to the plugin's RewardItem, widening the integer amount to
         * Double; e.g. amount 10 becomes 10.0.
         */
        private fun onRewardEarned(adWrapper: RewardedAdWrapper, rewardItem: RewardItem) {
            adWrapper.fullScreenCallback?.onUserEarnedReward(
                ads.kingpoint.plugins.android.pojo.RewardItem(rewardItem.type, rewardItem.amount.toDouble())
            )
        }
    }
}
