/*
 * Loads and shows a MAX rewarded ad using instances shared through the companion caches.
 * setLoadManager takes an instance from the bidding-token cache or the per-unit cache, creating
 * and caching one per unit when needed. It then attaches a RewardedAdListener for this wrapper and
 * either reports loaded at once or starts a load. show stores the callback and shows the ad.
 */
package applovin

import ads.kingpoint.plugins.android.AdBiddingListener
import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.ApplovinOverlayAd
import ads.kingpoint.plugins.android.FullScreenContentCallback
import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.adapters.AdApplovin

import android.app.Activity
import android.content.Context
import android.util.Log

import com.applovin.mediation.ads.MaxRewardedAd

import java.util.Hashtable

class ApplovinRewardedAd(adUnitId: String, context: Context, adAdapter: AdApplovin, val activity: Activity) : ApplovinOverlayAd(adUnitId, adAdapter) {

    @Volatile
    var rewardedAd: MaxRewardedAd? = null
    /**
     * Null until show is called with a loaded ad; each later show replaces it.
     */
    var callback: FullScreenContentCallback? = null
    val biddingListener: AdBiddingListener? = null

    companion object {
        /**
         * These process-wide caches are shared by all instances. Entries are never removed here,
         * so MAX instances outlive dispose.
         */
        val adsByUuid = Hashtable<String, MaxRewardedAd?>()
        /**
         * Holds one instance per ad unit id, filled in setLoadManager when none is cached yet. For
         * example, two wrappers for the same unit both receive the same MaxRewardedAd.
         */
        val adsByUnitId = Hashtable<String, MaxRewardedAd?>()
    }

    override fun setLoadManager(adLoadManager: AdLoader) {
        super.setLoadManager(adLoadManager);

        val adapter = adapter as AdApplovin;
        val token = adapter.biddingToken;
        // When a bidding token has a cached ad, loading is skipped and success is reported at
        // once.
        if(token != null && adsByUuid.containsKey(token)) {
            rewardedAd = adsByUuid[token]
            adLoadManager.onAdLoaded(this);
            return
        }

        // Reuses the cached instance for this unit id, so a wrapper can pick up an ad that an
        // earlier wrapper loaded.
        rewardedAd = adsByUnitId[adUnitId]
        if(rewardedAd == null) {
            // getInstance is given the constructor's activity, and the new instance is cached for
            // later wrappers of the same unit.
            rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity)
            adsByUnitId[adUnitId] = rewardedAd
        }

        // The shared instance has one listener, so its events now reach only this wrapper.
        rewardedAd?.setListener(RewardedAdListener(this, adLoadManager))
        if(rewardedAd?.isReady == true) {
            adLoadManager.onAdLoaded(this);
        } else {
            // When the started load finishes, the listener reports its outcome for this wrapper.
            rewardedAd?.loadAd()
        }
    }

    /**
     * Immersive mode requests are ignored, as for the app open ad.
     */
    override fun setImmersiveMode(isImmersive: Boolean) {
    }

    /**
     * Only this wrapper's reference is dropped, and the shared cache entries remain.
     */
    override fun dispose() {
        rewardedAd = null;
    }

    override fun show(callback: FullScreenContentCallback?, activity: Activity?) {
        // A disposed wrapper always fails here, because dispose sets rewardedAd to null.
        if(rewardedAd == null) {
            Log.e("FlutterRewardedAd", "Error showing rewarded - the rewarded ad wasn't loaded yet.")
            callback?.onAdFailedToShowFullScreenContent(KPAd.AdError(0, "Applovin", "ad not loaded"))
            return
        }

        // Stored before showing so the listener can forward display, click, reward and dismiss
        // events.
        this.callback = callback
        rewardedAd?.showAd()
    }
}
