// Stand-in for IronSource's SDK constants: VERSION is the second version string that
// com.ironsource.c.SdkVersions.getSdkConstantsVersion() reports, here the stand-in's own.
package com.ironsource.sdk.e.a;

public final class SdkConstants {
    public static final String VERSION = "1.0.0";
}
