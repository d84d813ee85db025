package com.test.demo1.Chat;

/**
 * Carries one new or changed contact to IMListener.onContactUpdate.
 */
public class ContactUpdateEvent {
    /**
     * The reference is set once and handed on as it is.
     */
    public final ContactUser user;

    public ContactUpdateEvent(ContactUser user) {
        this.user = user;
    }
}
