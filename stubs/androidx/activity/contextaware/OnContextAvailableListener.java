// Stand-in for androidx.activity's OnContextAvailableListener, which ContextAwareHelper holds and
// calls with the context once it is available.
package androidx.activity.contextaware;

import android.content.Context;

import androidx.annotation.NonNull;

public interface OnContextAvailableListener {
    void onContextAvailable(@NonNull Context context);
}
