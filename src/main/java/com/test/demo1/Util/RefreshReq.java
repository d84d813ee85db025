/*
 * Wraps one refresh string in the public field refresh for the request body.
 */
package com.test.demo1.Util;

//刷新令牌:token过期后,获取最新的token
public class RefreshReq {
    public String refresh;

    public RefreshReq(String refresh) {
        this.refresh = refresh;
    }
}
