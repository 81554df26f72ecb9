/*
 * Runs the plugin end to end on Robolectric. A backend server is started from ad-sources.json and
 * its URL is given to AdPlugin, then AppActivity is launched and the test waits until network init
 * is done. Next it drives the game-side calls on KingPointAd and judges their progress by the
 * strings the script bridge evaluated and by Android log tags, so each step waits with
 * Host.runUntil. Finally it loads one interstitial, one banner and one native ad through AdPlugin,
 * shows or prints them, and waits for the backend to receive a statistics batch before stopping
 * it.
 */
package example;

import ads.kingpoint.plugins.android.AdLoadedListener;
import ads.kingpoint.plugins.android.AdPlugin;
import ads.kingpoint.plugins.android.BannerSize;
import ads.kingpoint.plugins.android.FullScreenContentCallback;
import ads.kingpoint.plugins.android.KPAd;
import ads.kingpoint.plugins.android.pojo.RewardItem;
import ads.kingpoint.plugins.android.pojo.adapters.AdAdmob;
import ads.mediation.AdInitConfig;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import backend.StubBackend;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.google.android.gms.ads.nativead.NativeAd;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.KingPointAd;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric, as the host, launches AppActivity against the stand-in backend, then
 * does what the game's script side does and, as another app would, one interstitial, banner and
 * native load through AdPlugin. Run with {@code mvn test -Pstart}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * This is the limit for each wait below; Host.runUntil throws an AssertionError when a wait
     * runs past it.
     */
    private static final long WAIT = 60_000;

    @Test
    public void start() throws Exception {
        StubBackend backend = new StubBackend(Paths.get("src/example/resources/ad-sources.json"));
        // The base URL is set before the activity is launched, so any AdPlugin.init call builds
        // its ad-source request against this server.
        AdPlugin.setBaseUrl(backend.start());
        System.out.println("backend: " + AdPlugin.getBaseUrl());
        // setup() takes the activity through creation to resume, and the three ad loads below use
        // this activity.
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        // Init counts as done only when 11 network names are in adInitSuccessList and the
        // "cle--init" tag has logged a message starting with onInit. A single network that fails
        // keeps this wait running until it times out.
        Host.runUntil("init", WAIT, () -> AdPlugin.adInitSuccessList.size() == 11 && ShadowLog.getLogsForTag("cle--init").stream().anyMatch(l -> l.msg.startsWith("onInit")));
        System.out.println("device id: " + AdPlugin.getDeviceId());
        System.out.println("networks initialised: " + AdPlugin.adInitSuccessList);

        System.out.println("game: showRewardAd");
        // Each showRewardAd is judged done by counting the "adShow();" strings the bridge
        // evaluated, so the second wait needs a running total of 2, not 1.
        KingPointAd.showRewardAd();
        Host.runUntil("first reward", WAIT, () -> count("adShow();") >= 1);
        System.out.println("game: showRewardAd");
        KingPointAd.showRewardAd();
        Host.runUntil("second reward", WAIT, () -> count("adShow();") >= 2);
        System.out.println("game: loadOpenAd");
        KingPointAd.loadOpenAd();
        // The app-open step ends when the "cle--showOpenAd" tag logs a message that starts with
        // onAdDismissedFullScreenContent.
        Host.runUntil("app-open ad", WAIT, () -> logged("cle--showOpenAd", "onAdDismissedFullScreenContent"));
        System.out.println("script side heard: " + Cocos2dxJavascriptJavaBridge.evaluated());
        for (String tag : new String[] {"cle--loadRewardAd", "cle--showRewardAd", "cle--loadOpenAd", "cle--showOpenAd"}) {
            ShadowLog.getLogsForTag(tag).forEach(l -> System.out.println("game listener " + tag + ": " + l.msg));
        }

        // The listeners run later on the looper, so each one stores its ad in a slot (0
        // interstitial, 1 banner, 2 native) and the wait below polls until all three slots are
        // non-null.
        KPAd[] loaded = new KPAd[3];
        AdPlugin.loadInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", 3600, new Printing("interstitial", ad -> loaded[0] = ad), activity);
        AdPlugin.loadBannerAd("YOUR_BANNER_AD_UNIT_ID", BannerSize.BANNER, new Printing("banner", ad -> loaded[1] = ad), activity);
        AdPlugin.loadNativeAd("YOUR_NATIVE_AD_UNIT_ID", new Factory(activity), new Printing("native", ad -> loaded[2] = ad), activity);
        Host.runUntil("other app's ads", WAIT, () -> loaded[0] != null && loaded[1] != null && loaded[2] != null);
        ((KPAd.OverlayAd) loaded[0]).show(new Showing("interstitial"), activity);
        print("banner", loaded[1]);
        print("native", loaded[2]);
        // One more second of looper time lets callbacks posted by show and by the loads run before
        // the statistics wait.
        Host.runFor(1000);

        // Statistics reach the backend in batches, so the test waits for at least one batch before
        // it reads received().
        Host.runUntil("statistics batch", WAIT, () -> backend.batches() > 0);
        System.out.println("backend received " + backend.received().size() + " statistics in "
                + backend.batches() + " batch(es)");
        backend.stop();
    }

    /**
     * Only exact matches count, so a line with other text around "adShow();" is not counted.
     */
    private static long count(String line) {
        return Cocos2dxJavascriptJavaBridge.evaluated().stream().filter(line::equals).count();
    }

    /**
     * Matching is by prefix, so text after the event name still counts.
     */
    private static boolean logged(String tag, String start) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.stream().anyMatch(l -> l.msg.startsWith(start));
    }

    /**
     * If the view is null, "null" is printed and the text part is skipped. A TextView also has its
     * text printed, for example "native ad" from Factory.
     */
    private static void print(String what, KPAd ad) {
        View view = ad.getView();
        System.out.println(what + ": " + ad.getNetworkName() + " view " + view
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
    }

    /** Native views as a caller would build them: a text view with the ad's headline. */
    static final class Factory implements AdPlugin.Companion.NativeAdFactory {
        /**
         * Every view is built with this activity as its context.
         */
        private final Activity activity;

        Factory(Activity activity) {
            this.activity = activity;
        }

        @Override
        public View createAdmobNativeAd(NativeAd nativeAd, AdAdmob adAdapter) {
            // The AdMob view ignores the ad and shows fixed text, which is what print() reports
            // for the native ad.
            TextView view = new TextView(activity);
            view.setText("native ad");
            return view;
        }

        @Override
        public View createPangleNativeAd(PAGNativeAd nativeAd, Map<String, ?> customOptions) {
            // Pangle native ads get an empty TextView.
            return new TextView(activity);
        }
    }

    /** Prints what the plugin's load listener gets. */
    static final class Printing implements AdLoadedListener {
        private final String what;
        private final java.util.function.Consumer<KPAd> onLoaded;

        Printing(String what, java.util.function.Consumer<KPAd> onLoaded) {
            this.what = what;
            this.onLoaded = onLoaded;
        }

        private void say(String event) {
            System.out.println(what + " listener: " + event);
        }

        /**
         * Only onAdLoaded passes the ad on. Every other event is only printed, so a failed load
         * leaves its slot null until the wait times out.
         */
        @Override public void onAdLoaded(KPAd ad) { say("onAdLoaded " + ad.getNetworkName()); onLoaded.accept(ad); }
        @Override public void onAdFailedToLoad(KPAd.LoadAdError error, KPAd ad, AdInitConfig config) { say("onAdFailedToLoad " + error.getMessage()); }
        @Override public void onAdFailed(KPAd.LoadAdError error, KPAd ad, AdInitConfig config) { say("onAdFailed " + error.getMessage()); }
        @Override public void onAdLimit(String adUnitId, AdInitConfig config) { say("onAdLimit"); }
        @Override public void onAdDailyLimit(String adUnitId, AdInitConfig config) { say("onAdDailyLimit"); }
        @Override public void onAdAutoRetry(String adUnitId, AdInitConfig config) { say("onAdAutoRetry"); }
        @Override public void onPaidEvent(String sourceName, double value, String currencyCode) { say("onPaidEvent " + sourceName + " " + value + " " + currencyCode); }
        @Override public void onAdImpression() { say("onAdImpression"); }
        @Override public void onAdOpened() { say("onAdOpened"); }
        @Override public void onAdClicked() { say("onAdClicked"); }
        @Override public void onAdSwipeGestureClicked() { say("onAdSwipeGestureClicked"); }
        @Override public void onAdClosed() { say("onAdClosed"); }
    }

    /** Prints what an overlay ad's show callback gets. */
    static final class Showing implements FullScreenContentCallback {
        private final String what;

        Showing(String what) {
            this.what = what;
        }

        private void say(String event) {
            System.out.println(what + " show: " + event);
        }

        @Override public void onAdFailedToShowFullScreenContent(KPAd.AdError adError) { say("failed " + adError.getMessage()); }
        @Override public void onAdShowedFullScreenContent() { say("showed"); }
        @Override public void onAdDismissedFullScreenContent() { say("dismissed"); }
        @Override public void onUserEarnedReward(RewardItem rewardItem) { say("reward " + rewardItem); }
        @Override public void onAdImpression() { say("impression"); }
        @Override public void onAdClicked() { say("clicked"); }
    }
}
