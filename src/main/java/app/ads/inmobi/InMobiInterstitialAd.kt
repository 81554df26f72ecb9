/*
 * Loads and shows an InMobi interstitial as a full-screen overlay ad: setLoadManager creates the
 * InMobiInterstitial with an InMobiInterstitialListener and posts the load to the activity's UI
 * thread. show checks readiness, stores the caller's callback and shows the ad, and the listener
 * later uses getCallback to report the dismissal. dispose only drops the reference, after which
 * show reports a failure.
 */
package app.ads.inmobi

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.FullScreenContentCallback
import ads.kingpoint.plugins.android.InMobiOverlayAd
import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.adapters.AdInMobi
import android.app.Activity
import android.content.Context
import android.util.Log
import com.inmobi.ads.InMobiInterstitial

class InMobiInterstitialAd(adUnitId: String, adAdapter: AdInMobi, context: Context, activity: Activity) : InMobiOverlayAd(adUnitId, adAdapter) {
    private val activity: Activity
    private val context: Context
    private var callback: FullScreenContentCallback? = null


    /**
     * Volatile since it is assigned on the thread calling setLoadManager or dispose and read by
     * the load posted to the UI thread.
     */
    @Volatile
    private var interstitial: InMobiInterstitial? = null
    override fun setLoadManager(adLoadManager: AdLoader) {
        super.setLoadManager(adLoadManager)


        Log.d("cle--FlutterAppOpenAd","interstitialLoad: $adUnitId")
        // adUnitId must parse as a Long, or this throws before any load starts.
        interstitial = InMobiInterstitial(context,adUnitId.toLong(), InMobiInterstitialListener(adLoadManager,this))

        activity.runOnUiThread { loadInterstitial(this) }
    }

    override fun setImmersiveMode(immersiveModeEnabled: Boolean) {}

    override fun dispose() {
        interstitial = null
    }

    override fun show(
        callback: FullScreenContentCallback?,
        activity: Activity?
    ) {
        // A disposed ad or one with isReady false logs and reports the failure to the callback.
        if (interstitial == null || interstitial?.isReady == false) {
            Log.e("cle--FlutterAppOpenAd", "Error showing rewarded - the rewarded ad wasn't loaded yet.")
            callback?.onAdFailedToShowFullScreenContent(KPAd.AdError(0, "InMobi", "ad not ready"))
            return
        }
        // Stored only after the readiness check, so a failed show leaves any earlier callback in
        // place for the listener.
        this.callback = callback
        interstitial!!.show()
    }

    fun getCallback(): FullScreenContentCallback? {
        return callback
    }

    companion object {
        private fun loadInterstitial(interstitialAd: InMobiInterstitialAd) {
            interstitialAd.interstitial!!.load()
        }
    }

    init {
        this.context = context
        this.activity = activity

    }
}
