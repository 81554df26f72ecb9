// Stand-in for the Adjust SDK's Adjust: keeps the session callback parameters and the tracked
// events in static lists a run can read.
package com.adjust.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Adjust {
    /** Each added session callback parameter as {key, value}, in call order. */
    public static final List<String[]> sessionCallbackParameters = new CopyOnWriteArrayList<>();
    public static final List<AdjustEvent> trackedEvents = new CopyOnWriteArrayList<>();

    public static void addSessionCallbackParameter(String key, String value) {
        sessionCallbackParameters.add(new String[] {key, value});
    }

    /**
     * Only stores it; the Adjust SDK sends tracked events to its servers.
     */
    public static void trackEvent(AdjustEvent event) {
        trackedEvents.add(event);
    }
}
