/*
 * A no-argument function object that always returns one fixed log message.
 */
package mintegral

object CloseFullScreenLog : () -> String {
    override fun invoke(): String {
        return "Ad closeFullScreen"
    }
}
