package androidx.activity.contextaware;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextAwareHelper {

    private final Set<OnContextAvailableListener> a = new CopyOnWriteArraySet();
    private volatile Context b;

    /**
     * A listener added once a context is set is called at once, then kept for later contexts.
     */
    public void a(@NonNull OnContextAvailableListener listener) {
        Context context = this.b;
        if (context != null) {
            listener.a(context);
        }
        this.a.add(listener);
    }

    @Nullable
    public Context b() {
        return this.b;
    }

    public void b(@NonNull OnContextAvailableListener listener) {
        this.a.remove(listener);
    }

    public void a(@NonNull Context context) {
        this.b = context;
        for (OnContextAvailableListener listener : this.a) {
            listener.a(context);
        }
    }

    /**
     * Clearing the context does not notify listeners.
     */
    public void a() {
        this.b = null;
    }
}
