// Stand-in for the Vungle SDK's load callback (shortened name r_2): a(id) loaded, a(id, error) failed.
package com.vungle.warren;

import com.vungle.warren.error.a_2;

public interface r_2 {
    void a(String placementReferenceId);

    void a(String placementReferenceId, a_2 exception);
}
