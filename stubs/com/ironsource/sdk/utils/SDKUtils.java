// Stand-in for IronSource's SDKUtils: the SDK version string
// (com.ironsource.c.SdkVersions.getSdkVersion()), here the stand-in's own version.
package com.ironsource.sdk.utils;

public class SDKUtils {
    private static final String SDK_VERSION = "1.0.0";

    public static String getSDKVersion() {
        return SDK_VERSION;
    }
}
