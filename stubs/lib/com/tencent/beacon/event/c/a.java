// Stand-in for Tencent Beacon's EventBean factory, which no registry here serves: builds the
// EventBean of an event from its code and a copy of its parameters.
package com.tencent.beacon.event.c;

import com.tencent.beacon.event.EventBean;
import com.tencent.beacon.event.open.BeaconEvent;

import java.util.HashMap;

public final class a {
    private a() { }

    public static EventBean a(BeaconEvent event) {
        return new EventBean(event.getCode(), new HashMap<>(event.getParams()));
    }
}
