/*
 * Lazy log line that marks the start of AppLovin SDK init with the current local time.
 */
package ads.kingpoint.plugins.android

import java.time.LocalDateTime

object ApplovinInitMessage : () -> Any {
    override fun invoke(): Any {
        return "开始初始化 applovin sdk at ${LocalDateTime.now().toString()}"
    }

}
