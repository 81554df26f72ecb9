/*
 * Builds an InMobi banner inside a bottom-aligned RelativeLayout that is as wide as the screen and
 * 52dp high, then starts its load. InMobiBannerListener publishes that container to the layout
 * field, and getView returns layout, so it stays null until the listener sets it.
 */
package app.ads.inmobi

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.BannerSize
import ads.kingpoint.plugins.android.pojo.adapters.AdInMobi
import ads.mediation.InMobiAd
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.inmobi.ads.InMobiBanner
import kotlin.math.roundToInt

class InMobiBannerAd(adUnitId: String, size: BannerSize, context: Context, adAdapter: AdInMobi) : InMobiAd(adUnitId, adAdapter) {
    private val context: Context
    var banner: InMobiBanner? = null
    var layout: RelativeLayout? = null

    override fun setLoadManager(adLoadManager: AdLoader) {
        super.setLoadManager(adLoadManager)

        val width = context.resources.displayMetrics.widthPixels
        val density = context.resources.displayMetrics.density
        // Converts 52dp to pixels, e.g. density 2.75 gives round(143.0) = 143 px; the width is the
        // full display width in pixels.
        val height = (52 * density).roundToInt()

        val container = RelativeLayout(context)
        val layoutParams = RelativeLayout.LayoutParams(width, height)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        // adUnitId must parse as a Long, or this throws.
        banner= InMobiBanner(context,adUnitId.toLong())
        Log.d("cle--", "bannerLoad: $adUnitId")
        // The listener gets the container, not the banner, because the container is what getView
        // later returns.
        banner!!.setListener(InMobiBannerListener(this, container,adLoadManager))
        container.addView(banner,layoutParams)
        Log.d("cle--", "run: 执行$banner")
        banner?.load()
    }

    override fun getView(): View? {
        return layout
    }

    override fun dispose() {
        banner?.destroy()
    }

    init {
        this.context = context

    }
}
