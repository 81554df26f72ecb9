package ads.mediation

import ads.kingpoint.plugins.android.AdLoadedListener
import ads.kingpoint.plugins.android.AdLoaderBase
import ads.kingpoint.plugins.android.BannerSize
import ads.kingpoint.plugins.android.KPAd
import ads.kingpoint.plugins.android.pojo.AdSource
import android.app.Activity
import android.content.Context

/**
 * Banner loader; adSize selects the BannerSize, and adSource and context also go to AdLoaderBase.
 */
class BannerLoader(
    private val adSource: AdSource,
    private val adSize: BannerSize,
    context: Context,
    private val loadListener: AdLoadedListener,
    private val activity: Activity,
    private val adUnitId: String,
) : AdLoaderBase(adSource, context) {
    /**
     * Ads this loader holds, kept per loader instance.
     */
    private val loadedAds = mutableListOf<KPAd>()

}
