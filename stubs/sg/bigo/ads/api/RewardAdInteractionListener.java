// Stand-in for the Bigo Ads SDK's RewardAdInteractionListener: a rewarded ad's events plus the reward.
package sg.bigo.ads.api;

public interface RewardAdInteractionListener extends AdInteractionListener {
    void onAdRewarded();
}
