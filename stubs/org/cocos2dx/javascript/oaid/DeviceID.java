// Stand-in for the OAID helper's DeviceID: reports, on the main looper, the device's OAID from
// Settings.Secure "oaid" where it has one, else onOAIDGetError.
package org.cocos2dx.javascript.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

public class DeviceID {
    public static void getOAID(Context context, IGetter getter) {
        String oaid = Settings.Secure.getString(context.getContentResolver(), "oaid");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (oaid == null || oaid.isEmpty()) {
                getter.onOAIDGetError(new IllegalStateException("OAID not supported on this device"));
            } else {
                getter.onOAIDGetComplete(oaid);
            }
        });
    }
}
