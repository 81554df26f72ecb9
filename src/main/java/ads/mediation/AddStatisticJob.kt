/*
 * Records one AppStatistic in the shared StatisticQueue set, holding the queue mutex so it cannot
 * interleave with removeStatisticsJob.
 */
package ads.mediation

import ads.kingpoint.plugins.android.pojo.AppStatistic
import kotlinx.coroutines.sync.withLock

suspend fun addStatisticJob(appStatistic: AppStatistic) {
    // 使用协程友好的锁
    StatisticQueue.mutex.withLock {
        StatisticQueue.logger.debug(AddTrackingLog(appStatistic))
        val adUUID = appStatistic.adUUID
        // A statistic with a null loadStatus is logged but never queued.
        val loadStatus = appStatistic.loadStatus ?: return@withLock

        // 检查是否已存在 adUUID 和 loadStatus 都相同的记录
        val exists = StatisticQueue.statistics.any {
            // A null adUUID never counts as a match, so such statistics are always added to the
            // set.
            adUUID != null && (it.adUUID == adUUID) && it.loadStatus == loadStatus
        }
        if (!exists) {
            StatisticQueue.statistics.add(appStatistic)
        }
    }
}
