// Stand-in for the AppLovin MAX SDK's MaxAd: a loaded ad, with its revenue (a small
// fixed value per format).
package com.applovin.mediation;

/**
 * AppLovin MAX's MaxAd is an interface; this is a class.
 */
public class MaxAd {
    private final double revenue;

    public MaxAd(double revenue) {
        this.revenue = revenue;
    }

    public double getRevenue() { return revenue; }
}
