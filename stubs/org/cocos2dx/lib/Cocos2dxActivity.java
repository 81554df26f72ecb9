// Stand-in for the Cocos engine's Cocos2dxActivity: an Activity that keeps the last created one
// for getContext() and runs GL-thread tasks in order on one "GL" thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxActivity extends Activity {
    private static final ExecutorService GL_THREAD = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "GL");
        thread.setDaemon(true);
        return thread;
    });
    private static volatile Context sContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * Runs tasks in order on one daemon executor thread, whereas Cocos2d-x queues them on the
     * GLSurfaceView's render thread.
     */
    public void runOnGLThread(Runnable runnable) {
        GL_THREAD.execute(runnable);
    }
}
