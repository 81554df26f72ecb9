/*
 * Exposes version strings as top-level functions compiled into a class named SdkVersions. Two are
 * read from the SDK, and one is a fixed constant.
 */
@file:JvmName("SdkVersions")

package com.ironsource.c

import com.ironsource.sdk.e.a.SdkConstants
import com.ironsource.sdk.utils.SDKUtils

fun getSdkVersion(): String {
    return SDKUtils.getSDKVersion()
}

fun getSdkConstantsVersion(): String {
    return SdkConstants.VERSION
}

/**
 * Returns a constant, independent of the SDK version from getSdkVersion().
 */
fun getFixedVersion(): String {
    return "7"
}
