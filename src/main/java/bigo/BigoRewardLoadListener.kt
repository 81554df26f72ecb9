/*
 * Handles the result of one rewarded-video load. On success it stores the ad in BigoRewardedAd and
 * attaches an interaction listener before reporting the load, so show can run once the AdLoader is
 * told; on failure it reports a load error.
 */
package bigo

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.KPAd
import android.util.Log
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.RewardVideoAd

class BigoRewardLoadListener(val rewardedAd: BigoRewardedAd, val loadManager: AdLoader) : AdLoadListener<RewardVideoAd> {
    override fun onAdLoaded(ad: RewardVideoAd) {
        Log.d(rewardedAd.logTag, "onAdLoaded: ")
        rewardedAd.rewardedAd = ad
        ad.setAdInteractionListener(BigoRewardInteractionListener(rewardedAd, loadManager))
        loadManager.onAdLoaded(rewardedAd)
    }

    override fun onError(error: AdError) {
        Log.d(rewardedAd.logTag, "onError: ")
        loadManager.onAdFailedToLoad(KPAd.LoadAdError(0, "Bigo", error.message), rewardedAd)
    }
}
