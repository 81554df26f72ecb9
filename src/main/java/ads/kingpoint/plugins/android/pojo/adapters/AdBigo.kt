/*
 * Carries one app id on top of the shared BaseAdapter fields.
 */
package ads.kingpoint.plugins.android.pojo.adapters

data class AdBigo(val appId: String? = null) : BaseAdapter()
