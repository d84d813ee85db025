/*
 * Carries account and password for a password login.
 */
package com.test.demo1.Util;

//密码登录请求
public class LoginPwdReq {
    public String account;
    public String password;

    public LoginPwdReq(String a, String p) {
        account = a;
        password = p;
    }
}
