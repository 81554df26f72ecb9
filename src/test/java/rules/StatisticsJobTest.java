/*
 * Checks the statistics queue and its upload through ReportUploader against the stub backend.
 * Statistics are queued with a blocking call of addStatisticJob, so the queue is settled before a
 * test reads it. setUp resets the shared statics (device id, queue, base URL) and gives AdPlugin a
 * fresh Volley queue whose finished-request listener counts attempts. The tests cover dropping a
 * repeated uuid and status, holding back uploads until a device id is set, removing only the
 * statistics of an accepted batch, and keeping everything when the backend refuses.
 */
package rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ads.kingpoint.plugins.android.AdPlugin;
import ads.kingpoint.plugins.android.ReportUploader;
import ads.kingpoint.plugins.android.pojo.AppStatistic;
import ads.mediation.AddStatisticJobKt;
import ads.mediation.StatisticQueue;
import backend.StubBackend;
import com.android.volley.toolbox.Volley;
import com.google.gson.JsonObject;
import example.Host;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testsupport.TestApp;

/** The statistics queue and its batch upload to the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsJobTest {
    /**
     * Counts every request the Volley queue finishes, answered or failed, which is how a test
     * learns an upload attempt has ended.
     */
    private final AtomicInteger finished = new AtomicInteger();
    private StubBackend backend;

    static AppStatistic statistic(String uuid, String status, String unit) {
        AppStatistic statistic = new AppStatistic();
        statistic.setAdUUID(uuid);
        statistic.setLoadStatus(status);
        statistic.setSourceAdId(unit);
        return statistic;
    }

    /** Queues one as ReportUploader.reportStatistic does, but waits for it. */
    static void add(AppStatistic statistic) throws InterruptedException {
        // runBlocking passes the coroutine's continuation as next, which addStatisticJob suspends
        // on, so this returns only once the job has finished.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, next) -> AddStatisticJobKt.addStatisticJob(statistic, next));
    }

    static Set<String> units(List<JsonObject> statistics) {
        // A statistic without sourceAdId would throw here.
        return statistics.stream().map(s -> s.get("sourceAdId").getAsString()).collect(Collectors.toSet());
    }

    @Before
    public void setUp() throws Exception {
        // These statics outlive a test, so each run starts with no device id and an empty queue.
        AdPlugin.setDeviceId(null);
        StatisticQueue.statistics.clear();
        backend = TestApp.backend(TestApp.EXAMPLE_SOURCES);
        AdPlugin.appId = "app-6";
        // A new queue per test, so the listener below counts only this test's requests.
        AdPlugin.Companion.setRequestQueue(Volley.newRequestQueue(RuntimeEnvironment.getApplication()));
        AdPlugin.Companion.getRequestQueue().addRequestFinishedListener(request -> finished.incrementAndGet());
    }

    @Test
    public void noDuplicateUuidAndStatus() throws Exception {
        add(statistic("u1", "Loaded", "a"));
        // Same uuid and status as the first, so it is not kept even though the unit differs.
        add(statistic("u1", "Loaded", "b"));
        add(statistic("u1", "Impressed", "a"));
        // Two statistics with a null uuid and the same status are both kept, so four entries
        // remain in all.
        add(statistic(null, "Loaded", "c"));
        add(statistic(null, "Loaded", "d"));
        assertEquals(Set.of("Loaded a", "Impressed a", "Loaded c", "Loaded d"), StatisticQueue.statistics.stream()
                .map(s -> s.getLoadStatus() + " " + s.getSourceAdId()).collect(Collectors.toSet()));
    }

    @Test
    public void acceptedBatchLeavesTheQueueOnlyWithDeviceId() throws Exception {
        // made on a device outside UTC+8: its client time is still the epoch time
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        AppStatistic sent = statistic("u2", "Loaded", "sent");
        // TimeZone.setDefault is JVM-wide, so the default is put back right after the statistic is
        // made.
        TimeZone.setDefault(zone);
        add(sent);
        ReportUploader.INSTANCE.uploadPendingStatistics();
        Host.runFor(500);
        // With no device id nothing is sent: after half a second there is no batch and not even a
        // finished request.
        assertEquals(0, backend.batches());
        assertEquals(0, finished.get());

        AdPlugin.setDeviceId("device-6");
        // The request goes out through the Volley queue, so a statistic queued right after may or
        // may not be in this batch, as the last check allows.
        ReportUploader.INSTANCE.uploadPendingStatistics();
        // queued while the batch is on its way: not in it, so it must stay
        AppStatistic later = statistic("u3", "Loaded", "later");
        add(later);
        // Waits only for sent to leave the queue, which happens once the backend has accepted its
        // batch.
        Host.runUntil("accepted batch", TestApp.WAIT, () -> !StatisticQueue.statistics.contains(sent));
        List<JsonObject> received = backend.received();
        assertTrue(units(received).contains("sent"));
        for (JsonObject statistic : received) {
            assertEquals("device-6", statistic.get("deviceId").getAsString());
            assertEquals("app-6", statistic.get("appId").getAsString());
            // A shift by a zone's offset would be whole hours, far outside this 600000 ms
            // (ten-minute) window around now.
            assertTrue(Math.abs(statistic.get("clientTime").getAsLong() - System.currentTimeMillis()) < 600_000);
        }
        // later either rode along in an accepted batch or is still queued; either way it was not
        // dropped.
        assertTrue(StatisticQueue.statistics.contains(later) || units(received).contains("later"));
    }

    @Test
    public void refusedBatchStaysQueued() throws Exception {
        // From here the backend answers 500 to every batch and stores none.
        backend.setAcceptStatistics(false);
        AdPlugin.setDeviceId("device-6");
        AppStatistic refused = statistic("u4", "Clicked", "refused");
        add(refused);
        ReportUploader.INSTANCE.uploadPendingStatistics();
        // The refused request also finishes, so finished rises; the extra 300 ms lets the failure
        // handling run before the queue is checked.
        Host.runUntil("refused batch", TestApp.WAIT, () -> finished.get() > 0);
        Host.runFor(300);
        assertTrue(StatisticQueue.statistics.contains(refused));
        assertEquals(0, backend.batches());
    }
}
