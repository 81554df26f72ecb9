/*
 * TimerTask that, when its timer fires, asks the AdLoader fixed at construction to start loading.
 */
package ads.kingpoint.plugins.android;

import java.util.TimerTask;

public final class DelayedTask extends TimerTask {
    public final AdLoader owner;

    public DelayedTask(AdLoader adLoader) {
        this.owner = adLoader;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        this.owner.startLoad();
    }
}
