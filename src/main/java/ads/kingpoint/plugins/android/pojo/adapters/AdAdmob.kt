/*
 * Carries an ad unit id and publisher string plus inherited BaseAdapter limits.
 */
package ads.kingpoint.plugins.android.pojo.adapters

data class AdAdmob(val adUnitId: String? = null, private var publisher: String? = null) :
    BaseAdapter()
