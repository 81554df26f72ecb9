/*
 * Carries one game id on top of the shared BaseAdapter fields.
 */
package ads.kingpoint.plugins.android.pojo.adapters

data class AdUnity(
    val gameId: String? = null,
) : BaseAdapter()
