/*
 * Loads and shows a Unity Ads full-screen ad by unit id. Attaching the load manager starts
 * UnityAds.load on the UI thread, with UnityLoadListener reporting back. Later, show hands display
 * to UnityAds, with UnityShowListener wrapping the caller's callback.
 */
package unity

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.FullScreenContentCallback
import ads.kingpoint.plugins.android.UnityOverlayAd
import ads.kingpoint.plugins.android.pojo.adapters.AdUnity
import android.app.Activity
import com.unity3d.ads.UnityAds

class UnityFullScreenAd(adUnitId: String, adAdapter: AdUnity, private val activity: Activity) : UnityOverlayAd(adUnitId, adAdapter) {

    override fun show(callback: FullScreenContentCallback?, activity: Activity?) {
        // Uses the activity passed to show, which shadows the one given to the constructor.
        UnityAds.show(
            activity,
            adUnitId,
            UnityShowListener(this, callback)
        )
    }

    override fun setImmersiveMode(immersive: Boolean) {
    }

    override fun setLoadManager(adLoadManager: AdLoader) {
        super.setLoadManager(adLoadManager)
        activity.runOnUiThread { loadAd(this, adLoadManager) }

    }

    override fun dispose() {
    }

    companion object {
        fun loadAd(fullScreenAd: UnityFullScreenAd, loadManager: AdLoader) {
            UnityAds.load(fullScreenAd.adUnitId, UnityLoadListener(fullScreenAd, loadManager))
        }
    }
}
