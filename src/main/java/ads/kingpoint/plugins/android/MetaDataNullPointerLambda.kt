/*
 * Log message for a meta-data lookup that failed with NullPointerException.
 */
package ads.kingpoint.plugins.android

internal class MetaDataNullPointerLambda(private val exception: NullPointerException) : () -> Any {
    override fun invoke() = "Failed to load meta-data, NullPointer: ${exception.message}"
}
