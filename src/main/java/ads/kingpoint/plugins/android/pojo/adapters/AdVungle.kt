/*
 * Carries one app id; equality ignores the inherited BaseAdapter fields.
 */
package ads.kingpoint.plugins.android.pojo.adapters

data class AdVungle(
    val appId: String? = null,
) : BaseAdapter()
