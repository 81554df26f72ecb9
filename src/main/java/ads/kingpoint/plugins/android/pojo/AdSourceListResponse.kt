/*
 * Wraps a nullable list of ad sources; null and empty stay distinct.
 */
package ads.kingpoint.plugins.android.pojo

data class AdSourceListResponse (
    val list: List<AdSource>? = null,
)
