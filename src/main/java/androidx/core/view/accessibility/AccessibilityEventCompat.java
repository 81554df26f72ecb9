/*
 * Reads and writes the content change types of an AccessibilityEvent across API levels. Each
 * public method checks the running SDK and calls into Api19Impl only on API 19 or later, so older
 * devices never reach the newer platform methods.
 */
package androidx.core.view.accessibility;

import android.os.Build;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public final class AccessibilityEventCompat {

    @RequiresApi(19)
    static class Api19Impl {
        @DoNotInline
        static int getContentChangeTypes(AccessibilityEvent accessibilityEvent) {
            return accessibilityEvent.getContentChangeTypes();
        }

        @DoNotInline
        static void setContentChangeTypes(AccessibilityEvent accessibilityEvent, int changeTypes) {
            accessibilityEvent.setContentChangeTypes(changeTypes);
        }
    }

    public static int getContentChangeTypes(@NonNull AccessibilityEvent accessibilityEvent) {
        if (Build.VERSION.SDK_INT >= 19) {
            return Api19Impl.getContentChangeTypes(accessibilityEvent);
        }
        // Before API 19, 0 is reported and the setter below does nothing.
        return 0;
    }

    public static void setContentChangeTypes(@NonNull AccessibilityEvent accessibilityEvent, int changeTypes) {
        // Below API 19 the value is dropped, so a later get still returns 0.
        if (Build.VERSION.SDK_INT >= 19) {
            Api19Impl.setContentChangeTypes(accessibilityEvent, changeTypes);
        }
    }
}
