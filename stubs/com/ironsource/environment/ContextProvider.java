// Stand-in for IronSource's ContextProvider: the one instance that hands the SDK's data readers
// the application context, here the running application.
package com.ironsource.environment;

import android.app.ActivityThread;
import android.content.Context;

public class ContextProvider {
    private static final ContextProvider INSTANCE = new ContextProvider();

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    public Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }
}
