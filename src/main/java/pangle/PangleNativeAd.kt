/*
 * Loads a Pangle native ad and keeps the view built from it. setLoadManager sends a fresh
 * PAGNativeRequest on the calling thread with a PangleNativeLoadListener. That listener turns the
 * loaded ad into a View through adFactory and stores it in view. getView returns the view until
 * dispose clears it.
 */
package pangle

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.AdPlugin
import ads.kingpoint.plugins.android.pojo.adapters.AdPangle
import ads.mediation.PangleAd

import android.view.View

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest

class PangleNativeAd(
    adUnitId: String,
    val adFactory: AdPlugin.Companion.NativeAdFactory,
    adAdapter: AdPangle
) :
    PangleAd(adUnitId, adAdapter) {
    @JvmField
    var view: View? = null

    override fun getView(): View? = view

    override fun setLoadManager(adLoadManager: AdLoader) {
        super.setLoadManager(adLoadManager)
        val request = PAGNativeRequest()
        PAGNativeAd.loadAd(adUnitId, request, PangleNativeLoadListener(this, adLoadManager))
    }

    override fun dispose() {
        if (view is View) view = null
    }
}
