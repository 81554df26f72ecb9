/*
 * Supplies a log line whose timestamp is taken at each invocation.
 */
package ads.kingpoint.plugins.android

internal object InitFinishedLog : () -> String {
    override fun invoke(): String {
        return "初始化sdk完成 at ${java.time.LocalDateTime.now()}"
    }
}
