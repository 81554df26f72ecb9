/*
 * Keeps a private key alongside the inherited BaseAdapter fields.
 */
package ads.kingpoint.plugins.android.pojo.adapters

data class AdTapjoy(
    private var adKey: String? = null,
) : BaseAdapter()
