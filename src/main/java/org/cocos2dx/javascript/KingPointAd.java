/*
 * Drives rewarded and app-open ads through AdPlugin, keeping all state in static fields. init
 * waits for TsJavaBridge's device ID lookup, passes that ID to the plugin, and once the plugin
 * reports init it sets is_init and preloads a rewarded ad. showRewardAd either plays the ready ad
 * or records a pending show that the next finished load fulfils. Results go back to the game
 * script through TsJavaBridge: adShow when no ad can play or one closes, plus adStartPlay,
 * adReward and adPlayFail. Plugin callbacks and Timer threads share the flags, so they are
 * volatile and the reward entry points are synchronized.
 */
package org.cocos2dx.javascript;

import ads.mediation.AdInitConfig;

import ads.kingpoint.plugins.android.AdLoadedListener;
import ads.kingpoint.plugins.android.AdPlugin;
import ads.kingpoint.plugins.android.FullScreenContentCallback;
import ads.kingpoint.plugins.android.KPAd;
import ads.kingpoint.plugins.android.pojo.RewardItem;

import android.app.Activity;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class KingPointAd {

    /**
     * Application ID handed to AdPlugin.init.
     */
    private static final String init_id = "YOUR_APP_ID";
    /**
     * Ad unit loaded by loadOpenAd.
     */
    private static final String open_ad_id = "YOUR_OPEN_AD_UNIT_ID";
    /**
     * Ad unit loaded by loadRewardAd.
     */
    private static final String reward_ad_id = "YOUR_REWARD_AD_UNIT_ID";


    /**
     * Set only in the plugin's onInit callback; until then loadRewardAd and showRewardAd bail out
     * and tell the script via adShow.
     */
    private static volatile boolean is_init;
    /**
     * True while a reward load is in flight; blocks a second concurrent load, and makes
     * showRewardAd defer rather than start one.
     */
    private static volatile boolean is_reward_ad_loading;
    /**
     * Pending-show request: when set, the next successful reward load shows the ad at once and
     * clears this flag.
     */
    private static volatile boolean is_reward_ad_load_show;
    /**
     * Assigned only inside the OAID callback in init, so it stays null until the device ID lookup
     * finishes, and the null checks in the reward methods reject calls made before then.
     */
    private static Activity activity;
    /**
     * Holds the last loaded app-open ad; showOpenAd casts it to OverlayAd, which onAdLoaded checks
     * before storing it.
     */
    private static KPAd open_ad;

    /**
     * Null means no rewarded ad is ready; cleared after each dismissal or failed show, since an ad
     * object is shown once.
     */
    private static volatile KPAd reward_ad;


    /**
     * 初始化广告
     */
    public static void init(Activity activity) {
        // Plugin setup is deferred to the lookup callback so AdPlugin.setDeviceId receives the
        // OAID when available, or the stored UUID kept by getDeviceoaid when the lookup errors.
        TsJavaBridge.getDeviceoaid(new IdCallBack() {
            @Override
            public void finish() {
                Log.d("cle--", "finish: ");
                Log.d("cle--init", "init: ");
                KingPointAd.activity = activity;
                String id = TsJavaBridge.getDeviceId();
                Log.d("cle--init", "设备id:" + id);
                AdPlugin.setDeviceId(id);
                AdPlugin.setDebug(true);
                // The application context, not the activity, is given to the plugin for init; the
                // activity is kept separately for loading and showing.
                AdPlugin.init(init_id, activity.getApplicationContext(), new AdPlugin.Companion.InitCallBack() {
                    @Override
                    public void onInit() {
                        Log.d("cle--init", "onInit: ");
                        is_init = true;
                        // Preloads a rewarded ad straight after init so one is likely ready by the
                        // first showRewardAd call.
                        loadRewardAd();
                    }

                });
            }
        });
    }

    /**
     * Loads an app-open ad and shows it as soon as it arrives; loaded ads that are not OverlayAd
     * are logged and dropped.
     */
    public static void loadOpenAd() {
        final long timeout = 1;
        Log.d("cle--loadOpenAd", "run: loadOpenAd");
        AdPlugin.loadAppOpenAd(open_ad_id, timeout, new AdLoadedListener() {
            @Override
            public void onAdFailedToLoad(KPAd.LoadAdError kpError, KPAd kpAd, AdInitConfig config) {
                Log.d("cle--loadOpenAd", "onAdFailedToLoad: " + kpError);
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                    }
                }, 1000);
            }

            @Override
            public void onAdLoaded(KPAd kpAd) {
                Log.d("cle--loadOpenAd", "onAdLoaded: ");
                if (kpAd instanceof KPAd.OverlayAd) {
                    Log.d("cle--loadOpenAd", "onAdLoaded: success");
                    // Stored before showOpenAd runs because showOpenAd reads the field, not the
                    // callback argument.
                    open_ad = kpAd;
                    showOpenAd();
                } else {
                    Log.d("cle--loadOpenAd", "onAdLoaded: fail");
                }
            }

            @Override
            public void onAdOpened() {
                Log.d("cle--loadOpenAd", "onAdOpened: ");
            }

            @Override
            public void onAdClosed() {
                Log.d("cle--loadOpenAd", "onAdClosed: ");
            }

            @Override
            public void onAdClicked() {
                Log.d("cle--loadOpenAd", "onAdClicked: ");
            }

            @Override
            public void onAdSwipeGestureClicked() {
                Log.d("cle--loadOpenAd", "onAdSwipeGestureClicked: ");
            }

            @Override
            public void onAdImpression() {
                Log.d("cle--loadOpenAd", "onAdImpression: ");
            }

            @Override
            public void onPaidEvent(String sourceName, double value, String currencyCode) {
                Log.d("cle--loadOpenAd", "onPaidEvent: ");
            }

            @Override
            public void onAdAutoRetry(String adUnitId, AdInitConfig config) {
            }

            @Override
            public void onAdDailyLimit(String adUnitId, AdInitConfig config) {
            }

            @Override
            public void onAdFailed(KPAd.LoadAdError kpError, KPAd kpAd, AdInitConfig config) {
            }

            @Override
            public void onAdLimit(String adUnitId, AdInitConfig config) {
            }
        }, activity);

    }


    /**
     * 加载奖励广告
     */
    public static synchronized void loadRewardAd() {
        // Any unmet precondition ends the call with adShow, so the script gets an answer instead
        // of waiting for a load that never starts.
        if (!is_init || activity == null || is_reward_ad_loading) {
            Log.d("cle--loadRewardAd", "loadRewardAd: 不满足条件已终止==>" + is_init + ":" + activity + ":" + is_reward_ad_loading);
            TsJavaBridge.adShow();
            return;
        }
        // Set before the asynchronous load begins; both load callbacks that fire here (failure and
        // success) clear it again.
        is_reward_ad_loading = true;
        Log.d("cle--loadRewardAd", "run: loadRewardAd");
        AdPlugin.loadRewardedAd(reward_ad_id, new AdLoadedListener() {
            @Override
            public void onAdFailedToLoad(KPAd.LoadAdError kpError, KPAd kpAd, AdInitConfig config) {
                // Clearing the flag lets a later showRewardAd or loadRewardAd start a fresh load
                // after a failure.
                is_reward_ad_loading = false;
                Log.d("cle--loadRewardAd", "onAdFailedToLoad: " + kpError);
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                    }
                }, 1000);
            }

            @Override
            public void onAdLoaded(KPAd kpAd) {
                Log.d("cle--loadRewardAd", "onAdLoaded:奖励广告加载成功==> " + kpAd);
                is_reward_ad_loading = false;
                // The ad is stored before the pending check because showRewardAd reads reward_ad
                // and would otherwise see null and load again.
                reward_ad = kpAd;
                if (is_reward_ad_load_show) {
                    showRewardAd();
                    // Cleared after showing; showRewardAd returns right after calling show, so one
                    // pending request yields one playback.
                    is_reward_ad_load_show = false;
                }
            }

            @Override
            public void onAdOpened() {
                Log.d("cle--loadRewardAd", "onAdOpened: ");
            }

            @Override
            public void onAdClosed() {
                Log.d("cle--loadRewardAd", "onAdClosed: ");
            }

            @Override
            public void onAdClicked() {
                Log.d("cle--loadRewardAd", "onAdClicked: ");
            }

            @Override
            public void onAdSwipeGestureClicked() {
                Log.d("cle--loadRewardAd", "onAdSwipeGestureClicked: ");
            }

            @Override
            public void onAdImpression() {
                Log.d("cle--loadRewardAd", "onAdImpression: ");
            }

            @Override
            public void onPaidEvent(String sourceName, double value, String currencyCode) {
                Log.d("cle--loadRewardAd", "onPaidEvent: ");
            }

            @Override
            public void onAdAutoRetry(String adUnitId, AdInitConfig config) {
            }

            @Override
            public void onAdDailyLimit(String adUnitId, AdInitConfig config) {
            }

            @Override
            public void onAdFailed(KPAd.LoadAdError kpError, KPAd kpAd, AdInitConfig config) {
            }

            @Override
            public void onAdLimit(String adUnitId, AdInitConfig config) {
            }
        }, activity);
    }

    /**
     * 广告显示;
     */
    public static void showOpenAd() {
        ((KPAd.OverlayAd) open_ad).show(new FullScreenContentCallback() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                Log.d("cle--showOpenAd", "onUserEarnedReward: " + rewardItem);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Log.d("cle--showOpenAd", "onAdShowedFullScreenContent: ");
            }

            // On a failed show of the app-open ad, loadOpenAd is called again, whose success path
            // shows the new ad, so failures repeat the load-and-show cycle.
            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d("cle--showOpenAd", "onAdDismissedFullScreenContent: ");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(KPAd.AdError adError) {
                Log.d("cle--showOpenAd", "onAdFailedToShowFullScreenContent: " + adError);
                loadOpenAd();
            }

            @Override
            public void onAdClicked() {
                Log.d("cle--showOpenAd", "onAdClicked: ");
            }

            @Override
            public void onAdImpression() {
                Log.d("cle--showOpenAd", "onAdImpression: ");
            }
        }, activity);
    }

    /**
     * 广告显示;
     */
    public static synchronized void showRewardAd() {
        // Three outcomes: reject with adShow if not initialised; defer by setting the pending flag
        // when a load is running or no ad is ready, starting a load in the latter case; otherwise
        // show the ready ad. Example: a tap during the initial preload sets
        // is_reward_ad_load_show, and onAdLoaded then shows the ad.
        if (!is_init || activity == null) {
            TsJavaBridge.adShow();
            Log.d("cle--showRewardAd", "showRewardAd: 不满足条件已终止==>" + is_init + ":" + activity);
            return;
        }


        if (is_reward_ad_loading) {
            Log.d("cle--showRewardAd", "showRewardAd: 不满足条件已终止==>is_reward_ad_loading: " + is_reward_ad_loading);
            is_reward_ad_load_show = true;
            return;
        }
        // A null ad with no load running, such as after a failed preload, triggers a load with the
        // pending flag already set, so the ad appears once it arrives.
        if (reward_ad == null) {
            Log.d("cle--showRewardAd", "showRewardAd: reward_ad: null");
            is_reward_ad_load_show = true;
            loadRewardAd();
            return;
        }

        Log.d("cle--showRewardAd", "run: showRewardAd" + reward_ad);

        ((KPAd.OverlayAd) reward_ad).show(new FullScreenContentCallback() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                Log.d("cle--showRewardAd", "onUserEarnedReward: " + rewardItem);
                // The reward signal to the script, and the Adjust event inside adReward, are sent
                // only from this callback.
                TsJavaBridge.adReward();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Log.d("cle--showRewardAd", "onAdShowedFullScreenContent");
                TsJavaBridge.adStartPlay();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Clearing first makes a showRewardAd call during the delay below start a new load
                // instead of reusing the spent ad.
                reward_ad = null;
                Log.d("cle--showRewardAd", "onAdDismissedFullScreenContent: =>开始加载奖励下一个广告");
                TsJavaBridge.adShow();
                // Reloads after a 1000 ms delay on the Timer's background thread; loadRewardAd is
                // synchronized, so this can run alongside plugin callbacks.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        loadRewardAd();
                    }
                }, 1000);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(KPAd.AdError adError) {
                // After a failed show, a new load starts and the pending flag is set so the
                // replacement plays automatically; the script is told via playFail.
                reward_ad = null;
                loadRewardAd();
                is_reward_ad_load_show = true;
                TsJavaBridge.adPlayFail();
                Log.d("cle--showRewardAd", "onAdFailedToShowFullScreenContent: " + adError);
            }

            @Override
            public void onAdClicked() {
                Log.d("cle--showRewardAd", "onAdClicked: ");
            }

            @Override
            public void onAdImpression() {
                Log.d("cle--showRewardAd", "onAdImpression: ");
            }

        }, activity);
    }
}
