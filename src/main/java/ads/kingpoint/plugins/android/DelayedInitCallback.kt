/*
 * Waits five seconds without blocking a thread, then logs and signals the optional init callback.
 */
package ads.kingpoint.plugins.android

import kotlinx.coroutines.delay

class DelayedInitCallback(val callback: AdPlugin.Companion.InitCallBack?) {
    suspend fun run() {
        delay(5000)
        AdPlugin.logger.info(InitFinishedLog)
        callback?.onInit()
    }
}
