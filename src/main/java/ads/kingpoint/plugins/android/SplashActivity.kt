/*
 * Activity that hosts a Mintegral splash ad: after setting its layout, it attaches a
 * MintegralSplashListener bound to itself and asks the shared splashHandler to show the ad. If
 * splashHandler is null, both calls are skipped and only the layout appears.
 */
package ads.kingpoint.plugins.android

import android.app.Activity
import android.os.Bundle
import mintegral.MintegralSplashAd
import mu.KotlinLogging

class SplashActivity : Activity() {

    val logger = KotlinLogging.logger {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_min_splash)
        MintegralSplashAd.splashHandler?.setSplashShowListener(MintegralSplashListener(this))
        MintegralSplashAd.splashHandler?.show(this)
    }
}
