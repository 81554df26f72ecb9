/*
 * A function object that returns the constant leave-app log message.
 */
package mintegral

object OnLeaveAppLog : () -> String {
    override fun invoke(): String {
        return "Ad onLeaveApp"
    }
}
