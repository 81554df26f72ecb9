package admob

import android.content.Context

/**
 * Holds the Context that BannerAdWrapper uses to build each AdView.
 */
class BannerContextHolder(val context: Context)
