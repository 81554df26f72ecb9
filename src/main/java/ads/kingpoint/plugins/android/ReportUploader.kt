/*
 * Sends queued statistics as one Volley batch and clears them once the server accepts it. Callers
 * add single records through reportStatistic, which queues them on an IO coroutine.
 * uploadPendingStatistics then takes a snapshot of the queue, tags each record with the device and
 * app IDs and posts them as a JSON array. On success it removes exactly that snapshot, so records
 * queued while the request runs stay for the next upload.
 */
package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.AppStatistic
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ads.mediation.addStatisticJob
import ads.mediation.NoDeviceIdLog
import ads.mediation.removeStatisticsJob
import ads.mediation.StatisticBatchRequest
import ads.mediation.StatisticQueue
import ads.mediation.UploadDataLog
import com.android.volley.Response
import com.android.volley.VolleyError
import java.util.concurrent.CopyOnWriteArraySet

object ReportUploader {
    fun uploadPendingStatistics() {
        // The snapshot fixes which records this request covers. It copies references only, so the
        // tagging below changes the queued objects themselves.
        val ready = CopyOnWriteArraySet(StatisticQueue.statistics)
        if (ready.isEmpty()) return
        // Without a device ID nothing is sent and the queue is left as it is.
        if (AdPlugin.deviceId == null) {
            StatisticQueue.logger.debug(NoDeviceIdLog)
            return
        }
        val gson = Gson()
        val list = ArrayList<AppStatistic>()
        for (statistic in ready) {
            statistic.deviceId = AdPlugin.deviceId
            statistic.appId = AdPlugin.appId
            list.add(statistic)
        }
        val json = gson.toJson(list)
        StatisticQueue.logger.debug(UploadDataLog(json))
        val listener = Response.Listener<String> { response ->
            onUploadSucceeded(ready, response)
        }
        val errorListener = Response.ErrorListener { error ->
            onUploadFailed(error)
        }
        val request = StatisticBatchRequest(
            json,
            listener,
            errorListener
        )
        AdPlugin.requestQueue.add(request)
    }

    fun onUploadSucceeded(
        ready: CopyOnWriteArraySet<AppStatistic>,
        response: String
    ) {
        StatisticQueue.logger.debug("上报成功:${ready}")
        GlobalScope.launch(Dispatchers.IO) {
            removeStatisticsJob(ready)
        }
    }

    /**
     * Nothing is removed on failure, so the records stay queued for a later attempt.
     */
    fun onUploadFailed(error: VolleyError) {
        StatisticQueue.logger.debug("上报失败:${error}")
    }

    @JvmStatic
    fun reportStatistic(appStatistic: AppStatistic) {
        GlobalScope.launch(Dispatchers.IO) {
            addStatisticJob(appStatistic)
        }
    }
}
