/*
 * Records what a load listener and a show callback receive, as strings in arrival order, and keeps
 * every loaded KPAd so a test can show it later. Both lists are copy-on-write, so a test can
 * iterate or poll them while callbacks keep adding.
 */
package testsupport;

import ads.kingpoint.plugins.android.AdLoadedListener;
import ads.kingpoint.plugins.android.FullScreenContentCallback;
import ads.kingpoint.plugins.android.KPAd;
import ads.kingpoint.plugins.android.pojo.RewardItem;
import ads.mediation.AdInitConfig;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Records what a load listener and a show callback get, as "event" or "event:detail" strings. */
public final class Recorder implements AdLoadedListener, FullScreenContentCallback {
    public final List<String> events = new CopyOnWriteArrayList<>();
    public final List<KPAd> loaded = new CopyOnWriteArrayList<>();

    /**
     * Matches the bare event or the event with a detail after a colon: has("failed") is true for
     * "failed:Admob" but false for "failedToLoad:No Fill", which has no colon right after the
     * name.
     */
    public boolean has(String event) {
        return events.stream().anyMatch(e -> e.equals(event) || e.startsWith(event + ":"));
    }

    /**
     * The ad itself goes to loaded; events keeps only its network name, for example
     * "loaded:Pangle".
     */
    @Override public void onAdLoaded(KPAd ad) { loaded.add(ad); events.add("loaded:" + ad.getNetworkName()); }
    /**
     * This records the error message while onAdFailed records the network name, so the two
     * failures stay apart in events.
     */
    @Override public void onAdFailedToLoad(KPAd.LoadAdError error, KPAd ad, AdInitConfig config) { events.add("failedToLoad:" + error.getMessage()); }
    @Override public void onAdFailed(KPAd.LoadAdError error, KPAd ad, AdInitConfig config) { events.add("failed:" + ad.getNetworkName()); }
    @Override public void onAdLimit(String adUnitId, AdInitConfig config) { events.add("limit:" + adUnitId); }
    /**
     * Whatever arrives as adUnitId is written after the colon, even a message.
     */
    @Override public void onAdDailyLimit(String adUnitId, AdInitConfig config) { events.add("dailyLimit:" + adUnitId); }
    @Override public void onAdAutoRetry(String adUnitId, AdInitConfig config) { events.add("autoRetry"); }
    /**
     * A value of 0.001 in USD gives "paid:0.001 USD".
     */
    @Override public void onPaidEvent(String sourceName, double value, String currencyCode) { events.add("paid:" + value + " " + currencyCode); }
    @Override public void onAdImpression() { events.add("impression"); }
    @Override public void onAdOpened() { events.add("opened"); }
    @Override public void onAdClicked() { events.add("clicked"); }
    @Override public void onAdSwipeGestureClicked() { events.add("swipeClicked"); }
    @Override public void onAdClosed() { events.add("closed"); }
    @Override public void onAdFailedToShowFullScreenContent(KPAd.AdError adError) { events.add("showFailed:" + adError.getMessage()); }
    @Override public void onAdShowedFullScreenContent() { events.add("showed"); }
    @Override public void onAdDismissedFullScreenContent() { events.add("dismissed"); }
    /**
     * Only the reward amount is recorded, not its type.
     */
    @Override public void onUserEarnedReward(RewardItem rewardItem) { events.add("reward:" + rewardItem.getAmount()); }
}
