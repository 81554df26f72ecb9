// Stand-in for the IronSource SDK's AdInfo: the ad's instance id, as the LevelPlay callbacks carry it.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
    private final String instanceId;

    public AdInfo(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getInstanceId() {
        return instanceId;
    }
}
