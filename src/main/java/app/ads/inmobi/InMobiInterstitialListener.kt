package app.ads.inmobi

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd
import android.util.Log
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener

/**
 * Forwards InMobi interstitial events to the load manager and to the show callback of the given
 * ad.
 */
class InMobiInterstitialListener(
    private val loadManager: AdLoader,
    private val interstitialAd: InMobiInterstitialAd
) : InterstitialAdEventListener() {

    override fun onAdClicked(p0: InMobiInterstitial, p1: MutableMap<Any?, Any?>?) {
        super.onAdClicked(p0, p1)
        loadManager.onAdClicked(interstitialAd)
        Log.d("cle--FlutterAppOpenAd","onAdClicked: ")
    }

    /**
     * Fetch success is only logged. onAdLoadSucceeded is what marks the ad as loaded.
     */
    override fun onAdFetchSuccessful(p0: InMobiInterstitial, p1: AdMetaInfo) {
        super.onAdFetchSuccessful(p0, p1)
        Log.d("cle--FlutterAppOpenAd","onAdFetchSuccessful: ")
    }

    override fun onAdImpression(p0: InMobiInterstitial) {
        super.onAdImpression(p0)
        Log.d("cle--FlutterAppOpenAd","onAdImpression: ")
        loadManager.onAdImpression(interstitialAd)
    }

    override fun onAdDismissed(p0: InMobiInterstitial) {
        super.onAdDismissed(p0)
        Log.d("cle--FlutterAppOpenAd","onAdDismissed: ")
        interstitialAd.getCallback()?.onAdDismissedFullScreenContent()
    }

    override fun onAdLoadFailed(p0: InMobiInterstitial, p1: InMobiAdRequestStatus) {
        super.onAdLoadFailed(p0, p1)
        Log.d("cle--FlutterAppOpenAd","onAdLoadFailed: ")
        // The request status gives no numeric code here, so the code is always 0, and a null
        // message becomes empty.
        val adError = KPAd.LoadAdError(0, "InMobi", p1.message?:"")
        loadManager.onAdFailedToLoad(adError, interstitialAd)
    }

    override fun onAdLoadSucceeded(p0: InMobiInterstitial, p1: AdMetaInfo) {
        super.onAdLoadSucceeded(p0, p1)
        Log.d("cle--FlutterAppOpenAd","onAdLoadSucceeded: ")
        loadManager.onAdLoaded(interstitialAd)
    }

    override fun onRequestPayloadCreated(p0: ByteArray?) {
        super.onRequestPayloadCreated(p0)
        Log.d("cle--FlutterAppOpenAd","onRequestPayloadCreated: ")
    }

    override fun onRequestPayloadCreationFailed(p0: InMobiAdRequestStatus) {
        super.onRequestPayloadCreationFailed(p0)
        Log.d("cle--FlutterAppOpenAd","onRequestPayloadCreationFailed: ")
    }
}
