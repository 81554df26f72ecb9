// Stand-in for the Chartboost SDK's CacheError: the failure's code name.
package com.chartboost.sdk.events;

public final class CacheError {
    private final String code;

    public CacheError(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "CacheError(code=" + code + ")";
    }
}
