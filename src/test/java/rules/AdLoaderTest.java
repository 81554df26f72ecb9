/*
 * Drives AdLoader with TestAd, a KPAd whose setLoadManager answers from a queue, so each load
 * succeeds, fails or stays silent on cue. loads writes back-dated entries into DailySetStore,
 * which puts an adapter over its daily or period limit without loading it. start runs one loader
 * and returns its recorder's events. The tests cover which limit report comes out when every
 * adapter is blocked, how a failure moves the rotation to the next index with delays, the single
 * auto-retry, and late callbacks being ignored.
 */
package rules;

import static org.junit.Assert.assertEquals;

import ads.kingpoint.plugins.android.AdLoader;
import ads.kingpoint.plugins.android.AdPlugin;
import ads.kingpoint.plugins.android.DailySetStore;
import ads.kingpoint.plugins.android.KPAd;
import ads.kingpoint.plugins.android.pojo.adapters.BaseAdapter;
import android.app.Activity;
import com.google.gson.Gson;
import example.Host;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testsupport.Recorder;

/** AdLoader's rules with ads written here: which adapters it skips, how it reports, rotates and retries. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    private Activity activity;

    /** One network's ad; each load takes the next answer: "load", "fail" or "none" (the test answers). */
    static final class TestAd extends KPAd {
        /**
         * Polled once per setLoadManager; once it is empty, poll returns null and the load stays
         * silent, just like "none".
         */
        final ArrayDeque<String> answers;
        /**
         * Counts setLoadManager calls; runUntil's condition reads it to see that the rotation has
         * reached this ad.
         */
        volatile int loads;

        TestAd(int id, String limits, String... answers) {
            // The limits text is spliced into the JSON verbatim, so it must start with a comma;
            // for example, id 11 with ",\"dailyLimit\":1" gives
            // {"id":11,"codePlaceId":"u11","dailyLimit":1}.
            super("u" + id, new Gson().fromJson("{\"id\":" + id + ",\"codePlaceId\":\"u" + id + "\"" + limits + "}", BaseAdapter.class));
            this.answers = new ArrayDeque<>(Arrays.asList(answers));
        }

        /**
         * The network name is the unit id, so events read like "loaded:u61" or "failed:u71".
         */
        @Override public String getNetworkName() { return getAdUnitId(); }
        @Override public void dispose() { }

        @Override public void setLoadManager(AdLoader manager) {
            // super runs first so the manager is stored before the answer is delivered
            // synchronously, inside this same call.
            super.setLoadManager(manager);
            loads++;
            String answer = answers.poll();
            if ("load".equals(answer)) manager.onAdLoaded(this);
            if ("fail".equals(answer)) manager.onAdFailedToLoad(error(this), this);
        }
    }

    static KPAd.LoadAdError error(KPAd ad) {
        // The message "<unit> no fill" is the one that surfaces later as "failedToLoad:u82 no
        // fill".
        return new KPAd.LoadAdError(3, ad.getNetworkName(), ad.getNetworkName() + " no fill");
    }

    /** Records loads of the adapter at the given times (ms ago) under "load-<id>-<unit>". */
    static void loads(TestAd ad, long... agoMillis) {
        for (long ago : agoMillis) {
            // Each entry is a millisecond timestamp stored as a string; an ago of 1000 writes now
            // minus 1000.
            DailySetStore.INSTANCE.addEntry("load-" + ad.getAdapter().getId() + "-" + ad.getAdUnitId(), String.valueOf(System.currentTimeMillis() - ago));
        }
    }

    private AdLoader loader(Recorder recorder, TestAd... ads) {
        return new AdLoader(new ArrayList<>(Arrays.asList(ads)), 1, recorder, activity, "place");
    }

    private List<String> start(TestAd... ads) {
        Recorder recorder = new Recorder();
        loader(recorder, ads).startLoad();
        return recorder.events;
    }

    @Before
    public void setUp() {
        AdPlugin.Companion.setSp(RuntimeEnvironment.getApplication().getSharedPreferences("t3", 0));
        // adInitList is static; it starts empty in each test, and only the auto-retry test adds to
        // it.
        AdPlugin.adInitList.clear();
        activity = Robolectric.buildActivity(Activity.class).get();
    }

    @Test
    public void dailyLimitsLandInOneCounter() {
        // backend count (lookedNum >= dailyLimit) for every adapter
        assertEquals(List.of("dailyLimit:后端记录已达限制"),
                start(new TestAd(11, ",\"dailyLimit\":2,\"lookedNum\":2"), new TestAd(12, ",\"dailyLimit\":1,\"lookedNum\":5")));
        // local count (today's load entries >= dailyLimit) for every adapter; a null lookedNum is no backend count
        TestAd local1 = new TestAd(21, ",\"dailyLimit\":2,\"lookedNum\":0");
        TestAd local2 = new TestAd(22, ",\"dailyLimit\":1");
        // local1 has two entries against a limit of 2, and local2 has one against 1 with no
        // lookedNum, so only the local count blocks them.
        loads(local1, 1, 2);
        loads(local2, 1);
        assertEquals(List.of("dailyLimit:本地记录已达限制"), start(local1, local2));
        // one adapter over both counts is counted as backend only, so this is the mix, not "all local"
        TestAd both = new TestAd(31, ",\"dailyLimit\":1,\"lookedNum\":1");
        TestAd local3 = new TestAd(32, ",\"dailyLimit\":1,\"lookedNum\":0");
        loads(both, 1);
        loads(local3, 1);
        // both is counted as backend and local3 as local, so the report is the mixed one.
        assertEquals(List.of("dailyLimit:本地和后端记录累加已达限制"), start(both, local3));
    }

    @Test
    public void periodLimitsAndOtherReports() {
        // limitCount loads within the last limitPeriod minutes, for every adapter
        TestAd period1 = new TestAd(41, ",\"limitPeriod\":1,\"limitCount\":2");
        TestAd period2 = new TestAd(42, ",\"limitPeriod\":60,\"limitCount\":1");
        loads(period1, 1000, 2000);
        loads(period2, 1000);
        // period1 has two loads in the last minute against limitCount 2, and period2 has one in
        // the last hour against 1.
        assertEquals(List.of("limit:"), start(period1, period2));
        // an adapter over its local and its period limit counts as local only: a mix, no error yet
        TestAd localAndPeriod = new TestAd(51, ",\"dailyLimit\":1,\"limitPeriod\":60,\"limitCount\":1");
        TestAd period3 = new TestAd(52, ",\"limitPeriod\":60,\"limitCount\":1");
        loads(localAndPeriod, 1000);
        loads(period3, 1000);
        // localAndPeriod counts as local and period3 as period; this mix has no load error yet, so
        // it gets the general "no channel" report.
        assertEquals(List.of("limit:暂无广告渠道可加载"), start(localAndPeriod, period3));
        // loads older than the window don't count, and a dailyLimit of 0 is no cap
        TestAd free = new TestAd(61, ",\"dailyLimit\":0,\"lookedNum\":9,\"limitPeriod\":1,\"limitCount\":1", "load");
        // The entries at 120 s and 130 s fall outside the one-minute window, and lookedNum 9
        // blocks nothing because dailyLimit is 0.
        loads(free, 120_000, 130_000);
        assertEquals(List.of("loaded:u61"), start(free));
        // an empty list
        assertEquals(List.of("failedToLoad:no ad"), start());
    }

    @Test
    public void nextLoadWrapsPastSkippedIndexes() {
        // The first answer is a failure and the retry's answer is a load.
        TestAd first = new TestAd(71, "", "fail", "load");
        TestAd second = new TestAd(72, ",\"limitPeriod\":60,\"limitCount\":1");
        TestAd third = new TestAd(73, ",\"limitPeriod\":60,\"limitCount\":1");
        Recorder recorder = new Recorder();
        loader(recorder, first, second, third).startLoad();
        // the first fails (next try in 5 s at index 1); meanwhile the second and third reach their period limit
        loads(second, 1000);
        loads(third, 1000);
        Host.runUntil("retry", 20_000, () -> !recorder.loaded.isEmpty());
        assertEquals(List.of("failed:u71", "loaded:u71"), recorder.events);
    }

    @Test
    public void anAutoRetryRunsOnceAndAnImpressionCountsFromNoLookedNum() {
        // more networks initialised than the place has adapters, all past their limit: one retry, then the report
        AdPlugin.adInitList.addAll(List.of("a", "b"));
        AdPlugin.adInitSuccessList.addAll(List.of("a", "b"));
        Recorder recorder = new Recorder();
        loader(recorder, new TestAd(91, ",\"dailyLimit\":1,\"lookedNum\":1")).startLoad();
        Host.runUntil("report", 10_000, () -> recorder.events.size() >= 2);
        // The extra 1.5 s shows that no second retry or repeated report follows.
        Host.runFor(1500);
        // adInitSuccessList is static, so it is cleared before the next case and other tests.
        AdPlugin.adInitSuccessList.clear();
        assertEquals(List.of("autoRetry", "dailyLimit:后端记录已达限制"), recorder.events);
        // the backend gave no lookedNum: the impression counts from 0
        TestAd fresh = new TestAd(92, "", "load");
        AdLoader loader = loader(new Recorder(), fresh);
        loader.startLoad();
        loader.onAdImpression(fresh);
        // With no lookedNum from the backend, one impression leaves the count at 1.
        assertEquals(Integer.valueOf(1), fresh.getAdapter().getLookedNum());
    }

    @Test
    public void lateCallbacksAreIgnoredAndMixedLimitsReportTheLastError() {
        TestAd first = new TestAd(81, ",\"dailyLimit\":1", "fail");
        TestAd second = new TestAd(82, ",\"limitPeriod\":60,\"limitCount\":1", "none");
        Recorder recorder = new Recorder();
        AdLoader loader = loader(recorder, first, second);
        loader.startLoad();
        // The first fails straight away on start; this waits until the rotation has asked the
        // second.
        Host.runUntil("second network", 20_000, () -> second.loads == 1);
        // the first one answers after the rotation moved on to the second
        loader.onAdLoaded(first);
        loader.onAdFailedToLoad(error(first), first);
        assertEquals(List.of("failed:u81"), recorder.events);
        // the second, the last one left, fails too (next pass in 30 s); then the first is at its
        // local limit, the second at its period limit
        loader.onAdFailedToLoad(error(second), second);
        // 25 s is short of the 30 s pass, so no report may appear yet.
        Host.runFor(25_000);
        assertEquals(List.of("failed:u81", "failed:u82"), recorder.events);
        // The next pass finds both adapters blocked and reports the last load error, the second's
        // no-fill message, instead of a limit report.
        Host.runUntil("limit report", 20_000, () -> recorder.events.size() == 3);
        assertEquals(List.of("failed:u81", "failed:u82", "failedToLoad:u82 no fill"), recorder.events);
    }
}
