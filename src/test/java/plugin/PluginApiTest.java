/*
 * Builds one place for every network-and-format pair in CASES, using a backend JSON generated from
 * NETWORKS. It waits until every SDK reports init success, then loads all places at once. It then
 * checks each ad's network name and, depending on the format, its view or its show callbacks, and
 * finally which places report paid revenue. placesJson, place and index tie a case index to its
 * place name and unit id, and load picks the AdPlugin call by format. The checks after the main
 * loop reuse the ads it loaded: second shows, a skipped Unity show, Meta and Bigo disposal, a
 * Unity banner size and revenue.
 */
package plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ads.kingpoint.plugins.android.AdPlugin;
import ads.kingpoint.plugins.android.BannerSize;
import ads.kingpoint.plugins.android.KPAd;
import ads.kingpoint.plugins.android.pojo.adapters.AdAdmob;
import ads.kingpoint.plugins.android.pojo.adapters.AdBigo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import bigo.BigoBannerAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.google.android.gms.ads.nativead.NativeAd;
import example.Host;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testsupport.Recorder;
import testsupport.TestApp;
import unity.UnityFullScreenAd;
import unity.UnityShowListener;

/** The plugin API over every network and format it has, one place per pair. */
@RunWith(RobolectricTestRunner.class)
public class PluginApiTest {
    /** Network, its block in the ad-source JSON, its init keys (%s: the unit id). */
    private static final String[][] NETWORKS = {
        {"Admob", "admob", "\"applicationId\":\"app\",\"adUnitId\":\"%s\""},
        {"Applovin", "applovin", "\"sdkKey\":\"key\""},
        {"Pangle", "pangle", "\"applicationId\":\"app\""},
        {"Mintegral", "mintegral", "\"appId\":\"app\",\"appKey\":\"key\",\"unitId\":\"%s-unit\""},
        {"Meta", "meta", "\"appId\":\"app\""},
        {"Unity", "unity", "\"gameId\":\"game\""},
        {"Vungle", "vungle", "\"appId\":\"app\""},
        {"IronSource", "ironSource", "\"appKey\":\"key\""},
        {"InMobi", "inMobi", "\"appId\":\"account\""},
        {"Chartboost", "chartboost", "\"appId\":\"app\",\"appSignature\":\"sig\""},
        {"Bigo", "bigo", "\"appId\":\"app\""},
    };

    /**
     * Network, format, then for overlay formats what the show callback gets (null: shown in
     * SplashTest), for banner and native where the view comes from ("view", "factory", "none"),
     * and whether revenue reaches onPaidEvent.
     */
    private static final Object[][] CASES = {
        {"Admob", "rewarded", "showed impression reward:1.0 dismissed", true},
        {"Applovin", "rewarded", "showed reward:1.0 dismissed", false},
        {"Pangle", "rewarded", "showed reward:1.0 dismissed", false},
        {"Mintegral", "rewarded", "showed reward:0.0 dismissed", false},
        {"Meta", "rewarded", "reward:0.0 dismissed", false},
        {"Unity", "rewarded", "reward:0.0 dismissed", false},
        {"Vungle", "rewarded", "reward:0.0 dismissed", false},
        {"IronSource", "rewarded", "impression reward:0.0 dismissed", false},
        {"InMobi", "rewarded", "dismissed", false}, // no reward passed on
        {"Chartboost", "rewarded", "reward:1.0 dismissed", false},
        {"Bigo", "rewarded", "impression reward:0.0 dismissed", false},
        {"Admob", "interstitial", "showed impression dismissed", true},
        {"Unity", "interstitial", "reward:0.0 dismissed", false},
        {"Vungle", "interstitial", "reward:0.0 dismissed", false},
        {"InMobi", "interstitial", "dismissed", false},
        {"Chartboost", "interstitial", "impression dismissed", false},
        {"Admob", "appOpen", "showed impression dismissed", true},
        {"Applovin", "appOpen", "showed dismissed", false},
        {"Pangle", "appOpen", "impression dismissed", false},
        {"Mintegral", "appOpen", null, false},
        {"Bigo", "appOpen", "impression dismissed", false},
        {"Admob", "banner", "view", true},
        {"Applovin", "banner", "view", false},
        {"Pangle", "banner", "view", false},
        {"Mintegral", "banner", "view", false},
        {"Meta", "banner", "view", false},
        {"Unity", "banner", "view", false},
        {"Vungle", "banner", "view", false},
        {"InMobi", "banner", "view", false},
        {"Chartboost", "banner", "view", false},
        {"Bigo", "banner", "view", false},
        {"Admob", "native", "factory", false},
        {"Applovin", "native", "view", false},
        {"Pangle", "native", "factory", false},
        {"Mintegral", "native", "view", false},
        {"Meta", "native", "none", false}, // FacebookNativeAd never sets its view
    };

