package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import admob.AppOpenAdWrapper;
import example.Host;
import org.cocos2dx.javascript.KingPointAd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import testsupport.TestApp;

/** The game's app-open ad through KingPointAd. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenJobTest {
    private static long count(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(start)).count();
    }

    @Test
    public void loadsAndShowsAtOnceAndReloadsAfterFailedShow() throws Exception {
        TestApp.backend(TestApp.EXAMPLE_SOURCES);
        TestApp.launch();

        KingPointAd.loadOpenAd();
        Host.runUntil("open ad shown", TestApp.WAIT, () -> count("cle--showOpenAd", "onAdDismissedFullScreenContent") == 1);
        assertEquals(1, count("cle--showOpenAd", "onAdShowedFullScreenContent"));
        assertEquals(1, count("cle--showOpenAd", "onAdImpression"));
        Object first = TestApp.kingPoint("open_ad");
        assertTrue(first instanceof AppOpenAdWrapper);

        // Showing the used ad again fails: a new load starts and its ad is shown.
        KingPointAd.showOpenAd();
        Host.runUntil("open ad shown again", TestApp.WAIT, () -> count("cle--showOpenAd", "onAdDismissedFullScreenContent") == 2);
        assertEquals(1, count("cle--showOpenAd", "onAdFailedToShowFullScreenContent"));
        assertEquals(2, count("cle--loadOpenAd", "run: loadOpenAd"));
        assertNotSame(first, TestApp.kingPoint("open_ad"));
    }
}
