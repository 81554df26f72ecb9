package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import admob.RewardedAdWrapper;
import com.adjust.sdk.Adjust;
import com.google.android.gms.ads.rewarded.RewardedAd;
import example.Host;
import java.util.Arrays;
import java.util.List;
import org.cocos2dx.javascript.KingPointAd;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import testsupport.TestApp;

/** The game's rewarded ad through KingPointAd. */
@RunWith(RobolectricTestRunner.class)
public class RewardedJobTest {
    private static Object rewardAd() {
        return TestApp.kingPoint("reward_ad");
    }

    private static boolean loading() {
        return (Boolean) TestApp.kingPoint("is_reward_ad_loading");
    }

    /** Waits for the next loaded ad, once no load runs. */
    private static void awaitLoaded(String what) {
        Host.runUntil(what, TestApp.WAIT, () -> rewardAd() != null && !loading());
    }

    /** Runs until the script side has heard the lines after the mark, in order, and nothing else. */
    private static void awaitHeard(int mark, String... lines) {
        List<String> expected = Arrays.asList(lines);
        Host.runUntil("script side hears " + expected, TestApp.WAIT,
                () -> Cocos2dxJavascriptJavaBridge.evaluated().size() >= mark + lines.length);
        List<String> all = Cocos2dxJavascriptJavaBridge.evaluated();
        assertEquals(expected, all.subList(mark, all.size()));
    }

    private static long loadsStarted() {
        return ShadowLog.getLogsForTag("cle--loadRewardAd").stream().filter(l -> l.msg.equals("run: loadRewardAd")).count();
    }

    private static long lastLogTime(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(start))
                .mapToLong(l -> Long.parseLong(l.timeString)).max().orElseThrow();
    }

    @Test
    public void showsRewardsReloadsWaitsForLoadAndRetriesFailedShow() throws Exception {
        ShadowLog.setTimeSupplier(() -> String.valueOf(System.currentTimeMillis()));
        TestApp.backend(TestApp.EXAMPLE_SOURCES);
        TestApp.launch();
        awaitLoaded("first rewarded ad");
        RewardedAdWrapper first = (RewardedAdWrapper) rewardAd();
        RewardedAd firstSdkAd = first.getRewardedAd();

        // Show: startPlay, reward (with the Adjust event), adShow after dismissal; reload 1 s later.
        int mark = Cocos2dxJavascriptJavaBridge.evaluated().size();
        KingPointAd.showRewardAd();
        awaitHeard(mark, "startPlay();", "adReward();", "adShow();");
        assertEquals(1, Adjust.trackedEvents.size());
        assertEquals("YOUR_ADJUST_EVENT_TOKEN", Adjust.trackedEvents.get(0).getEventToken());
        awaitLoaded("reload after dismissal");
        assertNotSame(first, rewardAd());
        long reload = lastLogTime("cle--loadRewardAd", "run: loadRewardAd")
                - lastLogTime("cle--showRewardAd", "onAdDismissedFullScreenContent");
        assertTrue("reload " + reload + " ms after dismissal", reload >= 1000 && reload < 4000);

        // A failed show (the ad already shown, put back): playFail, load again, then show.
        first.setRewardedAd(firstSdkAd);
        TestApp.setKingPoint("reward_ad", first);
        mark = Cocos2dxJavascriptJavaBridge.evaluated().size();
        long loads = loadsStarted();
        KingPointAd.showRewardAd();
        awaitHeard(mark, "playFail();", "startPlay();", "adReward();", "adShow();");
        assertEquals(loads + 1, loadsStarted());
        awaitLoaded("reload after the retried show");

        // No ad: a show starts a load; a show and a load asked for while it runs start no other
        // load (the load asked for answers adShow at once); the load, once done, shows once.
        TestApp.setKingPoint("reward_ad", null);
        mark = Cocos2dxJavascriptJavaBridge.evaluated().size();
        loads = loadsStarted();
        KingPointAd.showRewardAd();
        assertTrue(loading());
        KingPointAd.showRewardAd();
        KingPointAd.loadRewardAd();
        assertEquals(loads + 1, loadsStarted());
        awaitHeard(mark, "adShow();", "startPlay();", "adReward();", "adShow();");
        Host.runFor(300);
        assertEquals(mark + 4, Cocos2dxJavascriptJavaBridge.evaluated().size());
    }
}
