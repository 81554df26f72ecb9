/*
 * Describes one ad source: placement, type, price and flags, plus an optional config object for
 * each ad network, each a BaseAdapter subclass. clone gives a shallow copy that keeps the same
 * network objects.
 */
package ads.kingpoint.plugins.android.pojo

import ads.kingpoint.plugins.android.pojo.adapters.AdAdmob
import ads.kingpoint.plugins.android.pojo.adapters.AdApplovin
import ads.kingpoint.plugins.android.pojo.adapters.AdBigo
import ads.kingpoint.plugins.android.pojo.adapters.AdChartboost
import ads.kingpoint.plugins.android.pojo.adapters.AdFacebook
import ads.kingpoint.plugins.android.pojo.adapters.AdInMobi
import ads.kingpoint.plugins.android.pojo.adapters.AdIronSource
import ads.kingpoint.plugins.android.pojo.adapters.AdMintegral
import ads.kingpoint.plugins.android.pojo.adapters.AdPangle
import ads.kingpoint.plugins.android.pojo.adapters.AdUnity
import ads.kingpoint.plugins.android.pojo.adapters.AdVungle

import java.math.BigDecimal

/**
 * Every constructor parameter, private ones included, takes part in equals, hashCode and copy;
 * sortPrice compares by BigDecimal.equals, so 1.0 and 1.00 differ.
 */
data class AdSource(

    private var isAutoPrice: Boolean? = null,
    val admob: AdAdmob? = null,
    val applovin: AdApplovin? = null,
    val bigo: AdBigo? = null,
    val chartboost: AdChartboost? = null,
    private var isEnable: Boolean? = null,
    var isHeadBidding: Boolean? = null,
    val inMobi: AdInMobi? = null,
    val ironSource: AdIronSource? = null,
    val meta: AdFacebook? = null,
    val mintegral: AdMintegral? = null,
    val pangle: AdPangle? = null,
    val unity: AdUnity? = null,
    val vungle: AdVungle? = null,

    var sortPrice: BigDecimal? = null,
    private var adName: String? = null,
    val adPlaceId: String? = null,
    val type: AdTypeEnum? = null,
    val id: Int? = null,
    val name: String? = null,
    private val isBottomAd: Boolean? = null

) : Cloneable {
    /**
     * Object.clone copies field by field, so clone and original share network objects; a changed
     * lookedNum shows in both.
     */
    public override fun clone(): Any {
        return super.clone()
    }
}
