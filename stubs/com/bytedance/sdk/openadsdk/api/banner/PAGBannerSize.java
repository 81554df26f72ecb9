// Stand-in for the Pangle SDK's PAGBannerSize: width and height in dp.
package com.bytedance.sdk.openadsdk.api.banner;

public class PAGBannerSize {
    final int width;
    final int height;

    public PAGBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
