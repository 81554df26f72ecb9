package ads.mediation

import ads.kingpoint.plugins.android.AdLoadedListener
import ads.kingpoint.plugins.android.AdLoaderBase
import ads.kingpoint.plugins.android.pojo.AdSource
import android.app.Activity
import android.content.Context

/**
 * App-open ad loader; adSource and context are also passed to AdLoaderBase.
 */
class AppOpenLoader(
    private val adSource: AdSource,
    context: Context,
    private val loadListener: AdLoadedListener,
    private val activity: Activity,
    private val adUnitId: String,
) : AdLoaderBase(adSource, context) {

}
