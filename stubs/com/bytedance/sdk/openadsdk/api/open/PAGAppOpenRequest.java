// Stand-in for the Pangle SDK's PAGAppOpenRequest (no options used).
package com.bytedance.sdk.openadsdk.api.open;

public class PAGAppOpenRequest {
}
