/*
 * Holds the new access and refresh strings returned by a token refresh.
 */
package com.test.demo1.Util;

public class RefreshResp {
    public String access;
    public String refresh;
}
