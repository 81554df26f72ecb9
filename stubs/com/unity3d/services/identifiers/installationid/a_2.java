// Stand-in for Unity's installation-id store interface, which c_2 implements over preferences:
// a() reads the kept id ("" when none), a(id) keeps one.
package com.unity3d.services.identifiers.installationid;

import androidx.annotation.NonNull;

public interface a_2 {
    @NonNull
    String a();

    void a(@NonNull String id);
}
