// Stand-in for the Mintegral SDK's BannerSize: a size type with width and height in dp.
package com.mbridge.msdk.out;

public class BannerSize {
    final int width;
    final int height;

    /**
     * sizeType is ignored here, so every type keeps the given width and height, unlike Mintegral,
     * whose preset types set their own size.
     */
    public BannerSize(int sizeType, int width, int height) {
        this.width = width;
        this.height = height;
    }
}
