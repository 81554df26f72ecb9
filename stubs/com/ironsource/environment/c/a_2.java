// Stand-in for IronSource's global data definitions: the keys of the app and device data that the
// global data reader (c_2) gives, and a_3, a stored data source (one of the app's preferences
// files, its entries being the data).
package com.ironsource.environment.c;

import androidx.annotation.NonNull;

public final class a_2 {
    public static final String SDK_VERSION = "sdkVersion";
    public static final String BUNDLE_ID = "bundleId";
    public static final String APP_VERSION = "appVersion";
    public static final String OS_VERSION = "osVersion";
    public static final String API_LEVEL = "apiLevel";
    public static final String DEVICE_MODEL = "deviceModel";
    public static final String DEVICE_OEM = "deviceOEM";
    public static final String LANGUAGE = "language";
    /** The app's meta-data (from its manifest), a JSON object. */
    public static final String META_DATA = "md";

    public static final class a_3 {
        final String a;

        public a_3(@NonNull String preferencesName) {
            this.a = preferencesName;
        }
    }
}
