/*
 * Lazy log line that marks the start of Unity SDK init with the current local time.
 */
package ads.kingpoint.plugins.android

import java.time.LocalDateTime

object UnityInitMessage : () -> Any {
    override fun invoke(): Any {
        return "开始初始化 unity sdk at ${LocalDateTime.now().toString()}"
    }

}
