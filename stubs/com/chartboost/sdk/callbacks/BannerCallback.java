// Stand-in for the Chartboost SDK's BannerCallback: a banner's events.
package com.chartboost.sdk.callbacks;

public interface BannerCallback extends AdCallback {
}
