/*
 * Callback for the Vungle SDK's init result. On success or failure it adds "Vungle" to the
 * matching AdPlugin list and sends an AppStatistic through ReportUploader. Only the success path
 * writes a log entry.
 */
package ads.kingpoint.plugins.android;

import ads.kingpoint.plugins.android.pojo.AppStatistic;

import com.vungle.warren.InitCallback;
import com.vungle.warren.error.VungleException;

public final class VungleInitListener implements InitCallback {
    @Override // com.vungle.warren.InitCallback
    public final void onSuccess() {
        AdPlugin.adInitSuccessList.add("Vungle");
        AdPlugin.logger.info(new AdInitMessage("Vungle"));
        AppStatistic appStatistic = new AppStatistic();
        appStatistic.setAdPlatform("Vungle");
        appStatistic.setLoadStatus("InitSuccess");
        ReportUploader.reportStatistic(appStatistic);
    }

    @Override // com.vungle.warren.InitCallback
    public final void onError(VungleException exception) {
        AdPlugin.adInitFailList.add("Vungle");
        AppStatistic appStatistic = new AppStatistic();
        appStatistic.setAdPlatform("Vungle");
        appStatistic.setLoadStatus("InitFailed");
        // A null exception gives a null error detail instead of a NullPointerException.
        appStatistic.setErrorDetail(exception != null ? exception.getMessage() : null);
        ReportUploader.reportStatistic(appStatistic);
    }

    /**
     * Auto-cache notices are ignored here, so no per-placement state is kept.
     */
    @Override // com.vungle.warren.InitCallback
    public final void onAutoCacheAdAvailable(String placementId) {
    }
}
