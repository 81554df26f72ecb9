// Stand-in for the Vungle SDK's play callback (shortened name w). As this stand-in calls them:
// b start, f viewed (impression), c click, e rewarded, g end; a(id, error) a failed play.
// a(id), a(id, completed, clicked) and d(id) are never called here.
package com.vungle.warren;

import com.vungle.warren.error.a_2;

public interface w {
    void a(String placementReferenceId);

    void b(String placementReferenceId);

    void a(String placementReferenceId, boolean completed, boolean clicked);

    void c(String placementReferenceId);

    void d(String placementReferenceId);

    void a(String placementReferenceId, a_2 exception);

    void e(String placementReferenceId);

    void f(String placementReferenceId);

    void g(String placementReferenceId);
}
