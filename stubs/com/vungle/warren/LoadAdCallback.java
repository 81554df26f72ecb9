// Stand-in for the Vungle SDK's LoadAdCallback: onAdLoad(id) loaded, onError(id, error) failed.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface LoadAdCallback {
    void onAdLoad(String placementReferenceId);

    void onError(String placementReferenceId, VungleException exception);
}
