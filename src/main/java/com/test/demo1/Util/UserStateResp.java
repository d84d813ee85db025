/*
 * Holds a single ok flag from a user state change.
 */
package com.test.demo1.Util;

public class UserStateResp {
    private boolean ok;

    public boolean isOk() {
        return ok;
    }
}
