/*
 * Holds the logged-in user's id, name, avatar, age, gender, address and experience.
 */
package com.test.demo1.Util;

//密码登录响应
public class LoginPwdResp {
    public int id;// 用户 id
    public String name;
    public String avatar;
    public int age;
    public String gender;
    public String address;
    public int experience;
}
