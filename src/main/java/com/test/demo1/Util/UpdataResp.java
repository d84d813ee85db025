/*
 * Holds the code and message from a profile update; UserdataActivity treats code 200 as success.
 */
package com.test.demo1.Util;

public class UpdataResp {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
