// Stand-in for the Vungle SDK's VungleException, as the init callback hands it over.
package com.vungle.warren.error;

public class VungleException extends a_2 {
    public VungleException(int code, String message) {
        super(code, message);
    }
}
