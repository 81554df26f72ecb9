/*
 * Loads a Mintegral app-open place through AdPlugin and shows it. The show starts SplashActivity
 * instead of displaying the ad in place, so the test builds that activity from the recorded
 * intent. It then checks the show callbacks and that the activity finishes. A second show must
 * fail at once without starting anything, and a SplashActivity built from the old intent must also
 * report a failed show and finish.
 */
package plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.kingpoint.plugins.android.AdPlugin;
import ads.kingpoint.plugins.android.KPAd;
import ads.kingpoint.plugins.android.SplashActivity;
import android.content.Intent;
import example.Host;
import java.util.List;
import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.Recorder;
import testsupport.TestApp;

/** The Mintegral splash, shown through SplashActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void splashShowsInSplashActivityWhichFinishes() throws Exception {
        TestApp.backend("{\"list\":[{\"id\":1,\"adPlaceId\":\"splash\",\"mintegral\":{\"id\":11,"
                + "\"codePlaceId\":\"mintegral-splash-1\",\"price\":1.0,\"dailyLimit\":50,\"lookedNum\":0,"
                + "\"appId\":\"app\",\"appKey\":\"key\",\"unitId\":\"mintegral-splash-unit\"}}]}");
        AppActivity activity = TestApp.launch();
        Host.runUntil("Mintegral init", TestApp.WAIT, () -> AdPlugin.adInitSuccessList.contains("Mintegral"));

        Recorder load = new Recorder();
        AdPlugin.loadAppOpenAd("splash", 5, load, activity);
        Host.runUntil("splash load", 10_000, () -> !load.loaded.isEmpty());
        assertEquals(List.of("loaded:Mintegral"), load.events);
        // A newer splash loads; disposing the older one leaves the newer one to show.
        Recorder newer = new Recorder();
        // A second load of the same place; the older ad is disposed only after the newer one has
        // loaded, to show the dispose leaves the newer ad usable.
        AdPlugin.loadAppOpenAd("splash", 5, newer, activity);
        Host.runUntil("newer splash load", 10_000, () -> !newer.loaded.isEmpty());
        load.loaded.get(0).dispose();
        KPAd.OverlayAd ad = (KPAd.OverlayAd) newer.loaded.get(0);

        // The show starts SplashActivity; there the splash shows, is dismissed, and the activity finishes.
        Recorder shown = new Recorder();
        ad.show(shown, activity);
        // Robolectric records the started activity instead of launching it, so the test builds
        // SplashActivity from this intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        Host.runUntil("splash dismissed", 5_000, () -> shown.has("dismissed"));
        assertEquals(List.of("impression", "dismissed"), shown.events);
        // The impression reaches the load recorder as well as the show recorder.
        assertTrue(newer.has("impression"));
        assertTrue(splash.isFinishing());

        // Shown once: a second show starts nothing and reports the failed show; a SplashActivity
        // started anyway reports it too and finishes.
        Recorder again = new Recorder();
        ad.show(again, activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(List.of("showFailed:ad not ready"), again.events);
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // The second failure only arrives after the reused intent's activity is set up, and it
        // carries an empty message.
        Host.runUntil("failed show", 5_000, () -> again.events.size() == 2);
        assertEquals(List.of("showFailed:ad not ready", "showFailed:"), again.events);
        assertTrue(second.isFinishing());
    }
}
