/*
 * Forwards one IronSource load error to each rewarded ad it is called with, ignoring the map key.
 */
package ads.kingpoint.plugins.android

import com.ironsource.mediationsdk.logger.IronSourceError
import ironsource.IronSourceRewardedAd

class AdLoadFailedNotifier(val error: IronSourceError) : (String, IronSourceRewardedAd) -> Unit {
    override fun invoke(_key: String, ad: IronSourceRewardedAd) {
        ad.onAdLoadFailed(error)
    }
}
