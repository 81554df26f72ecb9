package ads.mediation

import ads.kingpoint.plugins.android.pojo.AppStatistic
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import mu.KotlinLogging

/**
 * Process-wide store of pending statistics: a concurrent set, a coroutine Mutex that
 * addStatisticJob and removeStatisticsJob hold while changing it, and a shared logger. The set
 * does not hold duplicate equal elements, and its iteration is safe while other threads write.
 */
internal object StatisticQueue {
    @JvmField
    val statistics = CopyOnWriteArraySet<AppStatistic>()
    val mutex = Mutex()
    val logger = KotlinLogging.logger("StatisticQueue")

    /**
     * The first access to this object starts the upload loop in GlobalScope, which is not tied to
     * any lifecycle.
     */
    init {
        GlobalScope.launch {
            reportLoopJob()
        }
    }
}
