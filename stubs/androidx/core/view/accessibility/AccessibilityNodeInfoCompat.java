// Stand-in for androidx.core's AccessibilityNodeInfoCompat as the androidx.core.view.accessibility
// classes use it: wraps a platform AccessibilityNodeInfo, unwraps it and performs actions on it.
package androidx.core.view.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AccessibilityNodeInfoCompat {
    private final AccessibilityNodeInfo info;

    private AccessibilityNodeInfoCompat(AccessibilityNodeInfo info) {
        this.info = info;
    }

    /** Wraps a platform node. */
    @NonNull
    public static AccessibilityNodeInfoCompat wrap(@NonNull AccessibilityNodeInfo info) {
        return new AccessibilityNodeInfoCompat(info);
    }

    /** The wrapped platform node. */
    @NonNull
    public AccessibilityNodeInfo unwrap() {
        return this.info;
    }

    /** Performs an accessibility action with its arguments on the node. */
    public boolean performAction(int action, @Nullable Bundle arguments) {
        return this.info.performAction(action, arguments);
    }
}
