/*
 * Supplies, when invoked, a log line with the appId; a null appId prints as null.
 */
package ads.kingpoint.plugins.android

class ApplovinAppIdLog(private val appId: String?) : () -> String {
    override fun invoke(): String {
        return "original applovin appId: $appId"
    }
}
