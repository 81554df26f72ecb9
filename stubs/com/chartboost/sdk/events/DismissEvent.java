// Stand-in for the Chartboost SDK's DismissEvent: names the ad (its adID) the event is about.
package com.chartboost.sdk.events;

public final class DismissEvent {
    private final String adID;

    public DismissEvent(String adID) {
        this.adID = adID;
    }

    @Override
    public String toString() {
        return "DismissEvent(adID=" + adID + ")";
    }
}
