package ads.kingpoint.plugins.android;

import ads.kingpoint.plugins.android.pojo.AppStatistic;
import ads.mediation.StatisticQueue;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Records the Mintegral SDK init outcome in the plugin's success or failure set and reports an
 * AppStatistic.
 */
public final class MintegralInitListener implements SDKInitStatusListener {
    @Override // com.mbridge.msdk.out.SDKInitStatusListener
    public final void onInitFail(String str) {
        AdPlugin.Companion.getClass();
        AdPlugin.adInitFailList.add("Mintegral");
        AdPlugin.logger.error("Mintegral init fail: " + str);
        AppStatistic appStatistic = new AppStatistic();
        appStatistic.setAdPlatform("Mintegral");
        appStatistic.setLoadStatus("InitFailed");
        // The SDK's failure text is both logged and sent as the error detail.
        appStatistic.setErrorDetail(str);
        CopyOnWriteArraySet queued = StatisticQueue.statistics;
        ReportUploader.reportStatistic(appStatistic);
    }

    @Override // com.mbridge.msdk.out.SDKInitStatusListener
    public final void onInitSuccess() {
        AdPlugin.Companion.getClass();
        AdPlugin.adInitSuccessList.add("Mintegral");
        // Success also sets mintegralInitialized, after the set entry is added.
        AdPlugin.mintegralInitialized = true;
        AdPlugin.logger.info(new InitedAdMessage("Mintegral"));
        AppStatistic appStatistic = new AppStatistic();
        appStatistic.setAdPlatform("Mintegral");
        appStatistic.setLoadStatus("InitSuccess");
        CopyOnWriteArraySet queued = StatisticQueue.statistics;
        ReportUploader.reportStatistic(appStatistic);
    }
}
