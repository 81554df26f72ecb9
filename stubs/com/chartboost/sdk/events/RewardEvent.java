// Stand-in for the Chartboost SDK's RewardEvent: the rewarded ad's adID and the reward earned.
package com.chartboost.sdk.events;

public final class RewardEvent {
    private final String adID;
    private final double reward;

    public RewardEvent(String adID, double reward) {
        this.adID = adID;
        this.reward = reward;
    }

    public String getAdID() {
        return adID;
    }

    public double getReward() {
        return reward;
    }

    @Override
    public String toString() {
        return "RewardEvent(adID=" + adID + ", reward=" + reward + ")";
    }
}
