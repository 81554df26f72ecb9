/*
 * Keeps a private app id alongside the inherited BaseAdapter fields.
 */
package ads.kingpoint.plugins.android.pojo.adapters

data class AdKingPoint(
    private var appId: String? = null, 
) : BaseAdapter()
