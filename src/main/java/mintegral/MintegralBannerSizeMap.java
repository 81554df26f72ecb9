/*
 * Builds a lookup from BannerSize ordinal to a case number from 1 to 5, so that code can switch on
 * a banner size through a plain int.
 */
package mintegral;

import ads.kingpoint.plugins.android.BannerSize;

public abstract class MintegralBannerSizeMap {

    // Maps BannerSize ordinals to switch case indices.
    public static final int[] CASE_BY_ORDINAL;

    static {
        // The array has one slot per enum constant, so any ordinal is a valid index, and sizes not
        // listed here keep 0.
        int[] map = new int[BannerSize.values().length];
        // Each NoSuchFieldError catch lets the table still build when a constant is missing at
        // runtime, leaving that size at 0.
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
