// Stand-in for the Chartboost SDK's ImpressionEvent: names the ad (its adID) the event is about.
package com.chartboost.sdk.events;

public final class ImpressionEvent {
    private final String adID;

    public ImpressionEvent(String adID) {
        this.adID = adID;
    }

    @Override
    public String toString() {
        return "ImpressionEvent(adID=" + adID + ")";
    }
}
