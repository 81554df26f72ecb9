package androidx.activity.result.contract;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityResultContract<I, O> {

    public static final class SynchronousResult<T> {

        @SuppressLint({"UnknownNullness"})
        private final T a;

        public SynchronousResult(@SuppressLint({"UnknownNullness"}) T value) {
            this.a = value;
        }

        @SuppressLint({"UnknownNullness"})
        public T a() {
            return this.a;
        }
    }

    @NonNull
    public abstract Intent a(@NonNull Context context, @SuppressLint({"UnknownNullness"}) I i);

    @SuppressLint({"UnknownNullness"})
    public abstract O a(int i, @Nullable Intent intent);

    /**
     * By default there is no synchronous result; subclasses may return a wrapped value instead.
     */
    @Nullable
    public SynchronousResult<O> b(@NonNull Context context, @SuppressLint({"UnknownNullness"}) I i) {
        return null;
    }
}
