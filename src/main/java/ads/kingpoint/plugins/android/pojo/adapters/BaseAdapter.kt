/*
 * Holds limits, price and ids shared by every network config; clone copies them, while a subclass
 * data-class copy resets them to null.
 */
package ads.kingpoint.plugins.android.pojo.adapters

open class BaseAdapter :  Cloneable {
    val dailyLoadLimit: Int? = null
    val limitPeriod: Int? = null
    val limitCount: Int? = null
    val codePlaceId: String? = null
    val id: Int? = null
    val applicationId: String? = null
    val price: Double? = null
    val dailyLimit: Int? = null
    var lookedNum: Int? = null
    private var isHeadBidding: Boolean? = null

    @Throws(CloneNotSupportedException::class)
    public final override fun clone(): Any {
        return super.clone()
    }
}
