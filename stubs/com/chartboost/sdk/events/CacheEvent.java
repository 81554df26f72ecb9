// Stand-in for the Chartboost SDK's CacheEvent: names the ad (its adID) the event is about.
package com.chartboost.sdk.events;

public final class CacheEvent {
    private final String adID;

    public CacheEvent(String adID) {
        this.adID = adID;
    }

    @Override
    public String toString() {
        return "CacheEvent(adID=" + adID + ")";
    }
}
