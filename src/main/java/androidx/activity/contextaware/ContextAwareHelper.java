/*
 * Tracks the current Context and a set of listeners. dispatchOnContextAvailable stores a context
 * and notifies every listener, and a listener added while a context is held is called at once.
 * clearAvailableContext drops the context and notifies no one.
 */
package androidx.activity.contextaware;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextAwareHelper {

    /**
     * Listeners can be added or removed during a dispatch without a
     * ConcurrentModificationException. The loop sees the set as it was when it began, and a
     * listener added twice is kept once.
     */
    private final Set<OnContextAvailableListener> listeners = new CopyOnWriteArraySet();
    private volatile Context context;

    /**
     * A listener added once a context is set is called at once, then kept for later contexts.
     */
    public void addOnContextAvailableListener(@NonNull OnContextAvailableListener listener) {
        // The field is read once into a local, so the null check and the call use the same
        // context.
        Context context = this.context;
        if (context != null) {
            listener.onContextAvailable(context);
        }
        this.listeners.add(listener);
    }

    @Nullable
    public Context peekAvailableContext() {
        return this.context;
    }

    public void removeOnContextAvailableListener(@NonNull OnContextAvailableListener listener) {
        this.listeners.remove(listener);
    }

    public void dispatchOnContextAvailable(@NonNull Context context) {
        this.context = context;
        for (OnContextAvailableListener listener : this.listeners) {
            listener.onContextAvailable(context);
        }
    }

    /**
     * Clearing the context does not notify listeners.
     */
    public void clearAvailableContext() {
        this.context = null;
    }
}
