// Stand-in for the Chartboost SDK's ClickError: the failure's code name.
package com.chartboost.sdk.events;

public final class ClickError {
    private final String code;

    public ClickError(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "ClickError(code=" + code + ")";
    }
}
