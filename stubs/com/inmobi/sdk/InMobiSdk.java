// Stand-in for the InMobi SDK's InMobiSdk: init succeeds for a non-empty account id; the listener
// hears the outcome on the main looper.
package com.inmobi.sdk;

import android.content.Context;

import adstub.AdStubs;

import org.json.JSONObject;

public final class InMobiSdk {
    private InMobiSdk() {
    }

    public static void init(Context context, String accountId, JSONObject consent, SdkInitializationListener listener) {
        // Context and consent are ignored here; InMobi's SDK applies the consent object to its
        // data handling, while this stub only checks that the account id is non-empty.
        AdStubs.onMain(() -> listener.onInitializationComplete(
                accountId == null || accountId.isEmpty() ? new Error("Account id is empty") : null));
    }
}
