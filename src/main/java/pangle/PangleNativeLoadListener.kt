/*
 * Handles the result of a Pangle native load for one PangleNativeAd. Errors 10002 and -2 reload
 * once through setLoadManager while retryCount is zero. Every other error, or a repeat failure, is
 * reported to the loader as a LoadAdError.
 */
package pangle

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener

class PangleNativeLoadListener(
    private val nativeAd: PangleNativeAd,
    private val adLoadManager: AdLoader
) : PAGNativeAdLoadListener {
    override fun onAdLoaded(ad: PAGNativeAd) {
        // The view is built and stored before onAdLoaded, so the loader can already read it
        // through getView. null is passed as the factory's second argument.
        nativeAd.view = nativeAd.adFactory.createPangleNativeAd(ad, null)
        adLoadManager.onAdLoaded(nativeAd)
    }

    override fun onError(code: Int, message: String) {
        // Retry once on these error codes before reporting the failure
        if (code == 10002 || code == -2) {
            if (nativeAd.retryCount == 0) {
                nativeAd.retryCount++
                nativeAd.setLoadManager(adLoadManager)
                return
            }
        }
        adLoadManager.onAdFailedToLoad(KPAd.LoadAdError(code, "Pangle", message), nativeAd)
    }
}
