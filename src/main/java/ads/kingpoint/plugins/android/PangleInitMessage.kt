/*
 * Lazy log line that marks the start of Pangle SDK init with the current local time.
 */
package ads.kingpoint.plugins.android

import java.time.LocalDateTime

object PangleInitMessage : () -> Any {
    override fun invoke(): Any {
        return "开始初始化 pangle sdk at ${LocalDateTime.now().toString()}"
    }

}
