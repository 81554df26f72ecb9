/*
 * Adapts AdMob full-screen events for an AppOpenAdWrapper to the plugin's
 * FullScreenContentCallback, which may be null. Clicks, show failures and impressions are also
 * reported to the wrapper's loadManager; dismiss and show events go only to the callback.
 */
package admob

import ads.kingpoint.plugins.android.FullScreenContentCallback
import ads.kingpoint.plugins.android.KPAd

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback as AdmobFullScreenContentCallback

class FullScreenCallbackAdapter(
    private val owner: AppOpenAdWrapper,
    private val callback: FullScreenContentCallback?
 ) : AdmobFullScreenContentCallback() {

    override fun onAdClicked() {
        callback?.onAdClicked()
        owner.loadManager.onAdClicked(owner)
    }

    override fun onAdDismissedFullScreenContent() {
        callback?.onAdDismissedFullScreenContent()
    }

    /**
     * The AdMob error is wrapped separately in a KPAd.AdError for the loadManager and then for the
     * callback.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        owner.loadManager.onAdFailedToShowFullScreenContent(
            KPAd.AdError(adError),
            owner
        )
        callback?.onAdFailedToShowFullScreenContent(
            KPAd.AdError(adError)
        )
    }

    override fun onAdImpression() {
        owner.loadManager.onAdImpression(owner)
        callback?.onAdImpression()
    }

    override fun onAdShowedFullScreenContent() {
        callback?.onAdShowedFullScreenContent()
    }
}
