// Stand-in for the Vungle SDK's VungleException: an error with a numeric code, getExceptionCode().
package com.vungle.warren.error;

public class VungleException extends Exception {
    public static final int NO_SERVE = 1;
    public static final int VUNGLE_NOT_INTIALIZED = 9;
    public static final int AD_UNABLE_TO_PLAY = 10;

    private final int code;

    public VungleException(int code, String message) {
        super(message);
        this.code = code;
    }

    /** The error code. */
    public int getExceptionCode() {
        return code;
    }
}
