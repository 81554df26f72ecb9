/*
 * Same text as AdInitMessage, but with the cle-- tag that the plugin's Log.e calls use as a
 * prefix.
 */
package ads.kingpoint.plugins.android

class PrefixedAdInitMessage(val adName: String) : () -> Any {
    override fun invoke(): Any {
        return "cle--" + this.adName + " ad inited"
    }

}
