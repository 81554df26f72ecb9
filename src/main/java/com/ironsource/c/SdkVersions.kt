@file:JvmName("b_2")

package com.ironsource.c

import com.ironsource.sdk.e.a.a_2
import com.ironsource.sdk.utils.SDKUtils

fun a(): String {
    return SDKUtils.getSDKVersion()
}

fun b(): String {
    return a_2.a
}

/**
 * Returns a constant, independent of the SDK version from a().
 */
fun c(): String {
    return "7"
}
