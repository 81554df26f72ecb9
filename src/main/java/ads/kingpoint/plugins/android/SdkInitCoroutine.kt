/*
 * Launches one coroutine per ad network in the receiver scope, then one that hands the result to
 * the init callback; none of them is joined.
 */
package ads.kingpoint.plugins.android

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Starts the initialization of every ad network SDK, then reports back through the callback.
internal fun CoroutineScope.SdkInitCoroutine(
    appContext: Context,
    initCallBack: AdPlugin.Companion.InitCallBack?
) {
    AdPlugin.logger.info(SdkInitStartLog)
    // Unconfined runs each body at once on the calling thread until its first suspension, so
    // non-suspending ones such as the InMobi, Chartboost and Bigo tasks finish before the next
    // launch.
    launch(Dispatchers.Unconfined) { MetaInitCoroutine(appContext).run() }
    launch(Dispatchers.Unconfined) { AdmobInitCoroutine(appContext).run() }
    launch(Dispatchers.Unconfined) { PangleInitCoroutine(appContext) }
    launch(Dispatchers.Unconfined) { UnityInitCoroutine(appContext) }
    launch(Dispatchers.Unconfined) { ApplovinInitLambda(appContext)(this) }
    launch(Dispatchers.Unconfined) { VungleInitLambda(appContext)(this) }
    launch(Dispatchers.Unconfined) { MintegralInitLambda(appContext)(this) }
    launch(Dispatchers.Unconfined) { IronSourceInitLambda(appContext)(this) }
    launch(Dispatchers.Unconfined) { InMobiInitTask(appContext) }
    launch(Dispatchers.Unconfined) { ChartboostInitTask(appContext) }
    launch(Dispatchers.Unconfined) { BigoInitTask(appContext) }
    // Written once the launches are issued, while suspended work may still be pending.
    AdPlugin.logger.info(SdkInitCompleteLog)
    launch(Dispatchers.Unconfined) { DelayedInitCallback(initCallBack).run() }
}
