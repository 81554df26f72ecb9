/*
 * Serves as a message supplier for lazy logging, so the text and its LocalDateTime.now() stamp are
 * built only when invoked.
 */
package ads.kingpoint.plugins.android

import java.time.LocalDateTime

/**
 * The timestamp is taken each time the message is built, not once.
 */
object MetaInitStartLog : () -> String {
    override fun invoke(): String {
        return "开始初始化 meta sdk at ${LocalDateTime.now()}"
    }
}
