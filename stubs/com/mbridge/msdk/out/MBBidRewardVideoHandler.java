// Stand-in for the Mintegral SDK's MBBidRewardVideoHandler (a load and show by bid token): a load answers on the main looper
// (onLoadSuccess, onVideoLoadSuccess) or with the no-fill error; a show of a loaded ad runs onAdShow,
// onVideoComplete, onEndcardShow, onAdClose; a show of an ad not loaded runs onShowFail.
package com.mbridge.msdk.out;

import android.content.Context;

import adstub.AdStubs;

public class MBBidRewardVideoHandler {
    private final MBridgeIds ids;
    private final String unitId;
    private RewardVideoListener listener;
    private boolean loaded;

    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        this.unitId = unitId;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void loadFromBid(String token) {
        AdStubs.onMain(() -> {
            if (AdStubs.isNoFill(unitId)) {
                listener.onVideoLoadFail(ids, "no fill");
                return;
            }
            loaded = true;
            listener.onLoadSuccess(ids);
            listener.onVideoLoadSuccess(ids);
        });
    }

    public void showFromBid() {
        AdStubs.onMain(() -> {
            if (!loaded) {
                listener.onShowFail(ids, "not ready");
                return;
            }
            loaded = false;
            listener.onAdShow(ids);
            listener.onVideoComplete(ids);
            listener.onEndcardShow(ids);
            listener.onAdClose(ids, new RewardInfo());
        });
    }
}
