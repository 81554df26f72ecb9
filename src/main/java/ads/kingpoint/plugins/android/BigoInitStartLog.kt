/*
 * Supplies a log line stamped with the local time read at each invocation, not at creation.
 */
package ads.kingpoint.plugins.android

internal object BigoInitStartLog : () -> String {
    override fun invoke(): String {
        return "cle--开始初始化 Bigo sdk at ${java.time.LocalDateTime.now()}"
    }
}
