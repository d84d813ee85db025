/*
 * Holds a code, a message and an inner data object with avatar and name.
 */
package com.test.demo1.Util;

public class UserFriend{
    int code;
    public data data;
    String msg;
    public class data{
        String avatar;

        String name;

    }
}
