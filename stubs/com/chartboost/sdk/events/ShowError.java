// Stand-in for the Chartboost SDK's ShowError: the failure's code name.
package com.chartboost.sdk.events;

public final class ShowError {
    private final String code;

    public ShowError(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "ShowError(code=" + code + ")";
    }
}
