/*
 * Lazy log message that joins the failing ad's network name with the load error's message text.
 */
package ads.kingpoint.plugins.android

class AdLoadFailedMessage(val loadError: KPAd.LoadAdError, val ad: KPAd) : () -> Any {
    override fun invoke(): Any {
        return "${this.ad.networkName} Ad load failed: ${this.loadError.message}"
    }
}
