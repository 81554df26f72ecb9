// Stand-in for IronSource's global data reader: the app and device data under the keys of a_2,
// read from the application context; or the data of a stored source; and a key subset of either.
package com.ironsource.environment.c;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ironsource.environment.ContextProvider;
import com.ironsource.sdk.utils.SDKUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Locale;

public class c_2 {

    /** The global data under the given keys; keys without a value are left out. */
    @NonNull
    public JSONObject a(@NonNull List<String> keys) throws JSONException {
        return a(b(ContextProvider.getInstance().getApplicationContext()), keys.toArray(new String[0]));
    }

    /** All data of a stored source: the entries of its preferences file. */
    @NonNull
    public JSONObject a(@NonNull Context context, @NonNull a_2.a_3 source) {
        return new JSONObject(context.getSharedPreferences(source.a, Context.MODE_PRIVATE).getAll());
    }

    /** The entries of data under the given keys. */
    @NonNull
    public static JSONObject a(@NonNull JSONObject data, @NonNull String[] keys) throws JSONException {
        return new JSONObject(data, keys);
    }

    private static JSONObject b(Context context) throws JSONException {
        JSONObject data = new JSONObject();
        data.put(a_2.SDK_VERSION, SDKUtils.getSDKVersion());
        data.put(a_2.OS_VERSION, Build.VERSION.RELEASE);
        data.put(a_2.API_LEVEL, Build.VERSION.SDK_INT);
        data.put(a_2.DEVICE_MODEL, Build.MODEL);
        data.put(a_2.DEVICE_OEM, Build.MANUFACTURER);
        data.put(a_2.LANGUAGE, Locale.getDefault().getLanguage());
        if (context == null) {
            return data;
        }
        data.put(a_2.BUNDLE_ID, context.getPackageName());
        PackageManager pm = context.getPackageManager();
        try {
            data.putOpt(a_2.APP_VERSION, pm.getPackageInfo(context.getPackageName(), 0).versionName);
            Bundle metaData = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                JSONObject md = new JSONObject();
                for (String key : metaData.keySet()) {
                    md.putOpt(key, JSONObject.wrap(metaData.get(key)));
                }
                data.put(a_2.META_DATA, md);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // not installed as a package: no version and no meta-data
        }
        return data;
    }
}
