// Stand-in for androidx.core's ContextCompat: the permission check that RequestMultiplePermissions
// calls, made through the context for this process.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

import androidx.annotation.NonNull;

public class ContextCompat {
    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkSelfPermission(@NonNull Context context, @NonNull String permission) {
        // Skips androidx's NullPointerException check on the permission.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
