package ads.mediation

import ads.kingpoint.plugins.android.ReportUploader
import kotlinx.coroutines.delay

/**
 * Upload loop that never returns on its own: it waits 10 seconds, then on each pass logs and calls
 * ReportUploader.uploadPendingStatistics, pausing 10 seconds between passes.
 */
suspend fun reportLoopJob() {
    delay(10000L)
    while (true) {
        StatisticQueue.logger.debug(TimedReportLog)
        ReportUploader.uploadPendingStatistics()
        delay(10_000L)
    }
}
