/*
 * Debug message naming the ad's network when an impression occurs.
 */
package ads.mediation

import ads.kingpoint.plugins.android.KPAd

class ImpressedLog(private val ad: KPAd) : () -> Any {
    override fun invoke(): Any = "cle--${ad.networkName} Ad impressed"
}
