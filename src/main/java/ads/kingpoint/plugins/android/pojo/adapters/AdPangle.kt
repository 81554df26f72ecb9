/*
 * Keeps a private placement id alongside the inherited BaseAdapter fields.
 */
package ads.kingpoint.plugins.android.pojo.adapters

data class AdPangle(
    private var adPlaceId: String? = null,
) : BaseAdapter()
