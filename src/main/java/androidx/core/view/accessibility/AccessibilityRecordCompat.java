/*
 * Sets the source and scroll limits of an AccessibilityRecord across API levels. Each public
 * setter checks the running SDK and, if it is new enough, calls a nested helper that makes the
 * platform call. Otherwise the setter returns without touching the record.
 */
package androidx.core.view.accessibility;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityRecord;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class AccessibilityRecordCompat {

    /**
     * Helpers are split by the API level of the call they make, and the public methods below skip
     * them on older devices.
     */
    @RequiresApi(15)
    static class Api15Impl {
        @DoNotInline
        static void setMaxScrollX(AccessibilityRecord accessibilityRecord, int maxScrollX) {
            accessibilityRecord.setMaxScrollX(maxScrollX);
        }

        @DoNotInline
        static void setMaxScrollY(AccessibilityRecord accessibilityRecord, int maxScrollY) {
            accessibilityRecord.setMaxScrollY(maxScrollY);
        }
    }

    @RequiresApi(16)
    static class Api16Impl {
        @DoNotInline
        static void setSource(AccessibilityRecord accessibilityRecord, View root, int virtualDescendantId) {
            // Passing root together with virtualDescendantId makes a virtual child inside root the
            // record's source, instead of root itself.
            accessibilityRecord.setSource(root, virtualDescendantId);
        }
    }

    /**
     * setSource with a virtual child id needs API 16; before that the call is skipped.
     */
    public static void setSource(@NonNull AccessibilityRecord accessibilityRecord, @Nullable View root,
            int virtualDescendantId) {
        if (Build.VERSION.SDK_INT >= 16) {
            Api16Impl.setSource(accessibilityRecord, root, virtualDescendantId);
        }
    }

    /**
     * Max scroll values need API 15; below that both setters do nothing.
     */
    public static void setMaxScrollX(@NonNull AccessibilityRecord accessibilityRecord, int maxScrollX) {
        if (Build.VERSION.SDK_INT >= 15) {
            Api15Impl.setMaxScrollX(accessibilityRecord, maxScrollX);
        }
    }

    /**
     * Gated the same way as setMaxScrollX: on API 14 and below the value is lost and the record
     * keeps its previous limit.
     */
    public static void setMaxScrollY(@NonNull AccessibilityRecord accessibilityRecord, int maxScrollY) {
        if (Build.VERSION.SDK_INT >= 15) {
            Api15Impl.setMaxScrollY(accessibilityRecord, maxScrollY);
        }
    }
}
