/*
 * Supplies, when invoked, a log message saying the named ad was initialized.
 */
package ads.kingpoint.plugins.android

class AdInitedLog(private val adName: String) : () -> String {
    override fun invoke(): String {
        return "$adName ad inited"
    }
}
