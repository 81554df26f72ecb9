// Stand-in for the Pangle SDK's PAGNativeRequest (no options used).
package com.bytedance.sdk.openadsdk.api.nativeAd;

public class PAGNativeRequest {
}
