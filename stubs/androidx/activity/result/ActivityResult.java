// Stand-in for androidx.activity's ActivityResult: a result code and its Intent, as
// StartActivityForResult builds it.
package androidx.activity.result;

import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * Unlike androidx's ActivityResult, not Parcelable.
 */
public final class ActivityResult {
    private final int resultCode;
    @Nullable
    private final Intent data;

    public ActivityResult(int resultCode, @Nullable Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    @Nullable
    public Intent getData() {
        return this.data;
    }
}
