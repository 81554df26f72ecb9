package androidx.activity.result.contract;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityResultContract<I, O> {

    /**
     * Wraps the output so that a null value can still be told apart from having no synchronous
     * result, because getSynchronousResult uses a null return to mean none.
     */
    public static final class SynchronousResult<T> {

        @SuppressLint({"UnknownNullness"})
        private final T value;

        public SynchronousResult(@SuppressLint({"UnknownNullness"}) T value) {
            this.value = value;
        }

        @SuppressLint({"UnknownNullness"})
        public T getValue() {
            return this.value;
        }
    }

    @NonNull
    public abstract Intent createIntent(@NonNull Context context, @SuppressLint({"UnknownNullness"}) I input);

    @SuppressLint({"UnknownNullness"})
    public abstract O parseResult(int resultCode, @Nullable Intent intent);

    /**
     * By default there is no synchronous result; subclasses may return a wrapped value instead.
     */
    @Nullable
    public SynchronousResult<O> getSynchronousResult(@NonNull Context context, @SuppressLint({"UnknownNullness"}) I input) {
        return null;
    }
}
