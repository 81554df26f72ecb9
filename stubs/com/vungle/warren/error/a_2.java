// Stand-in for the Vungle SDK's exception (shortened name a_2): an error with a numeric code, b().
package com.vungle.warren.error;

public class a_2 extends Exception {
    public static final int NO_SERVE = 1;
    public static final int VUNGLE_NOT_INTIALIZED = 9;
    public static final int AD_UNABLE_TO_PLAY = 10;

    private final int code;

    public a_2(int code, String message) {
        super(message);
        this.code = code;
    }

    /** The error code. */
    public int b() {
        return code;
    }
}
