/*
 * Carries the single email address that the code request targets.
 */
package com.test.demo1.Util;

//邮箱验证码请求:获取邮箱验证码
public class EmailCodeReq {
    String email;

    public EmailCodeReq(String email){
        this.email=email;
    }
}
