package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.AdSource
import android.app.Activity
import android.content.Context

/**
 * The base init selects adapters before these properties are assigned, so that step cannot use
 * factory, loadListener, activity or unitId.
 */
class NativeAdLoader(
    val adSource: AdSource,
    context: Context,
    val factory: AdPlugin.Companion.NativeAdFactory,
    val loadListener: AdLoadedListener,
    val activity: Activity?,
    val unitId: String?
) : AdLoaderBase(adSource, context)
