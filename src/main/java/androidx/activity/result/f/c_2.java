package androidx.activity.result.f;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Pass-through contract: the input Intent is launched as is, and the result code and data are
 * wrapped unchanged.
 */
public final class c_2 extends a_2 {
    @NonNull
    public Intent a(@NonNull Context context, @NonNull Intent intent) {
        return intent;
    }

    @Override // androidx.activity.result.f.a_2
    @NonNull
    public androidx.activity.result.a_2 a(int i, @Nullable Intent intent) {
        return new androidx.activity.result.a_2(i, intent);
    }

    @Override // androidx.activity.result.f.a_2
    @NonNull
    public Intent a(@NonNull Context context, @NonNull Object obj) {
        Intent intent = (Intent) obj;
        a(context, intent);
        return intent;
    }
}
