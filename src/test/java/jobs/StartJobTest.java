package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ads.kingpoint.plugins.android.AdPlugin;
import ads.kingpoint.plugins.android.pojo.AppStatistic;
import ads.mediation.StatisticQueue;
import android.content.Context;
import android.provider.Settings;
import backend.StubBackend;
import com.google.gson.JsonObject;
import example.Host;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.KingPointAd;
import org.cocos2dx.javascript.TsJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import testsupport.TestApp;

/** The start, from AppActivity to the first rewarded ad; then a relaunch with an OAID. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    static final List<String> NETWORKS = Arrays.asList("Admob", "Applovin", "Pangle", "Mintegral", "Meta",
            "Unity", "Vungle", "IronSource", "InMobi", "Chartboost", "Bigo");

    /** Log time (ms) of the first message under the tag starting with the text. */
    static long logTime(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(start))
                .mapToLong(l -> Long.parseLong(l.timeString)).findFirst().orElseThrow();
    }

    @Test
    public void startsInitialisesAndLoadsTheFirstRewardedAd() throws Exception {
        ShadowLog.setTimeSupplier(() -> String.valueOf(System.currentTimeMillis()));
        StubBackend backend = TestApp.backend(TestApp.EXAMPLE_SOURCES);
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        // A show asked for before init is done: adShow(); at once, nothing waits.
        KingPointAd.showRewardAd();
        Host.runUntil("adShow before init", 5_000, () -> TestApp.heard("adShow();") == 1);
        assertFalse((Boolean) TestApp.kingPoint("is_init"));
        // IronSource's init waits 3 s without holding the main thread: meanwhile it is tried, not ready.
        Host.runUntil("IronSource init", TestApp.WAIT, () -> AdPlugin.adInitList.contains("IronSource"));
        assertFalse(AdPlugin.adInitSuccessList.contains("IronSource"));

        Host.runUntil("init callback", TestApp.WAIT, () -> (Boolean) TestApp.kingPoint("is_init"));
        Host.runUntil("first rewarded ad", TestApp.WAIT, () -> TestApp.kingPoint("reward_ad") != null);

        // No OAID on this device: the id is the UUID kept in appConfig/m_uuid.
        String kept = activity.getSharedPreferences("appConfig", Context.MODE_PRIVATE).getString("m_uuid", null);
        assertNotNull(kept);
        UUID.fromString(kept);
        assertEquals(kept, TsJavaBridge.getDeviceId());
        assertEquals(kept, AdPlugin.getDeviceId());

        assertTrue(AdPlugin.adSources.stream().anyMatch(s -> "YOUR_REWARD_AD_UNIT_ID".equals(s.getAdPlaceId())));
        assertEquals(new HashSet<>(NETWORKS), AdPlugin.adInitList);
        assertEquals(new HashSet<>(NETWORKS), AdPlugin.adInitSuccessList);
        assertTrue(AdPlugin.adInitFailList.isEmpty());
        // InitSuccess per network, still queued or already posted (queue read first: entries
        // leave it only after the backend has kept them). IronSource's init has no outcome
        // callback (a fixed wait) and reports only "Init".
        Set<String> initSuccess = new HashSet<>();
        for (AppStatistic s : StatisticQueue.statistics) {
            if ("InitSuccess".equals(s.getLoadStatus())) initSuccess.add(s.getAdPlatform());
        }
        for (JsonObject s : backend.received()) {
            if ("InitSuccess".equals(s.get("loadStatus").getAsString())) initSuccess.add(s.get("adPlatform").getAsString());
        }
        Set<String> reporting = new HashSet<>(NETWORKS);
        reporting.remove("IronSource");
        assertEquals(reporting, initSuccess);

        long waited = logTime("cle--init", "onInit") - logTime("cle--init", "init:");
        assertTrue("init callback after " + waited + " ms", waited >= 5000);

        // Relaunch on a device that has an OAID: the device id is the OAID.
        Settings.Secure.putString(activity.getContentResolver(), "oaid", "oaid-0123");
        Robolectric.buildActivity(AppActivity.class).setup();
        Host.runUntil("OAID device id", 10_000, () -> "oaid-0123".equals(AdPlugin.getDeviceId()));
        assertEquals("oaid-0123", TsJavaBridge.getDeviceId());
    }
}
