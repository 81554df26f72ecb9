/*
 * Lazy log message: invoking it builds the adName plus "ad inited" text only when a logger asks
 * for it.
 */
package ads.kingpoint.plugins.android

class AdInitMessage(val adName: String) : () -> Any {
    override fun invoke(): Any {
        return "${this.adName} ad inited"
    }

}
