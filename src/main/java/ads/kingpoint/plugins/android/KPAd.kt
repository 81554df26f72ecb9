/*
 * Base class for one network's ad instance, holding its unit id, its adapter, a per-load request
 * id and its loader. setLoadManager must run at the start of each load: it logs the start, draws a
 * fresh random UUID and stores the AdLoader, and both lateinit fields throw if read before that.
 * Subclasses supply networkName and dispose; getView returns null unless overridden. LoadAdError
 * and AdError copy code, domain and message from the Google Mobile Ads errors and compare by those
 * three fields.
 */
package ads.kingpoint.plugins.android

import ads.kingpoint.plugins.android.pojo.adapters.BaseAdapter
import ads.mediation.LoadStartLog
import android.app.Activity
import android.view.View
import androidx.annotation.Keep
import java.time.LocalDateTime
import java.util.Objects
import java.util.UUID
import mu.KotlinLogging

abstract class KPAd(open val adUnitId: String, val adapter: BaseAdapter) {

    val logger = KotlinLogging.logger {}
    /**
     * Set by setLoadManager(); reading it before the first load throws UninitializedPropertyAccessException.
     */
    lateinit var requestId: String
    /**
     * Starts at zero; setLoadManager does not reset it.
     */
    var retryCount: Int = 0
    abstract val networkName: String

    /**
     * Also assigned only in setLoadManager(), so it must not be read before a load starts.
     */
    lateinit var loadManager: AdLoader
        /**
         * Only this class can assign it, through setLoadManager.
         */
        private set

    // Starts a new load cycle: fresh request id and the manager that drives it.
    open fun setLoadManager(adLoadManager: AdLoader) {
        logger.debug(LoadStartLog(this))
        this.requestId = UUID.randomUUID().toString()
        this.loadManager = adLoadManager
    }

    @Keep
    open fun getView(): View? {
        return null;
    }

    @Keep
    interface OverlayAd {
        fun show(callback: FullScreenContentCallback?, activity: Activity?)

        fun setImmersiveMode(immersiveModeEnabled: Boolean)
    }

    @Keep
    abstract fun dispose()

    @Keep
    open class LoadAdError(val code: Int, val domain: String, val message: String) {

        constructor(error: com.google.android.gms.ads.LoadAdError) : this(
            code = error.code,
            domain = error.domain,
            message = error.message
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoadAdError) return false
            return code == other.code && domain == other.domain && message == other.message
        }

        override fun hashCode(): Int {
            return Objects.hash(code, domain, message)
        }
    }

    @Keep
    class DailyLimitError(val until: LocalDateTime) : LoadAdError(403, "", "DailyLimit")

    @Keep
    class AdError(val code: Int, val domain: String, val message: String) {
        constructor(error: com.google.android.gms.ads.AdError) : this(
            code = error.code,
            domain = error.domain,
            message = error.message
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdError) return false
            return code == other.code && domain == other.domain && message == other.message
        }

        override fun hashCode(): Int {
            return Objects.hash(code, domain, message)
        }
    }
}
