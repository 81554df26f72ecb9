// Stand-in for androidx.activity's activity result holder: a result code and its Intent, as
// androidx.activity.result.contract.StartActivityForResult builds it.
package androidx.activity.result;

import android.content.Intent;

import androidx.annotation.Nullable;

public final class ActivityResult {
    private final int a;
    @Nullable
    private final Intent b;

    public ActivityResult(int resultCode, @Nullable Intent data) {
        this.a = resultCode;
        this.b = data;
    }

    public int getResultCode() {
        return this.a;
    }

    @Nullable
    public Intent getData() {
        return this.b;
    }
}
