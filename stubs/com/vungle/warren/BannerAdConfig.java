// Stand-in for the Vungle SDK's BannerAdConfig: setAdSize(size) sets the banner size.
package com.vungle.warren;

public class BannerAdConfig extends AdConfig {
    AdConfig.AdSize size = AdConfig.AdSize.BANNER;

    public void setAdSize(AdConfig.AdSize size) {
        this.size = size;
    }
}
