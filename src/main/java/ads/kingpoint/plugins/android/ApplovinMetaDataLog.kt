/*
 * Supplies, when invoked, a log line with the bundle's applovin.sdk.key string, which prints as
 * null if the key is missing.
 */
package ads.kingpoint.plugins.android

import android.os.Bundle

class ApplovinMetaDataLog(private val metaData: Bundle) : () -> String {
    override fun invoke(): String {
        return "new applovin appId: ${metaData.getString("applovin.sdk.key")}"
    }
}
