/*
 * Wraps one Broadcast in a final field that cannot be reassigned after construction.
 */
package com.test.demo1.Chat;

import com.test.demo1.Broadcast.Broadcast;

/**
 * Carries one broadcast to IMListener.onBroadcast.
 */
public class BroadcastEvent {
    public final Broadcast broadcast;

    public BroadcastEvent(Broadcast broadcast) {
        this.broadcast = broadcast;
    }
}
