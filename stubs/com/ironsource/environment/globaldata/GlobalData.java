// Stand-in for IronSource's global data definitions: the keys of the app and device data that the
// global data reader (GlobalDataReader) gives, and Source, a stored data source (one of the app's
// preferences files, its entries being the data).
package com.ironsource.environment.globaldata;

import androidx.annotation.NonNull;

public final class GlobalData {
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

    public static final class Source {
        final String preferencesName;

        public Source(@NonNull String preferencesName) {
            this.preferencesName = preferencesName;
        }
    }
}
