/*
 * BannerAdWrapper sizes its AdView from these pairs, for example MEDIUM_RECTANGLE as 300 by 250.
 */
package ads.kingpoint.plugins.android

/**
 * Banner sizes a caller can ask for, in density-independent pixels.
 */
enum class BannerSize(val width: Int, val height: Int) {
    BANNER(320, 50),
    LARGE_BANNER(320, 100),
    MEDIUM_RECTANGLE(300, 250),
    FULL_BANNER(468, 60),
    LEADERBOARD(728, 90)
}
