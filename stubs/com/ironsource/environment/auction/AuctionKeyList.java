// Stand-in for IronSource's auction data keys: the global data keys an auction request carries
// (read by com.ironsource.environment.auction.AuctionDataReader).
package com.ironsource.environment.auction;

import static com.ironsource.environment.globaldata.GlobalData.*;

import java.util.Arrays;
import java.util.List;

public final class AuctionKeyList {
    public final List<String> keys = Arrays.asList(
            SDK_VERSION, BUNDLE_ID, APP_VERSION, OS_VERSION, DEVICE_MODEL, DEVICE_OEM, LANGUAGE, META_DATA);
}
