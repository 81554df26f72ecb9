// Stand-in for the Bigo Ads SDK's AbstractAdLoader: one load of a slot id, answered on the main looper
// with an ad, or an AdError before init or for a slot marked as having no fill.
package sg.bigo.ads.controller.loader;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdRequest;

import adstub.AdStubs;

public abstract class AbstractAdLoader {
    public void loadAd(AdRequest request) {
        AdStubs.onMain(() -> {
            String slotId = request == null ? null : request.getSlotId();
            if (!BigoAdSdk.isInitialized()) {
                onFailed(new AdError(1000, "SDK not initialized"));
            } else if (AdStubs.isNoFill(slotId)) {
                onFailed(new AdError(1001, "No fill"));
            } else {
                onLoaded(request);
            }
        });
    }

    protected abstract void onFailed(AdError error);

    protected abstract void onLoaded(AdRequest request);
}
