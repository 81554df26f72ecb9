/*
 * Drives five IronSource places through the plugin and checks that demand-only and LevelPlay
 * callbacks reach only the ad registered under their instance id in AdPlugin.adInstances. It also
 * checks that a close, a show failure, a load failure or a dispose removes that ad. load wraps
 * each place's Recorder in a proxy listener that also copies failure messages into the shared
 * failures list. registered gives the registered ad a fresh show Recorder as its contentCallback.
 * The steps must run in order, because each assertion depends on which ids the earlier steps left
 * registered and on how long failures has grown.
 */
package plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ads.kingpoint.plugins.android.AdLoadedListener;
import ads.kingpoint.plugins.android.AdPlugin;
import ads.kingpoint.plugins.android.DemandOnlyRewardedListener;
import ads.kingpoint.plugins.android.KPAd;
import ads.kingpoint.plugins.android.RewardedAdListener;
import adstub.AdStubs;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import example.Host;
import ironsource.IronSourceRewardedAd;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testsupport.Recorder;
import testsupport.TestApp;

/** IronSource callbacks reach the ad registered under their instance id, until it is released. */
@RunWith(RobolectricTestRunner.class)
public class IronSourceRoutingTest {
    /**
     * Places are numbered 1 to ADS, so the recorder arrays are sized ADS + 1 and index n is place
     * n; index 0 is never used.
     */
    private static final int ADS = 5;
    /**
     * Filled in call order across every load in the test; later steps compare the whole list or a
     * slice of it, so its order carries meaning.
     */
    private final List<String> failures = new ArrayList<>();
    private final Recorder[] loads = new Recorder[ADS + 1];
    private final Recorder[] shows = new Recorder[ADS + 1];
    private AppActivity activity;

