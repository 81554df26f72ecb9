/*
 * Supplies a log line with the local time read at each invocation.
 */
package ads.kingpoint.plugins.android

import java.time.LocalDateTime

internal object InMobiInitStartLog : () -> String {
    override fun invoke(): String {
        return "cle--开始初始化 Inmobi sdk at ${LocalDateTime.now()}"
    }
}
