/*
 * Supplies, when invoked, a meta-data failure log line carrying the NameNotFoundException message.
 */
package ads.kingpoint.plugins.android

import android.content.pm.PackageManager

class MetaDataNotFoundLog(private val exception: PackageManager.NameNotFoundException) : () -> String {
    override fun invoke(): String {
        return "Failed to load meta-data, NameNotFound: ${exception.message} "
    }
}
