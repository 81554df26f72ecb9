// Stand-in for the Chartboost SDK's ClickEvent: names the ad (its adID) the event is about.
package com.chartboost.sdk.events;

public final class ClickEvent {
    private final String adID;

    public ClickEvent(String adID) {
        this.adID = adID;
    }

    @Override
    public String toString() {
        return "ClickEvent(adID=" + adID + ")";
    }
}
