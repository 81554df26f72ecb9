// Stand-in for androidx.activity's activity result holder: a result code and its Intent, as
// androidx.activity.result.f.c_2 builds it.
package androidx.activity.result;

import android.content.Intent;

import androidx.annotation.Nullable;

public final class a_2 {
    private final int a;
    @Nullable
    private final Intent b;

    public a_2(int resultCode, @Nullable Intent data) {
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
