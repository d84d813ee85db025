/*
 * Carries account and password for a login request, in public fields.
 */
package com.test.demo1.Util;

//登录请求
public class LoginReq {
    public String account;
    public String password;

    public LoginReq(String a, String p) {
        account = a;
        password = p;
    }
}
