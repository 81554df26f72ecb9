// Stand-in for the Mintegral SDK's MBridgeSDK: init succeeds for a non-empty app id and app key,
// fails otherwise, answering on the main looper.
package com.mbridge.msdk.system;

import android.content.Context;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

import adstub.AdStubs;

public class MBridgeSDK {
    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> configuration, Context context, SDKInitStatusListener listener) {
        String appId = configuration.get("appId");
        String appKey = configuration.get("appKey");
        boolean ok = appId != null && !appId.isEmpty() && appKey != null && !appKey.isEmpty();
        AdStubs.onMain(() -> {
            if (ok) {
                listener.onInitSuccess();
            } else {
                listener.onInitFail("appId or appKey is empty");
            }
        });
    }
}
