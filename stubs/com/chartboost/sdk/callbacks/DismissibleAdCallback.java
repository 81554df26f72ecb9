// Stand-in for the Chartboost SDK's DismissibleAdCallback: full-screen ad events plus the dismissal.
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.DismissEvent;

public interface DismissibleAdCallback extends AdCallback {
    void onAdDismiss(DismissEvent event);
}
