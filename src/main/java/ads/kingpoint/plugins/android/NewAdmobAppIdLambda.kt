/*
 * Log message quoting the Admob app ID stored in the given bundle.
 */
package ads.kingpoint.plugins.android

import android.os.Bundle

internal class NewAdmobAppIdLambda(val bundle: Bundle) : () -> Any {
    override fun invoke() = "new admob appId: ${bundle.getString("com.google.android.gms.ads.APPLICATION_ID")}"
}
