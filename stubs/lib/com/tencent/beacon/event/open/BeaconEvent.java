// Stand-in for Tencent Beacon's BeaconEvent, which no registry here serves: an event code with its
// parameters.
package com.tencent.beacon.event.open;

import java.util.Map;

public class BeaconEvent {
    private final String code;
    private final Map<String, String> params;

    public BeaconEvent(String code, Map<String, String> params) {
        this.code = code;
        this.params = params;
    }

    public String getCode() { return code; }
    public Map<String, String> getParams() { return params; }
}
