package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RequestMultiplePermissions extends ActivityResultContract<String[], Map<String, Boolean>> {
    @NonNull
    static Intent a(@NonNull String[] strArr) {
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", strArr);
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    @NonNull
    public Intent a(@NonNull Context context, @NonNull String[] strArr) {
        return a(strArr);
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    @Nullable
    public ActivityResultContract.SynchronousResult<Map<String, Boolean>> b(@NonNull Context context, @Nullable String[] strArr) {
        // No permissions requested counts as all granted, so an empty map is returned.
        if (strArr == null || strArr.length == 0) {
            return new ActivityResultContract.SynchronousResult<>(Collections.emptyMap());
        }
        Map<String, Boolean> grants = new c.e.a_2<>();
        boolean z = true;
        for (String str : strArr) {
            // 0 is PackageManager.PERMISSION_GRANTED.
            boolean z2 = androidx.core.content.ContextCompat.checkSelfPermission(context, str) == 0;
            grants.put(str, Boolean.valueOf(z2));
            if (!z2) {
                z = false;
            }
        }
        // A result is returned only when every permission is already granted. One denial yields
        // null.
        if (z) {
            return new ActivityResultContract.SynchronousResult<>(grants);
        }
        return null;
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    @NonNull
    public Map<String, Boolean> a(int i, @Nullable Intent intent) {
        // -1 is Activity.RESULT_OK; any other code, such as a cancel, gives an empty map.
        if (i != -1) {
            return Collections.emptyMap();
        }
        if (intent == null) {
            return Collections.emptyMap();
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (intArrayExtra == null || stringArrayExtra == null) {
            return Collections.emptyMap();
        }
        HashMap hashMap = new HashMap();
        // Grant results must be index-aligned with the permission names and at least as long as
        // them.
        int length = stringArrayExtra.length;
        for (int i2 = 0; i2 < length; i2++) {
            hashMap.put(stringArrayExtra[i2], Boolean.valueOf(intArrayExtra[i2] == 0));
        }
        return hashMap;
    }
}
