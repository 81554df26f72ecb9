/*
 * Runs the whole app against the stub backend to check how AdLoader moves between networks and
 * honours the backend's daily count. ROTATE's AdMob unit is set to no fill, so a rewarded load
 * there must report AdMob's failure and then load Pangle, and the switch is expected to take at
 * least five seconds. For CAPPED, an Impressed batch for both units is posted before the app
 * starts, so each block's lookedNum equals its dailyLimit of 1 and the load ends with a
 * daily-limit report alone.
 */
package rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import adstub.AdStubs;
import ads.kingpoint.plugins.android.AdPlugin;
import example.Host;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testsupport.Recorder;
import testsupport.TestApp;

/** AdLoader, through the app, rotates to the next network and honours the backend's daily count. */
@RunWith(RobolectricTestRunner.class)
public class RotationJobTest {
    /**
     * Ad places 7 and 8, each with an admob and a pangle block; AdMob is priced 12.0 and Pangle
     * 4.0, and the test expects AdMob to be tried first.
     */
    private static final String SOURCES = "{\"list\":["
            + "{\"id\":7,\"adPlaceId\":\"ROTATE\",\"type\":\"RewardAd\","
            + "\"admob\":{\"id\":701,\"codePlaceId\":\"admob-rotate\",\"price\":12.0,\"dailyLimit\":50,\"applicationId\":\"admob-app\"},"
            + "\"pangle\":{\"id\":702,\"codePlaceId\":\"pangle-rotate\",\"price\":4.0,\"dailyLimit\":50,\"applicationId\":\"pangle-app\"}},"
            + "{\"id\":8,\"adPlaceId\":\"CAPPED\",\"type\":\"RewardAd\","
            + "\"admob\":{\"id\":801,\"codePlaceId\":\"admob-capped\",\"price\":12.0,\"dailyLimit\":1},"
            + "\"pangle\":{\"id\":802,\"codePlaceId\":\"pangle-capped\",\"price\":4.0,\"dailyLimit\":1}}]}";

    /** Posts a statistics batch to the backend as an earlier run of the app would have. */
    static void post(String batch) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(AdPlugin.getBaseUrl() + "statistics/batch/").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(batch.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request; 200 means the backend stored the batch
        // under today's date, so it now counts towards lookedNum.
        assertEquals(200, connection.getResponseCode());
    }

    @Test
    public void nextNetworkAfterNoFillAndBackendDailyLimit() throws Exception {
        TestApp.backend(SOURCES);
        // today each CAPPED network was seen once: the backend's lookedNum reaches its dailyLimit of 1
        post("[{\"loadStatus\":\"Impressed\",\"adPlaceId\":8,\"sourceAdId\":\"admob-capped\"},"
                + "{\"loadStatus\":\"Impressed\",\"adPlaceId\":8,\"sourceAdId\":\"pangle-capped\"}]");
        // Only ROTATE's AdMob unit is marked; the Pangle unit of the same place still fills.
        AdStubs.setNoFill("admob-rotate", true);
        AppActivity activity = TestApp.launch();

        Recorder rotate = new Recorder();
        long start = System.currentTimeMillis();
        AdPlugin.loadRewardedAd("ROTATE", rotate, activity);
        Host.runUntil("next network", TestApp.WAIT, () -> !rotate.loaded.isEmpty());
        // Only the first two events are pinned: AdMob's failure, then Pangle's load.
        assertEquals(List.of("failed:Admob", "loaded:Pangle"), rotate.events.subList(0, 2));
        // Five seconds is the lower bound on the whole rotation, measured from the load call to
        // Pangle's load.
        assertTrue(System.currentTimeMillis() - start >= 5000);

        Recorder capped = new Recorder();
        AdPlugin.loadRewardedAd("CAPPED", capped, activity);
        Host.runUntil("limit report", TestApp.WAIT, () -> !capped.events.isEmpty());
        // Recorder writes the adUnitId argument after the colon, so this text arrives in that
        // argument; a list of exactly one event means neither network loaded or failed.
        assertEquals(List.of("dailyLimit:后端记录已达限制"), capped.events);
    }
}
