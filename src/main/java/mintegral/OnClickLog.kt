/*
 * A function object that returns a fixed click log message.
 */
package mintegral

object OnClickLog : () -> String {
    override fun invoke(): String {
        return "Ad onClick"
    }
}
