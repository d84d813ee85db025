/*
 * Carries the mobile number that a code is sent to.
 */
package com.test.demo1.Util;

public class SendCodeReq {
    public String mobile;
    public SendCodeReq(String m) { mobile = m; }
}
