/*
 * Bridges native code and the game's JavaScript: it keeps a device identifier in m_oaid, forwards
 * analytics user IDs to Adjust, and calls named script functions for ad events. getDeviceoaid
 * first loads or creates a persisted random UUID, then starts an OAID lookup that overwrites
 * m_oaid on success and always calls the IdCallBack. Each ad notification queues a fixed
 * evalString call on the Cocos GL thread.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import java.util.UUID;

import org.cocos2dx.javascript.oaid.DeviceID;
import org.cocos2dx.javascript.oaid.IGetter;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class TsJavaBridge {

    //最新版本号----------------------------------------------------------------------------------------------
    public static final String localVersion = "1.0.8";

    public static String getLocalVersion() {
        return localVersion;
    }

    /**
     * Holds the stored UUID first, then the OAID if the lookup succeeds; getDeviceId returns
     * whichever is current.
     */
    public static String m_oaid = "";

    //统计Adjust绑定用户id
    public static void TaBindAdjust(final String distinctId, final String accountId) {
        String content = " account_id = " + accountId + " distinct_id = " + distinctId;
        Log.d("cle--", content);


        // Session callback parameters are attached by Adjust to later session reports, linking
        // them to the analytics user.
        Adjust.addSessionCallbackParameter("ta_distinct_id", distinctId);
        Adjust.addSessionCallbackParameter("ta_account_id", accountId);
    }


    public static void adOver() {
        // evalString is queued onto the GL thread, where the Cocos JavaScript engine runs, since
        // these methods are called from ad SDK and Timer threads.
        AppActivity.getActivity().runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("adOver();");
            }
        });
    }


    public static void printInfo(String words) {
        Log.d("cle--js", "printInfo: =>>" + words);
    }


    //观看广告按钮
    public static void adShow() {
        AppActivity.getActivity().runOnGLThread(new Runnable() {
            public void run() {
                Log.d("cle--", "run: adShow");
                Cocos2dxJavascriptJavaBridge.evalString("adShow();");
            }
        });
    }

    //播放广告页面开始
    public static void adStartPlay() {
        AppActivity.getActivity().runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("startPlay();");
            }
        });
    }

    public static void adPlayFail() {
        AppActivity.getActivity().runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("playFail();");
            }
        });
    }

    //广告播放获得奖励
    public static void adReward() {
        AppActivity.getActivity().runOnGLThread(new Runnable() {
            public void run() {
                Log.d("cle--", "run: adReward");
                // Each granted reward is reported to Adjust as this event before the script's
                // adReward runs.
                AdjustEvent adjustEvent = new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN");
                Adjust.trackEvent(adjustEvent);
                Cocos2dxJavascriptJavaBridge.evalString("adReward();");
            }
        });
    }

    public static String getUUID(Context context) {
        // The context argument is unused; each call returns a fresh random UUID.
        return UUID.randomUUID().toString();
    }

    public static String getDeviceoaid(IdCallBack idCallBack) {
        Context context = Cocos2dxActivity.getContext();
        SharedPreferences appConfig = context.getSharedPreferences("appConfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = appConfig.edit();
        // "111" is the missing-key default; seeing it, or null, means no UUID was saved yet, so
        // one is created and persisted for later launches.
        m_oaid = appConfig.getString("m_uuid", "111");
        if (m_oaid == null || "111".equals(m_oaid)) {
            m_oaid = getUUID(context);
            editor.putString("m_uuid", m_oaid);
            editor.apply();
        }
        Log.d("cle--1", "getDeviceoaid: " + m_oaid);
        // The lookup may finish after this method returns, so the returned value can be the stored
        // UUID rather than the OAID; callers needing the OAID should wait for the callback.
        getOAID(context, idCallBack);
        Log.d("cle--3", "getDeviceoaid: " + m_oaid);

        return m_oaid;
    }

    public static void getOAID(Context context, final IdCallBack callBack) {
        DeviceID.getOAID(context, new IGetter() {

            @Override
            public void onOAIDGetComplete(String oaid) {
                // Replaces the UUID with the OAID in memory only; the preference still holds the
                // UUID.
                m_oaid = oaid;
                Log.d("cle--2", "getDeviceoaid: " + m_oaid);
                callBack.finish();
            }

            @Override
            public void onOAIDGetError(Exception error) {
                // On error m_oaid keeps the UUID, and the callback still runs so dependent setup
                // continues.
                callBack.finish();
            }
        });
    }

    public static String getDeviceId() {
        return m_oaid;
    }
}
