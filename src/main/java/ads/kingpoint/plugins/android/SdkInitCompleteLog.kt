/*
 * Supplies a log line whose timestamp is read at each invocation.
 */
package ads.kingpoint.plugins.android

internal object SdkInitCompleteLog : () -> String {
    override fun invoke(): String {
        return "初始化sdk调用完成 at ${java.time.LocalDateTime.now()}"
    }
}
