/*
 * Builds a log message saying the named ad network has initialized.
 */
package ads.kingpoint.plugins.android

internal class AdInitedLambda(val adName: String) : () -> Any {
    override fun invoke() = "$adName ad inited"
}
