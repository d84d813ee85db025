/*
 * Carries registration data: name, account, password, email, verification code and city.
 */
package com.test.demo1.Util;

//注册请求
public class RegisterReq {
    String name;
    String account;
    String password;
    String email;
    int code;

    String city;

    /**
     * Arguments map in order n, a, p, e, c, city; the code is an int.
     */
    public RegisterReq(String n,String a,String p,String e,int c,String city){
        this.name=n;
        this.account=a;
        this.password=p;
        this.email=e;
        this.code=c;
        this.city=city;
    }
}
