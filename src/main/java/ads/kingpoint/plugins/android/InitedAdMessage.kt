/*
 * Builds a log line only when it is asked for, such as "Pangle ad inited".
 */
package ads.kingpoint.plugins.android

class InitedAdMessage(val adName: String) : () -> String {
    override fun invoke(): String {
        return "$adName ad inited"
    }
}
