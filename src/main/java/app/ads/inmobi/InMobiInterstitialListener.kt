/*
 * Maps InMobi interstitial events onto the AdLoader and the stored show callback: load success and
 * failure, clicks and impressions go to the load manager, while dismissal goes to the
 * FullScreenContentCallback that InMobiInterstitialAd saved in show. Every override calls its
 * superclass handler first and logs.
 */
package app.ads.inmobi

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd
import android.util.Log
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener

/**
 * Takes the load manager first and the ad second, unlike InMobiBannerListener, which takes the ad
 * first.
 */
class InMobiInterstitialListener(
    private val loadManager: AdLoader,
    private val interstitialAd: InMobiInterstitialAd
) : InterstitialAdEventListener() {

    override fun onAdClicked(ad: InMobiInterstitial, params: MutableMap<Any?, Any?>?) {
        super.onAdClicked(ad, params)
        loadManager.onAdClicked(interstitialAd)
        Log.d("cle--FlutterAppOpenAd","onAdClicked: ")
    }

    override fun onAdFetchSuccessful(ad: InMobiInterstitial, info: AdMetaInfo) {
        super.onAdFetchSuccessful(ad, info)
        // Fetch success is only logged; onAdLoadSucceeded is the single place that reports the
        // load.
        Log.d("cle--FlutterAppOpenAd","onAdFetchSuccessful: ")
    }

    override fun onAdImpression(ad: InMobiInterstitial) {
        super.onAdImpression(ad)
        Log.d("cle--FlutterAppOpenAd","onAdImpression: ")
        loadManager.onAdImpression(interstitialAd)
    }

    override fun onAdDismissed(ad: InMobiInterstitial) {
        super.onAdDismissed(ad)
        Log.d("cle--FlutterAppOpenAd","onAdDismissed: ")
        // If show never stored a callback, the dismissal is dropped.
        interstitialAd.getCallback()?.onAdDismissedFullScreenContent()
    }

    override fun onAdLoadFailed(ad: InMobiInterstitial, status: InMobiAdRequestStatus) {
        super.onAdLoadFailed(ad, status)
        Log.d("cle--FlutterAppOpenAd","onAdLoadFailed: ")
        // The error code is always 0; a null status message becomes a blank string.
        val adError = KPAd.LoadAdError(0, "InMobi", status.message?:"")
        loadManager.onAdFailedToLoad(adError, interstitialAd)
    }

    override fun onAdLoadSucceeded(ad: InMobiInterstitial, info: AdMetaInfo) {
        super.onAdLoadSucceeded(ad, info)
        Log.d("cle--FlutterAppOpenAd","onAdLoadSucceeded: ")
        loadManager.onAdLoaded(interstitialAd)
    }

    override fun onRequestPayloadCreated(payload: ByteArray?) {
        super.onRequestPayloadCreated(payload)
        Log.d("cle--FlutterAppOpenAd","onRequestPayloadCreated: ")
    }

    override fun onRequestPayloadCreationFailed(status: InMobiAdRequestStatus) {
        super.onRequestPayloadCreationFailed(status)
        Log.d("cle--FlutterAppOpenAd","onRequestPayloadCreationFailed: ")
    }
}
