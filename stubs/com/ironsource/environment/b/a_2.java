// Stand-in for IronSource's events data keys: the global data keys an events report carries
// (read by com.ironsource.environment.b.b_2).
package com.ironsource.environment.b;

import static com.ironsource.environment.c.a_2.*;

import java.util.Arrays;
import java.util.List;

public final class a_2 {
    public final List<String> a = Arrays.asList(
            SDK_VERSION, BUNDLE_ID, APP_VERSION, OS_VERSION, API_LEVEL, DEVICE_MODEL, DEVICE_OEM, META_DATA);
}
