/*
 * Supplies a completion log line timestamped when invoked rather than when created.
 */
package ads.kingpoint.plugins.android

import java.time.LocalDateTime

internal object InitCompleteLog : () -> String {
    override fun invoke(): String {
        return "初始化完成 at ${LocalDateTime.now()}"
    }
}