    /** Loads place n (instance id "is-n"); failures' messages go to the failures list. */
    private void load(int n) {
        Recorder recorder = loads[n] = new Recorder();
        // The dynamic proxy sees onAdFailed's error before it forwards every call unchanged to the
        // Recorder; method.invoke only works because Recorder itself implements AdLoadedListener.
        AdLoadedListener listener = (AdLoadedListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AdLoadedListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onAdFailed")) failures.add(((KPAd.LoadAdError) args[0]).getMessage());
                    return method.invoke(recorder, args);
                });
        AdPlugin.loadRewardedAd("place-" + n, listener, activity);
    }

    private IronSourceRewardedAd registered(int n) {
        IronSourceRewardedAd ad = AdPlugin.adInstances.get("is-" + n);
        shows[n] = new Recorder();
        // Replaces the ad's content callback so show events for place n land only in shows[n]; the
        // ad must already be registered, otherwise get returns null and this line throws.
        ad.contentCallback = shows[n];
        return ad;
    }

    private static Set<String> ids() {
        // Takes an immutable snapshot, so an assertion compares the ids as they stand now, not a
        // live view that later removals would change.
        return Set.copyOf(AdPlugin.adInstances.keySet());
    }

    @Test
    public void callbacksReachTheRegisteredAdAndTerminalEventsReleaseIt() throws Exception {
        // Place n gets codePlaceId "is-n" and source id 10 + n; for example, place 3 becomes
        // {"id":3,"adPlaceId":"place-3","ironSource":{"id":13,"codePlaceId":"is-3",...}}.
        StringBuilder json = new StringBuilder("{\"list\":[");
        for (int n = 1; n <= ADS; n++) {
            json.append(n == 1 ? "" : ",").append(String.format("{\"id\":%d,\"adPlaceId\":\"place-%d\",\"ironSource\":"
                    + "{\"id\":%d,\"codePlaceId\":\"is-%d\",\"price\":1.0,\"dailyLimit\":50,\"lookedNum\":0,"
                    + "\"appKey\":\"key\"}}", n, n, 10 + n, n));
        }
        TestApp.backend(json.append("]}").toString());
        activity = TestApp.launch();
        // The init waits 3 s before IronSource counts as ready.
        Host.runUntil("IronSource init", TestApp.WAIT, () -> AdPlugin.ironSourceReady);
        assertTrue(AdPlugin.adInitSuccessList.contains("IronSource"));

        // Set before any load, so is-5 fails with "No ads to show" while is-1 to is-4 fill.
        AdStubs.setNoFill("is-5", true);
        for (int n = 1; n <= ADS; n++) load(n);
        // Waits only on the last two places; the failures and ids assertions below confirm the
        // other three.
        Host.runUntil("loads", 10_000, () -> loads[4].has("loaded") && loads[5].has("failed"));
        // A demand-only load failure releases the id; the four loaded ads stay registered.
        assertEquals(List.of("No ads to show"), failures);
        assertEquals(Set.of("is-1", "is-2", "is-3", "is-4"), ids());

        // A second load of a registered instance id fails and leaves the registered ad in place.
        IronSourceRewardedAd first = registered(1);
        // Overwrites loads[1] with a new recorder; the duplicate-load failure reaches failures
        // through the new proxy.
        load(1);
        assertEquals(List.of("No ads to show", "ad instance is exists"), failures);
        assertSame(first, AdPlugin.adInstances.get("is-1"));

        DemandOnlyRewardedListener demandOnly = new DemandOnlyRewardedListener();
        RewardedAdListener levelPlay = new RewardedAdListener();
        registered(2);
        registered(3);
        registered(4);
        // Routed by instance id; unknown ids and missing info are dropped.
        demandOnly.onRewardedVideoAdOpened("is-1");
        demandOnly.onRewardedVideoAdRewarded("is-1");
        demandOnly.onRewardedVideoAdClicked("is-1");
        levelPlay.onAdOpened(new AdInfo("is-2"));
        levelPlay.onAdRewarded(new Placement(), new AdInfo("is-2"));
        levelPlay.onAdClicked(new Placement(), new AdInfo("is-2"));
        // A ready callback for a registered id is reported to the load recorder again, which the
        // count of two below checks.
        levelPlay.onAdReady(new AdInfo("is-2"));
        demandOnly.onRewardedVideoAdOpened("is-9");
        demandOnly.onRewardedVideoAdClosed("is-9");
        levelPlay.onAdOpened(new AdInfo("is-9"));
        // A null AdInfo must be dropped without throwing.
        levelPlay.onAdClosed(null);
        assertEquals(List.of("impression", "reward:0.0", "clicked"), shows[1].events);
        assertEquals(List.of("impression", "reward:0.0"), shows[2].events);
        // The LevelPlay click goes to the load recorder, not to shows[2], unlike the demand-only
        // click on is-1, which lands in shows[1].
        assertTrue(loads[2].events.containsAll(List.of("clicked", "loaded:IronSource")));
        assertEquals(2, loads[2].events.stream().filter("loaded:IronSource"::equals).count());
        assertEquals(List.of(), shows[3].events);
        assertEquals(List.of(), shows[4].events);

        // Close and show failure, demand-only and LevelPlay, release their ids; later events are dropped.
        demandOnly.onRewardedVideoAdClosed("is-1");
        levelPlay.onAdClosed(new AdInfo("is-2"));
        // Only the message, not the 509 code, reaches showFailed.
        demandOnly.onRewardedVideoAdShowFailed("is-3", new IronSourceError(509, "No ads to show"));
        assertEquals(Set.of("is-4"), ids());
        // These target ids that were just released, so shows[1] and shows[2] must still end with
        // "dismissed".
        demandOnly.onRewardedVideoAdOpened("is-1");
        levelPlay.onAdOpened(new AdInfo("is-2"));
        assertEquals(List.of("impression", "reward:0.0", "clicked", "dismissed"), shows[1].events);
        assertEquals(List.of("impression", "reward:0.0", "dismissed"), shows[2].events);
        assertEquals(List.of("showFailed:No ads to show"), shows[3].events);

        // Released ids can be loaded again.
        load(1);
        load(3);
        Host.runUntil("reloads", 10_000, () -> loads[1].has("loaded") && loads[3].has("loaded"));
        registered(1);
        registered(3);
        // The LevelPlay show failure releases is-3 the same way the demand-only one did, which
        // leaves is-1 and is-4.
        levelPlay.onAdShowFailed(new IronSourceError(1, "show"), new AdInfo("is-3"));
        assertEquals(List.of("showFailed:show"), shows[3].events);
        assertEquals(Set.of("is-1", "is-4"), ids());

        // A LevelPlay load failure names no instance: every registered ad fails and is released.
        levelPlay.onAdLoadFailed(new IronSourceError(2, "load"));
        // Entries 0 and 1 are the earlier failures; the two new "load" entries come from is-1 and
        // is-4, the only ids registered at this point.
        assertEquals(List.of("load", "load"), failures.subList(2, failures.size()));
        assertTrue(loads[1].has("failed") && loads[4].has("failed"));
        assertTrue(AdPlugin.adInstances.isEmpty());

        // A loaded ad disposed without a show frees its id.
        load(2);
        Host.runUntil("load", 10_000, () -> loads[2].has("loaded"));
        // The ad is disposed straight from its load report without being shown, and that alone
        // must empty the map.
        loads[2].loaded.get(0).dispose();
        assertTrue(AdPlugin.adInstances.isEmpty());
    }
}