    /**
     * Every view the native factory has returned, so a native ad's view can be traced to the
     * factory or to the network itself.
     */
    private final List<View> made = new ArrayList<>();
    /**
     * Only Admob and Pangle build native views through this factory, which is why their native
     * cases expect "factory".
     */
    private final AdPlugin.Companion.NativeAdFactory factory = new AdPlugin.Companion.NativeAdFactory() {
        @Override public View createAdmobNativeAd(NativeAd nativeAd, AdAdmob adAdapter) { return make(); }
        @Override public View createPangleNativeAd(PAGNativeAd nativeAd, Map<String, ?> customOptions) { return make(); }
    };

    private View make() {
        View view = new TextView(RuntimeEnvironment.getApplication());
        made.add(view);
        return view;
    }

    /**
     * Place names are "<network>-<format>"; for example, case 0 is "Admob-rewarded", which is also
     * its adPlaceId in the JSON.
     */
    private static String place(int i) {
        return CASES[i][0] + "-" + CASES[i][1];
    }

    private static int index(String place) {
        // The loop has no bound, so a name missing from CASES runs off the array and throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; ; i++) if (place(i).equals(place)) return i;
    }

    private static String placesJson() {
        StringBuilder json = new StringBuilder("{\"list\":[");
        for (int i = 0; i < CASES.length; i++) {
            Object network = CASES[i][0];
            // Finds the NETWORKS row for the case; orElseThrow fails at once if a case names a
            // network that NETWORKS lacks.
            String[] net = Arrays.stream(NETWORKS).filter(n -> n[0].equals(network)).findFirst().orElseThrow();
            // InMobi gets a numeric unit id of 1000 + i, so case 8 gets "1008"; every other
            // network gets the place name plus "-1", such as "Admob-rewarded-1".
            String unit = net[0].equals("InMobi") ? String.valueOf(1000 + i) : place(i) + "-1";
            // Place ids start at 1 and source ids at 100 + i. The init keys are formatted with the
            // unit, so Admob's adUnitId and Mintegral's "<unit>-unit" follow the place; key
            // strings without %s simply ignore the extra argument.
            json.append(i == 0 ? "" : ",").append(String.format(
                    "{\"id\":%d,\"adPlaceId\":\"%s\",\"%s\":{\"id\":%d,\"codePlaceId\":\"%s\",\"price\":1.0,"
                            + "\"dailyLimit\":50,\"lookedNum\":0,%s}}",
                    i + 1, place(i), net[1], 100 + i, unit, String.format(net[2], unit)));
        }
        return json.append("]}").toString();
    }

    private void load(String format, String place, Recorder recorder, AppActivity activity) {
        switch (format) {
            case "rewarded": AdPlugin.loadRewardedAd(place, recorder, activity); break;
            case "interstitial": AdPlugin.loadInterstitialAd(place, 3600, recorder, activity); break;
            case "appOpen": AdPlugin.loadAppOpenAd(place, 5, recorder, activity); break;
            case "banner": AdPlugin.loadBannerAd(place, BannerSize.BANNER, recorder, activity); break;
            // Any format other than the four named falls through to a native load, so a misspelt
            // format in CASES becomes a native case.
            default: AdPlugin.loadNativeAd(place, factory, recorder, activity);
        }
    }

