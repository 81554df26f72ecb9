/*
 * Wraps a Meta native ad as a MetaAd: setLoadManager replaces any earlier NativeAd and starts a
 * load whose events go to FacebookNativeAdListener, while getView returns nativeAdView, which this
 * class only clears and never assigns itself.
 */
package app.ads.facebook

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.AdPlugin.Companion.NativeAdFactory
import ads.kingpoint.plugins.android.pojo.adapters.AdFacebook
import ads.mediation.MetaAd
import android.content.Context
import android.view.View
import com.facebook.ads.NativeAd

class FacebookNativeAd(adUnitId: String, context: Context, adFactory: NativeAdFactory, adAdapter: AdFacebook) : MetaAd(adUnitId, adAdapter) {
    private val context: Context
    private val adFactory: NativeAdFactory
    var nativeAd: NativeAd? = null
    /**
     * Public and settable from outside; getView returns whatever it holds, and it stays null until
     * something else sets it.
     */
    var nativeAdView: View? = null
    override fun setLoadManager(adLoadManager: AdLoader) {
        super.setLoadManager(adLoadManager)
        // Each call destroys any earlier NativeAd and builds a new one. Load events go to
        // FacebookNativeAdListener.
        nativeAd?.destroy()
        nativeAd = NativeAd(context, adUnitId)
        val listener = FacebookNativeAdListener(this, adLoadManager)
        nativeAd!!.loadAd(nativeAd!!.buildLoadAdConfig().withAdListener(listener).build())
    }

    override fun getView(): View? {
        return nativeAdView
    }

    /**
     * Destroys the native ad and clears the view reference.
     */
    override fun dispose() {
        nativeAd?.destroy()
        // Clearing the view makes getView return null until it is set again.
        if (nativeAdView != null) nativeAdView = null
    }

    init {
        this.context = context
        this.adFactory = adFactory
    }
}
