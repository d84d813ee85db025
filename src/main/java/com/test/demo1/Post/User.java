/*
 * Carries a user's profile: id, name, avatar URL, gender, age, address and experience, set once in
 * the constructor and only read afterwards.
 */
package com.test.demo1.Post;

import java.io.Serializable;

/**
 * Serializable so that a whole User can travel as an intent extra, as Router does with "user".
 */
public class User implements Serializable {
    private int id;
    private String name;
    private String avatar;
    private String gender;
    private int age;
    private String address;
    private int experience;

    public User(int id, String name, String avatar, String gender, int age, String address, int experience) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.gender = gender;
        this.age = age;
        this.address = address;
        this.experience = experience;
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public String getAvatar() { return avatar; }
    public String getGender() { return gender; }
    public int getAge() { return age; }
    public String getAddress() { return address; }
    public int getExperience() { return experience; }
}
