package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Pass-through contract: the input Intent is launched as is, and the result code and data are
 * wrapped unchanged.
 */
public final class StartActivityForResult extends ActivityResultContract {
    @NonNull
    public Intent a(@NonNull Context context, @NonNull Intent intent) {
        return intent;
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    @NonNull
    public androidx.activity.result.ActivityResult a(int i, @Nullable Intent intent) {
        return new androidx.activity.result.ActivityResult(i, intent);
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    @NonNull
    public Intent a(@NonNull Context context, @NonNull Object obj) {
        Intent intent = (Intent) obj;
        a(context, intent);
        return intent;
    }
}
