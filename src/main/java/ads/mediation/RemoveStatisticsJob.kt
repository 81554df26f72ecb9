/*
 * Removes the given statistics from the shared queue set.
 */
package ads.mediation

import ads.kingpoint.plugins.android.pojo.AppStatistic
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.sync.withLock

suspend fun removeStatisticsJob(appStatistics: CopyOnWriteArraySet<AppStatistic>) {
    // Takes the same mutex as addStatisticJob, so a removal and an addition never interleave.
    StatisticQueue.mutex.withLock {
        StatisticQueue.statistics.removeAll(appStatistics)
    }
}
