/*
 * A no-argument supplier that returns a constant banner-close log text.
 */
package mintegral

object OnCloseBannerLog : () -> String {
    override fun invoke(): String {
        return "Ad onCloseBanner"
    }
}
