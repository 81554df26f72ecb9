// Stand-in for the Meta Audience Network SDK's RewardedVideoAdListener: AdListener plus reward and close.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
