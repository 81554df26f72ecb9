// Stand-in for androidx.activity's context-available listener, which androidx.activity.d.a_2
// holds and calls with the context once it is available.
package androidx.activity.d;

import android.content.Context;

import androidx.annotation.NonNull;

public interface b_2 {
    void a(@NonNull Context context);
}
