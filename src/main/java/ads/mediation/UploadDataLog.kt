/*
 * Debug message that embeds the payload string being uploaded.
 */
package ads.mediation

class UploadDataLog(private val message: String) : () -> Any {
    override fun invoke(): Any = "开始上报数据:$message"
}
