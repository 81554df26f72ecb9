// Stand-in for the Pangle SDK's PAGBannerRequest: the banner size.
package com.bytedance.sdk.openadsdk.api.banner;

public class PAGBannerRequest {
    final PAGBannerSize size;

    public PAGBannerRequest(PAGBannerSize size) {
        this.size = size;
    }
}
