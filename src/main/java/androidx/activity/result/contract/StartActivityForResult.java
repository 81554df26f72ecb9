/*
 * Bridges the untyped base methods to typed ones. The Object input is cast to Intent and handed to
 * the typed createIntent, which returns it unchanged. parseResult wraps the result code and the
 * Intent in an ActivityResult.
 */
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Pass-through contract: the input Intent is launched as is, and the result code and data are
 * wrapped unchanged.
 */
public final class StartActivityForResult extends ActivityResultContract {
    @NonNull
    public Intent createIntent(@NonNull Context context, @NonNull Intent intent) {
        return intent;
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    @NonNull
    public ActivityResult parseResult(int resultCode, @Nullable Intent intent) {
        return new ActivityResult(resultCode, intent);
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    @NonNull
    public Intent createIntent(@NonNull Context context, @NonNull Object input) {
        // A non-Intent input throws ClassCastException here, because the class extends the raw
        // contract type and nothing checks the input's type earlier.
        Intent intent = (Intent) input;
        createIntent(context, intent);
        return intent;
    }
}
