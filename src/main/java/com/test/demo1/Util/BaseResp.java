/*
 * Holds a status code and a message from a response, in public fields.
 */
package com.test.demo1.Util;

public class BaseResp {
    public int code;
    public String msg;



}
