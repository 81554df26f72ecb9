/*
 * Supplies, when invoked, a meta-data failure log line carrying the NullPointerException message.
 */
package ads.kingpoint.plugins.android

class MetaDataNullLog(private val exception: NullPointerException) : () -> String {
    override fun invoke(): String {
        return "Failed to load meta-data, NullPointer: ${exception.message}"
    }
}
