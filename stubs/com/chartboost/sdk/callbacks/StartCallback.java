// Stand-in for the Chartboost SDK's StartCallback: the start outcome (null error on success).
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.StartError;

public interface StartCallback {
    void onStartCompleted(StartError startError);
}
