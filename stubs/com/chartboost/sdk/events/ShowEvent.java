// Stand-in for the Chartboost SDK's ShowEvent: names the ad (its adID) the event is about.
package com.chartboost.sdk.events;

public final class ShowEvent {
    private final String adID;

    public ShowEvent(String adID) {
        this.adID = adID;
    }

    @Override
    public String toString() {
        return "ShowEvent(adID=" + adID + ")";
    }
}