    @Test
    public void everyNetworkLoadsAndShowsEachOfItsFormats() throws Exception {
        TestApp.backend(placesJson());
        AppActivity activity = TestApp.launch();
        // All eleven networks must appear in adInitSuccessList before any load starts.
        Host.runUntil("every network's init", TestApp.WAIT, () -> AdPlugin.adInitSuccessList.size() == NETWORKS.length);

        // An unknown unit id, and a place whose only network lacks the format, report an empty list.
        Recorder unknown = new Recorder();
        Recorder noFormat = new Recorder();
        AdPlugin.loadRewardedAd("no-such-place", unknown, activity);
        // The place exists but is asked for a format with no case for its network; it must report
        // the same empty list as an unknown place.
        AdPlugin.loadInterstitialAd("Applovin-rewarded", 3600, noFormat, activity);
        assertEquals(List.of("failedToLoad:no ad"), unknown.events);
        assertEquals(List.of("failedToLoad:no ad"), noFormat.events);

        Recorder[] loads = new Recorder[CASES.length];
        for (int i = 0; i < CASES.length; i++) {
            loads[i] = new Recorder();
            load((String) CASES[i][1], place(i), loads[i], activity);
        }
        // Waits until every recorder holds a loaded ad; all loads run together, hence the longer
        // timeout.
        Host.runUntil("every load", 20_000, () -> Arrays.stream(loads).allMatch(r -> !r.loaded.isEmpty()));

        for (int i = 0; i < CASES.length; i++) {
            String name = place(i);
            String expected = (String) CASES[i][2];
            KPAd ad = loads[i].loaded.get(0);
            assertTrue(name + " " + loads[i].events, loads[i].events.contains("loaded:" + CASES[i][0]));
            // Each load must report exactly one ad, not one per retry.
            assertEquals(name, 1, loads[i].loaded.size());
            assertEquals(name, CASES[i][0], ad.getNetworkName());
            if ("banner".equals(CASES[i][1]) || "native".equals(CASES[i][1])) {
                View view = ad.getView();
                if (expected.equals("none")) {
                    assertNull(name, view);
                    continue;
                }
                assertNotNull(name, view);
                // Factory cases must return a view the factory made, and "view" cases must return
                // one it did not make.
                assertEquals(name, expected.equals("factory"), made.contains(view));
                // Views that already have a parent are left where they are; only detached ones are
                // attached here.
                if (view.getParent() == null) {
                    // On screen: banners count their impression (and Admob's revenue) when attached.
                    activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            } else if (expected != null) {
                // One load report, and no impression before the ad is shown.
                assertEquals(name, List.of("loaded:" + CASES[i][0]), loads[i].events);
                Recorder shown = new Recorder();
                // The expected events are space-separated; an empty string stands for no events at
                // all.
                List<String> events = expected.isEmpty() ? List.of() : List.of(expected.split(" "));
                ((KPAd.OverlayAd) ad).show(shown, activity);
                // Waits for at least as many events as expected, then compares the whole list, so
                // an extra, missing or reordered event still fails.
                Host.runUntil(name + " show", 5_000, () -> shown.events.size() >= events.size());
                assertEquals(name, events, shown.events);
            }
        }

        // A second show of a shown ad fails, and the callback hears of it.
        for (String place : List.of("Applovin-appOpen", "Vungle-interstitial", "InMobi-interstitial",
                "Chartboost-interstitial", "Chartboost-rewarded", "Bigo-rewarded", "Bigo-appOpen")) {
            // A fresh recorder, so the failure is the only thing it can hear.
            Recorder again = new Recorder();
            ((KPAd.OverlayAd) loads[index(place)].loaded.get(0)).show(again, activity);
            Host.runUntil(place + " second show", 5_000, () -> !again.events.isEmpty());
            assertTrue(place + " " + again.events, again.has("showFailed"));
        }
        // A Unity show that is not completed grants no reward.
        Recorder skipped = new Recorder();
        // Calls the Unity listener directly with a null completion state; only a dismissal is
        // expected, with no reward.
        new UnityShowListener((UnityFullScreenAd) loads[index("Unity-rewarded")].loaded.get(0), skipped)
                .onUnityAdsShowComplete("Unity-rewarded-1", null);
        assertEquals(List.of("dismissed"), skipped.events);
        // A Meta rewarded ad disposed before its posted reload runs loads nothing, and does not crash.
        KPAd meta = loads[index("Meta-rewarded")].loaded.get(0);
        // setLoadManager posts a reload, and dispose follows at once on the same thread, so the
        // dispose comes before the posted reload runs. There is no assertion, so the test only
        // fails if a crash surfaces.
        Thread reload = new Thread(() -> {
            meta.setLoadManager(meta.getLoadManager());
            meta.dispose();
        });
        reload.start();
        reload.join();
        // Gives the posted reload time to run after the dispose.
        Host.runFor(200);
        // A Bigo banner disposed before it loaded.
        new BigoBannerAd("unloaded", BannerSize.BANNER, activity, new AdBigo()).dispose();
        // A Unity banner takes the requested size.
        Recorder medium = new Recorder();
        AdPlugin.loadBannerAd("Unity-banner", BannerSize.MEDIUM_RECTANGLE, medium, activity);
        Host.runUntil("medium banner", 5_000, () -> !medium.loaded.isEmpty());
        // MEDIUM_RECTANGLE must give the banner's first child a minimum width of 300, while the
        // other Unity banner case uses BANNER.
        assertEquals(300, ((ViewGroup) medium.loaded.get(0).getView()).getChildAt(0).getMinimumWidth());

        // Revenue can arrive after the shows and attachments, so this waits until every case
        // marked true has a "paid" event.
        Host.runUntil("revenue", 5_000, () -> {
            for (int i = 0; i < CASES.length; i++) {
                if ((Boolean) CASES[i][3] && !loads[i].has("paid")) return false;
            }
            return true;
        });
        for (int i = 0; i < CASES.length; i++) {
            // Checks in both directions: a case marked false fails if it reports paid.
            assertEquals(place(i) + " revenue " + loads[i].events, CASES[i][3], loads[i].has("paid"));
        }
    }
}
