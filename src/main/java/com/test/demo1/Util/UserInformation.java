/*
 * Holds a user's profile numbers: follower, following and like counts, experience, a tag with
 * gender, age and address, and a Relation with three int flags. All fields are private with
 * getters only, and tag and Relation are nested static types read through getTag and getRelation.
 */
package com.test.demo1.Util;

public class UserInformation {
    private int followers;
    private int following;
    private int likes;

    private tag tag;

    private Relation relation;
    private int userExp;
    public static class tag{
        String gender;
        int age;
        String address;

        public String getGender() { return gender; }

        public int getAge() { return age; }

        public String getAddress() { return address; }
    }

    public static class Relation{
        int pay_attention;
        int addfriend;

        int subscribe;

        public int getPay_attention() { return pay_attention; }

        public int getAddfriend() { return addfriend; }

        public int getSubscribe() { return subscribe; }
    }


    public int getUserExp() {
        return userExp;
    }

    public tag getTag() { return tag; }

    /**
     * getFollows and getFollowers both return followers; neither returns following, which has its
     * own getter.
     */
    public int getFollows() { return followers; }

    public int getFollowing() { return following; }

    public int getLikes() { return likes; }

    public int getFollowers() { return followers; }

    public Relation getRelation() { return relation; }


}
