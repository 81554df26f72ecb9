/*
 * Supplies a log line stamped with the local time read each time it is invoked.
 */
package ads.kingpoint.plugins.android

internal object ChartboostInitStartLog : () -> String {
    override fun invoke(): String {
        return "cle--开始初始化 chartboost sdk at ${java.time.LocalDateTime.now()}"
    }
}
