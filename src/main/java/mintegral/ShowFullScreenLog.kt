/*
 * A function object that returns the constant full-screen show log text.
 */
package mintegral

object ShowFullScreenLog : () -> String {
    override fun invoke(): String {
        return "Ad showFullScreen"
    }
}
