/*
 * A text span that, when clicked, asks one accessibility node to perform a fixed action on behalf
 * of one span id. All three values are set in the constructor and never change, so every click
 * sends the same request.
 */
package androidx.core.view.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

public final class AccessibilityClickableSpanCompat extends ClickableSpan {
    /**
     * Put into the action's arguments so that the node handling the action can see which span was
     * clicked.
     */
    private final int spanId;
    private final AccessibilityNodeInfoCompat info;

    private final int actionId;

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
    public AccessibilityClickableSpanCompat(int spanId, @NonNull AccessibilityNodeInfoCompat info, int actionId) {
        this.spanId = spanId;
        this.info = info;
        this.actionId = actionId;
    }

    /**
     * Passes actionId and a fresh bundle holding spanId under ACCESSIBILITY_CLICKABLE_SPAN_ID to
     * info. The clicked view is not used.
     */
    @Override // android.text.style.ClickableSpan
    public void onClick(@NonNull View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.info.performAction(this.actionId, bundle);
    }
}
