/*
 * Checks that DailySetStore, working on the SharedPreferences handed to AdPlugin, keeps only
 * entries stamped after today's local midnight, stores the pruned set back, and counts each key on
 * its own.
 */
package rules;

import static org.junit.Assert.assertEquals;

import ads.kingpoint.plugins.android.AdPlugin;
import ads.kingpoint.plugins.android.DailySetStore;
import android.content.SharedPreferences;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DailySetStore keeps today's entries per key (AdLoader's local counts). */
@RunWith(RobolectricTestRunner.class)
public class DailySetStoreTest {
    @Test
    public void earlierDaysArePrunedAndCountsArePerKey() {
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("t3", 0);
        // The store reads and writes through the preferences set on AdPlugin, so this has to
        // happen before any store call.
        AdPlugin.Companion.setSp(sp);
        // Start of today in the JVM's default zone, in epoch milliseconds; one hour before it
        // (3600000 ms) stands for yesterday.
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        String now = String.valueOf(System.currentTimeMillis());
        // yesterday and exactly midnight are earlier days' entries
        sp.edit().putStringSet("load-1-a", Set.of(String.valueOf(midnight - 3_600_000), String.valueOf(midnight), now)).commit();
        assertEquals(Set.of(now), DailySetStore.INSTANCE.loadTodayEntries("load-1-a"));
        // Loading also rewrote the key, so the two earlier entries are gone from the preferences,
        // not only from the returned set.
        assertEquals(Set.of(now), sp.getStringSet("load-1-a", null));

        // Two timestamps one millisecond apart are distinct set members, so load-2-a ends with two
        // entries while load-1-a keeps its one.
        DailySetStore.INSTANCE.addEntry("load-2-a", now);
        DailySetStore.INSTANCE.addEntry("load-2-a", String.valueOf(Long.parseLong(now) + 1));
        assertEquals(2, DailySetStore.INSTANCE.loadTodayEntries("load-2-a").size());
        assertEquals(1, DailySetStore.INSTANCE.loadTodayEntries("load-1-a").size());
    }
}
