/*
 * Builds a log message quoting an Admob app ID labelled as the original.
 */
package ads.kingpoint.plugins.android

internal class AdmobAppIdLambda(private val appId: String) : () -> Any {
    override fun invoke() = "original admob appId: $appId"
}
