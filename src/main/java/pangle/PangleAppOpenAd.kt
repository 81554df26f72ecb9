/*
 * Wraps a Pangle app-open ad so the shared loader can load it and a caller can show it full
 * screen. Setting a load manager starts a load on the activity's UI thread.
 * PangleAppOpenLoadListener then stores the loaded PAGAppOpenAd in ad and reports back. show
 * attaches a PangleAppOpenListener and displays the ad. After dispose, or before any successful
 * load, show reports an "ad not loaded" error with code 0 instead.
 */
package pangle

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.FullScreenContentCallback
import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.PangleOverlayAd
import ads.kingpoint.plugins.android.pojo.adapters.AdPangle

import android.app.Activity
import android.util.Log

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest

class PangleAppOpenAd(
    adUnitId: String,
    adAdapter: AdPangle,
    private val activity: Activity
) : PangleOverlayAd(adUnitId, adAdapter) {
    companion object {
        fun loadAppOpenAd(
            pangleAd: PangleAppOpenAd,
            request: PAGAppOpenRequest,
            adLoadManager: AdLoader
        ) {
            PAGAppOpenAd.loadAd(pangleAd.adUnitId, request, PangleAppOpenLoadListener(pangleAd, adLoadManager))
        }
    }
    /**
     * Volatile, so the value written by the load listener is visible to show and dispose on
     * whatever thread calls them.
     */
    @Volatile
    public var ad: PAGAppOpenAd? = null

    override fun dispose() {
        ad = null
    }

    override fun show(callback: FullScreenContentCallback?, activity: Activity?) {
        if (ad == null) {
            Log.e("FlutterRewardedAd", "Error showing rewarded - the rewarded ad wasn't loaded yet.")
            callback?.onAdFailedToShowFullScreenContent(KPAd.AdError(0, "Pangle", "ad not loaded"))
            return
        }
        // The listener is set before show so that events from this showing reach the callback and
        // the wrapper.
        ad!!.setAdInteractionListener(PangleAppOpenListener(callback, this))
        ad!!.show(activity)

    }

    override fun setImmersiveMode(immersiveModeEnabled: Boolean) {

    }

    override fun setLoadManager(adLoadManager: AdLoader) {
        super.setLoadManager(adLoadManager)
        val request = PAGAppOpenRequest()
        // The load is posted to the UI thread. The load listener calls setLoadManager again for
        // its single retry, so a retry also goes through here.
        activity.runOnUiThread {
            loadAppOpenAd(this, request, adLoadManager)
        }
    }

}
