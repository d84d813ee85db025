/*
 * Carries profile edits in public fields; the constructor takes id, name, gender, avatar, then age
 * last.
 */
package com.test.demo1.Util;

public class UpdataReq {
    public int id;
    public String name;
    public String gender;
    public String avatar;
    public int age;

    public UpdataReq(int id, String name, String gender, String avatar, int age) {
        this.id = id;
        this.name = name;
        this.gender = gender;
        this.avatar = avatar;
        this.age = age;
    }
}
