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
        static void a(AccessibilityRecord accessibilityRecord, int i) {
            accessibilityRecord.setMaxScrollX(i);
        }

        @DoNotInline
        static void b(AccessibilityRecord accessibilityRecord, int i) {
            accessibilityRecord.setMaxScrollY(i);
        }
    }

    @RequiresApi(16)
    static class Api16Impl {
        @DoNotInline
        static void a(AccessibilityRecord accessibilityRecord, View view, int i) {
            accessibilityRecord.setSource(view, i);
        }
    }

    /**
     * setSource with a virtual child id needs API 16; before that the call is skipped.
     */
    public static void a(@NonNull AccessibilityRecord accessibilityRecord, @Nullable View view, int i) {
        if (Build.VERSION.SDK_INT >= 16) {
            Api16Impl.a(accessibilityRecord, view, i);
        }
    }

    /**
     * Max scroll values need API 15; below that both setters do nothing.
     */
    public static void a(@NonNull AccessibilityRecord accessibilityRecord, int i) {
        if (Build.VERSION.SDK_INT >= 15) {
            Api15Impl.a(accessibilityRecord, i);
        }
    }

    public static void b(@NonNull AccessibilityRecord accessibilityRecord, int i) {
        if (Build.VERSION.SDK_INT >= 15) {
            Api15Impl.b(accessibilityRecord, i);
        }
    }
}
