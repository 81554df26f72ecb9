// Stand-in for IronSource's auction data keys: the global data keys an auction request carries
// (read by com.ironsource.environment.a.b_2).
package com.ironsource.environment.a;

import static com.ironsource.environment.c.a_2.*;

import java.util.Arrays;
import java.util.List;

public final class a_2 {
    public final List<String> a = Arrays.asList(
            SDK_VERSION, BUNDLE_ID, APP_VERSION, OS_VERSION, DEVICE_MODEL, DEVICE_OEM, LANGUAGE, META_DATA);
}
