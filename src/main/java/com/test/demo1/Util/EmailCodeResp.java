/*
 * Holds the code and message returned for an email code request.
 */
package com.test.demo1.Util;

//邮箱验证码响应:获取邮箱验证码响应
public class EmailCodeResp {
   private int code;
   private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
