/*
 * Log message for a meta-data lookup that failed with NameNotFoundException, quoting the
 * exception's message.
 */
package ads.kingpoint.plugins.android

import android.content.pm.PackageManager

internal class MetaDataNameNotFoundLambda(private val exception: PackageManager.NameNotFoundException) : () -> Any {
    override fun invoke() = "Failed to load meta-data, NameNotFound: ${exception.message} "
}
