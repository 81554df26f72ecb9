// Stand-in for androidx.core's accessibility node-info wrapper that the androidx.core.view.n0
// classes use: wraps a platform AccessibilityNodeInfo, unwraps it and performs actions on it.
package androidx.core.view.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AccessibilityNodeInfoCompat {
    private final AccessibilityNodeInfo a;

    private AccessibilityNodeInfoCompat(AccessibilityNodeInfo info) {
        this.a = info;
    }

    /** Wraps a platform node. */
    @NonNull
    public static AccessibilityNodeInfoCompat a(@NonNull AccessibilityNodeInfo info) {
        return new AccessibilityNodeInfoCompat(info);
    }

    /** The wrapped platform node. */
    @NonNull
    public AccessibilityNodeInfo w() {
        return this.a;
    }

    /** Performs an accessibility action with its arguments on the node. */
    public boolean a(int action, @Nullable Bundle arguments) {
        return this.a.performAction(action, arguments);
    }
}
