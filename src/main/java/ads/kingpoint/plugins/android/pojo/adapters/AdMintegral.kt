/*
 * Carries app id, app key, unit id and bidding token, all optional.
 */
package ads.kingpoint.plugins.android.pojo.adapters

data class AdMintegral(
    val appId: String? = null,
    val appKey: String? = null,
    val unitId: String? = null,
    val biddingToken: String? = null
) : BaseAdapter() {
}
