// Stand-in for the AppLovin SDK's AppLovinSdk: initializeSdk reads the app's applovin.sdk.key
// meta-data; with a key it reports on the main looper, without one it throws (the SDK has no
// failure callback).
package com.applovin.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import adstub.AdStubs;

public class AppLovinSdk {
    private static AppLovinSdk instance;
    private final Context context;

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk(context.getApplicationContext());
        return instance;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        String key = null;
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            key = metaData == null ? null : metaData.getString("applovin.sdk.key");
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (key == null || key.isEmpty()) {
            throw new IllegalStateException("No SDK key specified in the applovin.sdk.key meta-data");
        }
        AdStubs.onMain(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
