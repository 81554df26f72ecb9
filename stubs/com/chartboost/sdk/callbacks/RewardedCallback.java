// Stand-in for the Chartboost SDK's RewardedCallback: a rewarded ad's events plus the reward.
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.RewardEvent;

public interface RewardedCallback extends DismissibleAdCallback {
    void onRewardEarned(RewardEvent event);
}
