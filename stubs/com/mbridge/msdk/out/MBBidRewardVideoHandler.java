// Stand-in for the Mintegral SDK's MBBidRewardVideoHandler (a load and show by bid token): it loads and
// shows as MBRewardVideoHandler does.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBBidRewardVideoHandler extends MBRewardVideoHandler {
    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        super(context, placementId, unitId);
    }

    /**
     * The token is ignored here, unlike Mintegral, which loads the ad the bid token names.
     */
    public void loadFromBid(String token) {
        load();
    }

    public void showFromBid() {
        show();
    }
}
