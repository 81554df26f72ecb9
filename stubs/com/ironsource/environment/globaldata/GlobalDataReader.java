// Stand-in for IronSource's global data reader: the app and device data under the keys of
// GlobalData, read from the application context; or the data of a stored source; and a key subset
// of either.
package com.ironsource.environment.globaldata;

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

public class GlobalDataReader {

    /** The global data under the given keys; keys without a value are left out. */
    @NonNull
    public JSONObject read(@NonNull List<String> keys) throws JSONException {
        return subset(readAll(ContextProvider.getInstance().getApplicationContext()), keys.toArray(new String[0]));
    }

    /** All data of a stored source: the entries of its preferences file. */
    @NonNull
    public JSONObject readSource(@NonNull Context context, @NonNull GlobalData.Source source) {
        return new JSONObject(context.getSharedPreferences(source.preferencesName, Context.MODE_PRIVATE).getAll());
    }

    /** The entries of data under the given keys. */
    @NonNull
    public static JSONObject subset(@NonNull JSONObject data, @NonNull String[] keys) throws JSONException {
        return new JSONObject(data, keys);
    }

    private static JSONObject readAll(Context context) throws JSONException {
        JSONObject data = new JSONObject();
        data.put(GlobalData.SDK_VERSION, SDKUtils.getSDKVersion());
        data.put(GlobalData.OS_VERSION, Build.VERSION.RELEASE);
        data.put(GlobalData.API_LEVEL, Build.VERSION.SDK_INT);
        data.put(GlobalData.DEVICE_MODEL, Build.MODEL);
        data.put(GlobalData.DEVICE_OEM, Build.MANUFACTURER);
        data.put(GlobalData.LANGUAGE, Locale.getDefault().getLanguage());
        if (context == null) {
            return data;
        }
        data.put(GlobalData.BUNDLE_ID, context.getPackageName());
        PackageManager pm = context.getPackageManager();
        try {
            data.putOpt(GlobalData.APP_VERSION, pm.getPackageInfo(context.getPackageName(), 0).versionName);
            Bundle metaData = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                JSONObject md = new JSONObject();
                for (String key : metaData.keySet()) {
                    md.putOpt(key, JSONObject.wrap(metaData.get(key)));
                }
                data.put(GlobalData.META_DATA, md);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // not installed as a package: no version and no meta-data
        }
        return data;
    }
}
