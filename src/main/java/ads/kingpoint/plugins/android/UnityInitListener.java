/*
 * Callback for the Unity Ads init result. Each outcome adds "Unity" to the success or failure list
 * on AdPlugin, writes a log entry, and sends an AppStatistic with the platform and status through
 * ReportUploader. The success log entry uses PrefixedAdInitMessage, while the failure entry is a
 * plain string.
 */
package ads.kingpoint.plugins.android;

import ads.kingpoint.plugins.android.pojo.AppStatistic;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class UnityInitListener implements IUnityAdsInitializationListener {
    @Override // com.unity3d.ads.IUnityAdsInitializationListener
    public final void onInitializationComplete() {
        AdPlugin.adInitSuccessList.add("Unity");
        AdPlugin.logger.info(new PrefixedAdInitMessage("Unity"));
        AppStatistic appStatistic = new AppStatistic();
        appStatistic.setAdPlatform("Unity");
        appStatistic.setLoadStatus("InitSuccess");
        ReportUploader.reportStatistic(appStatistic);
    }

    @Override // com.unity3d.ads.IUnityAdsInitializationListener
    public final void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        AdPlugin.adInitFailList.add("Unity");
        AdPlugin.logger.error("unity ad init fail: " + message);
        AppStatistic appStatistic = new AppStatistic();
        appStatistic.setAdPlatform("Unity");
        appStatistic.setLoadStatus("InitFailed");
        appStatistic.setErrorDetail(message);
        ReportUploader.reportStatistic(appStatistic);
    }
}
