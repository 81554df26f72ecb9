/*
 * Carries one app key on top of the shared BaseAdapter fields.
 */
package ads.kingpoint.plugins.android.pojo.adapters

data class AdIronSource(val appKey: String? = null) : BaseAdapter()
