package admob

import android.content.Context

/**
 * Holds the Context that BannerAdLoader2 uses to build each AdView.
 */
class AdViewFactory(val context: Context)
