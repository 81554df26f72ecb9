// Stand-in for IronSource's events data keys: the global data keys an events report carries
// (read by com.ironsource.environment.events.EventsDataReader).
package com.ironsource.environment.events;

import static com.ironsource.environment.globaldata.GlobalData.*;

import java.util.Arrays;
import java.util.List;

public final class EventsKeyList {
    public final List<String> keys = Arrays.asList(
            SDK_VERSION, BUNDLE_ID, APP_VERSION, OS_VERSION, API_LEVEL, DEVICE_MODEL, DEVICE_OEM, META_DATA);
}
