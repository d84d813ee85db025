/*
 * Holds the status code, message and new user id from registration.
 */
package com.test.demo1.Util;

//注册响应
public class RegisterResp {
    public int code;
    public String msg;
    public int uid;
}
