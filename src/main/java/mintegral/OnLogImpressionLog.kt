/*
 * A no-argument supplier that returns a fixed impression log message.
 */
package mintegral

object OnLogImpressionLog : () -> String {
    override fun invoke(): String {
        return "Ad onLogImpression"
    }
}
