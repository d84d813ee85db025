package com.test.demo1.Util;

//登录验证响应:登录成功
public class LoginResp {
    /**
     * Holds only the id, name and avatar from a successful login.
     */
    public int id;// 用户 id
    public String name;
    public String avatar;

}
