// Stand-in for the Vungle SDK's banner config (shortened name f_2): a(size) sets the banner size.
package com.vungle.warren;

public class f_2 extends AdConfig {
    AdConfig.AdSize size = AdConfig.AdSize.BANNER;

    public void a(AdConfig.AdSize size) {
        this.size = size;
    }
}
