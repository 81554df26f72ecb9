/*
 * Callback for the Mintegral SDK's init result. Each outcome adds "Mintegral" to the matching
 * AdPlugin list, logs it, and uploads an AppStatistic through ReportUploader. Only success sets
 * AdPlugin.mintegralInitialized.
 */
package ads.kingpoint.plugins.android;

import ads.kingpoint.plugins.android.pojo.AppStatistic;

import com.mbridge.msdk.out.SDKInitStatusListener;

public final class MintegralInitListener implements SDKInitStatusListener {
    @Override // com.mbridge.msdk.out.SDKInitStatusListener
    public final void onInitFail(String message) {
        AdPlugin.adInitFailList.add("Mintegral");
        AdPlugin.logger.error("Mintegral init fail: " + message);
        AppStatistic appStatistic = new AppStatistic();
        appStatistic.setAdPlatform("Mintegral");
        appStatistic.setLoadStatus("InitFailed");
        // The SDK's failure message becomes the report's error detail, beside the "InitFailed"
        // status.
        appStatistic.setErrorDetail(message);
        ReportUploader.reportStatistic(appStatistic);
    }

    @Override // com.mbridge.msdk.out.SDKInitStatusListener
    public final void onInitSuccess() {
        AdPlugin.adInitSuccessList.add("Mintegral");
        // Nothing in this listener sets the flag back to false, so a failure leaves it unchanged.
        AdPlugin.mintegralInitialized = true;
        AdPlugin.logger.info(new InitedAdMessage("Mintegral"));
        AppStatistic appStatistic = new AppStatistic();
        appStatistic.setAdPlatform("Mintegral");
        appStatistic.setLoadStatus("InitSuccess");
        ReportUploader.reportStatistic(appStatistic);
    }
}
