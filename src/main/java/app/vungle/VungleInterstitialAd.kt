/*
 * Loads and shows a full-screen Vungle placement for adUnitId. Attaching a load manager starts the
 * load, and VungleLoadCallback reports the result to that manager. show plays the placement only
 * when the SDK says it can. Play events then go through VunglePlayCallback to the caller's
 * callback and the load manager.
 */
package app.vungle

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.FullScreenContentCallback
import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.adapters.AdVungle
import ads.kingpoint.plugins.android.VungleOverlayAd

import android.app.Activity

import com.vungle.warren.Vungle

class VungleInterstitialAd(
    adUnitId: String,
    adAdapter: AdVungle,
    val activity: Activity
) : VungleOverlayAd(
    adUnitId,
    adAdapter
) {

    companion object {
        fun loadAdOnUiThread(ad: VungleInterstitialAd, loadManager: AdLoader) {
            Vungle.loadAd(ad.adUnitId, VungleLoadCallback(ad, loadManager))
        }
    }

    override fun setLoadManager(loadManager: AdLoader) {
        super.setLoadManager(loadManager)
        // Vungle.loadAd runs on the activity's UI thread, whichever thread calls this method. The
        // code-20 reload from VungleLoadCallback also comes back through here.
        activity.runOnUiThread {
            loadAdOnUiThread(this, loadManager)
        }
    }

    override fun show(callback: FullScreenContentCallback?, activity: Activity?) {
        // When canPlayAd is false, the callback hears of the failure.
        if (Vungle.canPlayAd(adUnitId)) {
            Vungle.playAd(
                adUnitId,
                null,
                VunglePlayCallback(callback, this)
            )
        } else {
            callback?.onAdFailedToShowFullScreenContent(KPAd.AdError(0, "Vungle", "ad not ready"))
        }
    }

    override fun setImmersiveMode(enabled: Boolean) {}

    override fun dispose() {}
}
