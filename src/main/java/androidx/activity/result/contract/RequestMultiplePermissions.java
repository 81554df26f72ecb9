/*
 * Checks and requests a set of runtime permissions, giving a map from each name to whether it is
 * granted. getSynchronousResult answers from the current grants when nothing needs asking.
 * createIntent packs the names into a request Intent under the PERMISSIONS extra. parseResult
 * rebuilds the map from the PERMISSIONS and PERMISSION_GRANT_RESULTS extras of the returned
 * Intent.
 */
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RequestMultiplePermissions extends ActivityResultContract<String[], Map<String, Boolean>> {
    /**
     * Static, so the request Intent can be built without a Context; the instance override below
     * only forwards to it.
     */
    @NonNull
    static Intent createIntent(@NonNull String[] permissions) {
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    @NonNull
    public Intent createIntent(@NonNull Context context, @NonNull String[] permissions) {
        return createIntent(permissions);
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    @Nullable
    public ActivityResultContract.SynchronousResult<Map<String, Boolean>> getSynchronousResult(@NonNull Context context, @Nullable String[] permissions) {
        // No permissions requested counts as all granted, so an empty map is returned.
        if (permissions == null || permissions.length == 0) {
            return new ActivityResultContract.SynchronousResult<>(Collections.emptyMap());
        }
        // A name given twice keeps a single entry, because each map key holds one value.
        Map<String, Boolean> grants = new ArrayMap<>();
        boolean allGranted = true;
        for (String permission : permissions) {
            // Each name is checked against the given Context. For example, with two permissions
            // where the second is denied, grants ends up holding true and false, and allGranted
            // becomes false.
            boolean granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            grants.put(permission, Boolean.valueOf(granted));
            if (!granted) {
                allGranted = false;
            }
        }
        // A result is returned only when every permission is already granted. One denial yields
        // null.
        if (allGranted) {
            return new ActivityResultContract.SynchronousResult<>(grants);
        }
        return null;
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    @NonNull
    public Map<String, Boolean> parseResult(int resultCode, @Nullable Intent intent) {
        // A non-OK result code gives an empty map, the same as a missing Intent or a missing
        // extra, so callers see these cases exactly like an empty request.
        if (resultCode != Activity.RESULT_OK) {
            return Collections.emptyMap();
        }
        if (intent == null) {
            return Collections.emptyMap();
        }
        String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (grantResults == null || permissions == null) {
            return Collections.emptyMap();
        }
        HashMap hashMap = new HashMap();
        // Grant results must be index-aligned with the permission names and at least as long as
        // them.
        int length = permissions.length;
        for (int i = 0; i < length; i++) {
            // For example, names [A, B] with results [GRANTED, DENIED] give A mapped to true and B
            // to false; a repeated name keeps the value at its last index.
            hashMap.put(permissions[i], Boolean.valueOf(grantResults[i] == PackageManager.PERMISSION_GRANTED));
        }
        return hashMap;
    }
}
