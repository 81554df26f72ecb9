/*
 * Log message, in Chinese, marking the Vungle SDK init start with local time.
 */
package ads.kingpoint.plugins.android

import java.time.LocalDateTime

internal object VungleInitLogLambda : () -> Any {
    override fun invoke() = "开始初始化 vungle sdk at ${LocalDateTime.now()}"
}
