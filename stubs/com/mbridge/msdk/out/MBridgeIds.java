// Stand-in for the Mintegral SDK's MBridgeIds: the placement and unit id an event is about.
package com.mbridge.msdk.out;

public class MBridgeIds {
    private final String placementId;
    private final String unitId;

    public MBridgeIds(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    @Override
    public String toString() {
        return "MBridgeIds{placementId='" + placementId + "', unitId='" + unitId + "'}";
    }
}
