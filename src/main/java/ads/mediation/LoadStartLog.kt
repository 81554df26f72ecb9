/*
 * Debug message with the ad's network name and its adUnitId.
 */
package ads.mediation

import ads.kingpoint.plugins.android.KPAd

class LoadStartLog(private val ad: KPAd) : () -> Any {
    override fun invoke(): Any = "cle--开始加载${ad.networkName}广告,广告位id: ${ad.adUnitId}"
}
