// Stand-in for Tencent Beacon's EventBean, which no registry here serves: the record that is
// reported for one event.
package com.tencent.beacon.event;

import java.util.Map;

public class EventBean {
    private final String eventCode;
    private final Map<String, String> eventValue;

    public EventBean(String eventCode, Map<String, String> eventValue) {
        this.eventCode = eventCode;
        this.eventValue = eventValue;
    }

    public String getEventCode() { return eventCode; }
    public Map<String, String> getEventValue() { return eventValue; }
}
