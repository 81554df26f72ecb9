/*
 * Lists the four ad formats an AdSource type can take.
 */
package ads.kingpoint.plugins.android.pojo

enum class AdTypeEnum {
    BannerAd, RewardAd, SplashAd, NativeAd
}
