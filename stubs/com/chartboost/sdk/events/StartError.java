// Stand-in for the Chartboost SDK's StartError: the failure's code name.
package com.chartboost.sdk.events;

public final class StartError {
    private final String code;

    public StartError(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "StartError(code=" + code + ")";
    }
}
