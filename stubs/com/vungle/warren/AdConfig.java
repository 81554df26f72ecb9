// Stand-in for the Vungle SDK's AdConfig: play options (none used) and the banner sizes.
package com.vungle.warren;

public class AdConfig {
    public enum AdSize {
        /**
         * Only BANNER is defined; the SDK's AdSize also has other sizes, such as BANNER_SHORT,
         * BANNER_LEADERBOARD and VUNGLE_MREC.
         */
        BANNER(320, 50);

        public final int width;
        public final int height;

        AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
