/*
 * Receives the Pangle SDK's init result. It adds the platform name to AdPlugin's success or fail
 * list, logs the result, and queues a matching statistic for upload.
 */
package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.AppStatistic
import com.bytedance.sdk.openadsdk.api.init.PAGSdk

class PangleInitCallback : PAGSdk.PAGInitCallback {
    override fun fail(code: Int, msg: String) {
        AdPlugin.adInitFailList.add("Pangle")
        AdPlugin.logger.error("pangle init fail: $code")
        val appStatistic = AppStatistic()
        appStatistic.adPlatform = "Pangle"
        appStatistic.loadStatus = "InitFailed"
        // Only the SDK's message is reported here; the numeric code goes to the log alone.
        appStatistic.errorDetail = msg
        ReportUploader.reportStatistic(appStatistic)
    }

    override fun success() {
        AdPlugin.adInitSuccessList.add("Pangle")
        AdPlugin.logger.info(InitedAdMessage("Pangle"))
        val appStatistic = AppStatistic()
        appStatistic.adPlatform = "Pangle"
        appStatistic.loadStatus = "InitSuccess"
        ReportUploader.reportStatistic(appStatistic)
    }
}
