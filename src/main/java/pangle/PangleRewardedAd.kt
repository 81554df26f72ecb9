/*
 * Wraps a Pangle rewarded ad for the shared loader and for full-screen showing. setLoadManager
 * posts a load to the activity's UI thread. PangleRewardedLoadListener stores the result in
 * rewardedAd. show attaches a PangleRewardedInteractionListener, which forwards impression, click,
 * reward and dismiss events, and then displays the ad. Until a load succeeds, or after dispose,
 * show fails through the callback with error code 0.
 */
package pangle

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.FullScreenContentCallback
import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.PangleOverlayAd
import ads.kingpoint.plugins.android.pojo.adapters.AdPangle

import android.app.Activity
import android.util.Log

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest

class PangleRewardedAd(adUnitId: String, adAdapter: AdPangle, private val activity: Activity) :
    PangleOverlayAd(adUnitId, adAdapter) {
    companion object {
        fun loadRewardedAd(
            pangleAd: PangleRewardedAd,
            request: PAGRewardedRequest,
            adLoadManager: AdLoader
        ) {
            PAGRewardedAd.loadAd(
                pangleAd.adUnitId,
                request,
                PangleRewardedLoadListener(pangleAd, adLoadManager)
            )
        }
    }

    /**
     * Volatile, so the ad written by the load listener is visible to show and dispose on other
     * threads.
     */
    @Volatile
    public var rewardedAd: PAGRewardedAd? = null

    override fun setLoadManager(adLoadManager: AdLoader) {
        super.setLoadManager(adLoadManager)
        val request = PAGRewardedRequest()
        // Each call builds a new request. The one retry from the load listener re-enters here as
        // well.
        activity.runOnUiThread {
            loadRewardedAd(this, request, adLoadManager)
        }
    }

    override fun dispose() {
        rewardedAd = null
    }


    override fun show(callback: FullScreenContentCallback?, activity: Activity?) {
        if (rewardedAd == null) {
            Log.e(
                "FlutterRewardedAd",
                "Error showing rewarded - the rewarded ad wasn't loaded yet."
            )
            callback?.onAdFailedToShowFullScreenContent(KPAd.AdError(0, "Pangle", "ad not loaded"))
            return
        }
        // A new interaction listener is attached on every show, before show itself, so this
        // showing's events reach this callback.
        rewardedAd!!.setAdInteractionListener(PangleRewardedInteractionListener(callback, this))
        // Uses the activity passed to show, not the one held for loading.
        rewardedAd!!.show(activity)
    }

    override fun setImmersiveMode(immersiveModeEnabled: Boolean) {

    }
}
