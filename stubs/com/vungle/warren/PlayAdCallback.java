// Stand-in for the Vungle SDK's PlayAdCallback. This stand-in calls onAdStart, onAdViewed
// (impression), onAdClick, onAdRewarded, onAdEnd(id), and onError(id, error) for a failed play;
// creativeId, the older onAdEnd(id, completed, isCTAClicked) and onAdLeftApplication are never
// called here.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface PlayAdCallback {
    void creativeId(String creativeId);

    void onAdStart(String placementReferenceId);

    void onAdEnd(String placementReferenceId, boolean completed, boolean isCTAClicked);

    void onAdClick(String placementReferenceId);

    void onAdLeftApplication(String placementReferenceId);

    void onError(String placementReferenceId, VungleException exception);

    void onAdRewarded(String placementReferenceId);

    void onAdViewed(String placementReferenceId);

    void onAdEnd(String placementReferenceId);
}
