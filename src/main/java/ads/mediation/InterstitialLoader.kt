package ads.mediation

import ads.kingpoint.plugins.android.AdLoadedListener
import ads.kingpoint.plugins.android.AdLoaderBase
import ads.kingpoint.plugins.android.pojo.AdSource
import android.app.Activity
import android.content.Context

/**
 * Interstitial loader; adSource and context are also passed to AdLoaderBase.
 */
class InterstitialLoader(
    private val adSource: AdSource,
    context: Context,
    aliveSeconds: Int,
    private val loadListener: AdLoadedListener,
    private val activity: Activity,
    private val adUnitId: String,
) : AdLoaderBase(adSource, context) {

}
