package admob

import ads.kingpoint.plugins.android.AdLoader

import com.google.android.gms.ads.nativead.NativeAd

class NativeAdLoadedListener(
    private val adLoadManager: AdLoader,
    private val adapter: NativeAdLoader2
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // The wrapped ad is stored before onAdLoaded, so anything the loader triggers finds
        // nativeAd already set.
        adapter.nativeAd = adapter.nativeAdCreator.createAdmobNativeAd(
            nativeAd = nativeAd,
            adapter.adAdapter
        )
        this.adLoadManager.onAdLoaded(
            ad = adapter
        )
    }
}
