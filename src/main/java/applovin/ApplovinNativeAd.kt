/*
 * Loads a MAX native ad for one unit. setLoadManager creates a MaxNativeAdLoader with a
 * NativeAdListener and starts the load. The listener fills loadedAd and adView, getView returns
 * that view, and dispose tears down the ad and the loader.
 */
package applovin

import ads.kingpoint.plugins.android.AdLoader
import ads.kingpoint.plugins.android.AdPlugin
import ads.kingpoint.plugins.android.pojo.adapters.AdApplovin
import ads.mediation.ApplovinAd

import android.content.Context
import android.view.View

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader

class ApplovinNativeAd(adUnitId: String, val context: Context, adFactory: AdPlugin.Companion.NativeAdFactory, adAdapter: AdApplovin) : ApplovinAd(adUnitId, adAdapter) {

    /**
     * Assigned on every setLoadManager, and reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nativeAdLoader: MaxNativeAdLoader

    /**
     * Passed to nativeAdLoader.destroy in dispose before the loader itself is destroyed; null
     * means there is no ad to destroy.
     */
    var loadedAd: MaxAd? = null;
    /**
     * Set together with loadedAd by the listener, and stays null until a load succeeds.
     */
    var adView: View? = null;

    override fun setLoadManager(adLoadManager: AdLoader) {
        super.setLoadManager(adLoadManager);

        nativeAdLoader = MaxNativeAdLoader(adUnitId, context)
        nativeAdLoader.setNativeAdListener(NativeAdListener(this, adLoadManager))
        nativeAdLoader.loadAd();
    }

    override fun getView(): View? {
        return adView;
    }

    /**
     * Can run before any load, because the isInitialized check then skips both destroy calls.
     */
    override fun dispose() {
        // The loaded ad and the loader are destroyed, then the view reference is released.
        if(::nativeAdLoader.isInitialized) {
            loadedAd?.let { nativeAdLoader.destroy(it) }
            nativeAdLoader.destroy()
        }
        if(adView != null) {
            adView = null;
        }
    }

}
