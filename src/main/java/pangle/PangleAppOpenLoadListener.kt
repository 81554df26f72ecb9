/*
 * Receives the result of a Pangle app-open load for one PangleAppOpenAd. A loaded ad is stored on
 * the wrapper before the loader is told. A null ad is ignored, so nothing is reported. Errors
 * 10002 and -2 trigger one reload while retryCount is still zero. Any other error, or a second
 * failure, goes to onAdFailedToLoad.
 */
package pangle

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener

class PangleAppOpenLoadListener(
    private val appOpenAd: PangleAppOpenAd,
    private val adLoadManager: AdLoader
) : PAGAppOpenAdLoadListener {
    override fun onAdLoaded(ad: PAGAppOpenAd?) {
        ad?.let {
            appOpenAd.ad = it
            adLoadManager.onAdLoaded(appOpenAd)
        }
    }

    override fun onError(code: Int, message: String) {
        // Retry once on these error codes before reporting the failure
        if (code == 10002 || code == -2) {
            if (appOpenAd.retryCount == 0) {
                appOpenAd.retryCount++
                appOpenAd.setLoadManager(adLoadManager)
                return
            }
        }
        adLoadManager.onAdFailedToLoad(KPAd.LoadAdError(code, "Pangle", message), appOpenAd)
    }

}
