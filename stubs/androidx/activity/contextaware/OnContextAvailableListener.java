// Stand-in for androidx.activity's context-available listener, which androidx.activity.contextaware.ContextAwareHelper
// holds and calls with the context once it is available.
package androidx.activity.contextaware;

import android.content.Context;

import androidx.annotation.NonNull;

public interface OnContextAvailableListener {
    void a(@NonNull Context context);
}
