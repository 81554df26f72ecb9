/*
 * Forwards Mintegral splash show events to the shared MintegralSplashAd instance. Its load manager
 * hears of impressions and clicks, and its callback hears of impressions, clicks, show failures
 * and dismissals. A show failure or a dismissal also finishes the hosting SplashActivity before
 * the callback is notified. Each forward reads MintegralSplashAd.instance when the event arrives,
 * so a null instance means the notifications are skipped. Tick and zoom-out events are ignored.
 */
package ads.kingpoint.plugins.android

import com.mbridge.msdk.out.MBSplashShowListener
import com.mbridge.msdk.out.MBridgeIds
import ads.mediation.DismissLog
import ads.mediation.ShowFailedLog
import ads.mediation.ShowSuccessLog
import mintegral.MintegralSplashAd

class MintegralSplashListener(private val activity: SplashActivity) : MBSplashShowListener {
    override fun onShowSuccessed(ids: MBridgeIds?) {
        activity.logger.info(ShowSuccessLog)
        // The load manager is notified before the ad's callback.
        MintegralSplashAd.instance?.loadManager?.onAdImpression(
            MintegralSplashAd.instance!!
        )
        MintegralSplashAd.instance?.callback?.onAdImpression()
    }

    override fun onShowFailed(ids: MBridgeIds?, message: String?) {
        activity.logger.error(ShowFailedLog(ids))
        activity.finish()
        MintegralSplashAd.instance?.callback?.onAdFailedToShowFullScreenContent(
            KPAd.AdError(0, if (MintegralSplashAd.instance != null) "Mintegral" else "", "")
        )
    }

    override fun onDismiss(ids: MBridgeIds?, type: Int) {
        activity.logger.info(DismissLog)
        activity.finish()
        MintegralSplashAd.instance?.callback?.onAdDismissedFullScreenContent()
    }

    override fun onAdClicked(ids: MBridgeIds?) {
        MintegralSplashAd.instance?.loadManager?.onAdClicked(MintegralSplashAd.instance!!)
        MintegralSplashAd.instance?.callback?.onAdClicked()
    }

    override fun onAdTick(ids: MBridgeIds?, millisUntilFinished: Long) {

    }

    override fun onZoomOutPlayStart(ids: MBridgeIds?) {

    }

    override fun onZoomOutPlayFinish(ids: MBridgeIds?) {

    }
}
