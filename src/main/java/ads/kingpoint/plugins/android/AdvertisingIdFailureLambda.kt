/*
 * Log message reporting that the advertising ID could not be read.
 */
package ads.kingpoint.plugins.android

internal object AdvertisingIdFailureLambda : () -> Any {

    override fun invoke() = "failed to get AdvertisingId"

}
