// Stand-in for the Google Mobile Ads SDK's MobileAds: initialize reads the app's
// com.google.android.gms.ads.APPLICATION_ID meta-data and reports, on the main looper, the
// MobileAds entry as READY when it is non-empty, else NOT_READY.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

import adstub.AdStubs;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        String appId = null;
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            appId = metaData == null ? null : metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // The SDK stops the app with an error when the application ID is missing; this stub only
        // reports NOT_READY.
        AdapterStatus status = appId == null || appId.isEmpty()
                ? new AdapterStatus(AdapterStatus.State.NOT_READY, "Missing application ID.")
                : new AdapterStatus(AdapterStatus.State.READY, "");
        InitializationStatus result = new InitializationStatus(Collections.singletonMap(MobileAds.class.getName(), status));
        AdStubs.onMain(() -> listener.onInitializationComplete(result));
    }
}
