/*
 * Carries a single app id next to the inherited BaseAdapter fields.
 */
package ads.kingpoint.plugins.android.pojo.adapters

data class AdInMobi(
    val appId: String? = null
) : BaseAdapter()
