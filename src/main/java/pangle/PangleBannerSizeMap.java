/*
 * Builds a lookup from BannerSize ordinal to a case number from 1 to 5, so Pangle banner code can
 * switch on size through a plain int.
 */
package pangle;

import ads.kingpoint.plugins.android.BannerSize;

public abstract class PangleBannerSizeMap {

    // Maps BannerSize ordinals to switch case indices.
    public static final int[] CASE_BY_ORDINAL;

    static {
        // One slot per enum constant; sizes not listed here stay 0.
        int[] map = new int[BannerSize.values().length];
        // Catching NoSuchFieldError keeps the table usable when a constant is missing at runtime,
        // leaving its slot at 0.
        try {
            map[BannerSize.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BannerSize.LARGE_BANNER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BannerSize.MEDIUM_RECTANGLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[BannerSize.FULL_BANNER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[BannerSize.LEADERBOARD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        CASE_BY_ORDINAL = map;
    }
}
