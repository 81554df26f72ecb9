// Stand-in for the Mintegral SDK's MBridgeSDKFactory: hands out the one MBridgeSDK.
package com.mbridge.msdk.out;

import com.mbridge.msdk.system.MBridgeSDK;

public class MBridgeSDKFactory {
    private static final MBridgeSDK SDK = new MBridgeSDK();

    public static MBridgeSDK getMBridgeSDK() {
        return SDK;
    }
}
