/*
 * A no-argument function object that always returns the string "test".
 */
package mintegral

object TestLog : () -> String {
    override fun invoke(): String {
        return  "test"
    }
}
