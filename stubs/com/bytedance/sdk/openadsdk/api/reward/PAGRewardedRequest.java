// Stand-in for the Pangle SDK's PAGRewardedRequest (no options used).
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardedRequest {
}
