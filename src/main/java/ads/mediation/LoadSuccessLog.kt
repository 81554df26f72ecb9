/*
 * Debug message stating that the ad's network finished loading.
 */
package ads.mediation

import ads.kingpoint.plugins.android.KPAd

class LoadSuccessLog(private val ad: KPAd) : () -> Any {
    override fun invoke(): Any = "cle--${ad.networkName} Ad load success"
}
