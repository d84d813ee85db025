/*
 * Holds a single ok flag from a post state change.
 */
package com.test.demo1.Util;

public class StateResp {
    private boolean ok;

    public boolean isOk() {
        return ok;
    }


}
