/*
 * Checks, through its observable result, that two Tag links joined with a() and run through b() on
 * the first produce an EventBean carrying both renames in order, both added parameters and the
 * original parameter.
 */
package com.tencent.beacon.event.b;

import static org.junit.Assert.assertEquals;

import com.tencent.beacon.event.EventBean;
import com.tencent.beacon.event.open.BeaconEvent;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class ChainTest {

    /** A link that adds one parameter and renames the event. */
    static class Tag extends c {
        private final String key;

        Tag(String key) {
            this.key = key;
        }

        @Override
        BeaconEvent a(BeaconEvent e) {
            // Copies the parameters so the incoming event is left unchanged and each link adds to
            // its own map.
            Map<String, String> p = new HashMap<>(e.getParams());
            p.put(key, "yes");
            return new BeaconEvent(e.getCode() + "+" + key, p);
        }
    }

    @Test
    public void eachLinkTransformsAndTheLastBuildsTheBean() {
        c first = new Tag("one");
        first.a(new Tag("two"));
        Map<String, String> params = new HashMap<>();
        params.put("page", "home");
        // Traced: "open" becomes "open+one" in the first Tag, then "open+one+two" in the second,
        // while page=home survives and one and two are set to "yes".
        EventBean bean = first.b(new BeaconEvent("open", params));
        assertEquals("open+one+two", bean.getEventCode());
        assertEquals("yes", bean.getEventValue().get("one"));
        assertEquals("yes", bean.getEventValue().get("two"));
        assertEquals("home", bean.getEventValue().get("page"));
    }
}
