// Stand-in for IronSource's meta-data ("md") transformer used by the auction data reader: gives md
// with every value as a string, or null when there is nothing to send (md absent or empty).
package com.ironsource.environment.globaldata;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class MetaDataTransformer {
    @Nullable
    public static JSONObject transform(@Nullable JSONObject md) throws JSONException {
        if (md == null || md.length() == 0) {
            return null;
        }
        JSONObject out = new JSONObject();
        for (Iterator<String> keys = md.keys(); keys.hasNext(); ) {
            String key = keys.next();
            out.put(key, String.valueOf(md.get(key)));
        }
        return out;
    }
}
