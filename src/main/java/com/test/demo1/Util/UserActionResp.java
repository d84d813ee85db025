/*
 * Holds four int values, like, favorite, comment and view, each with its own getter.
 */
package com.test.demo1.Util;

public class UserActionResp {
    private int like;
    private int favorite;
    private int comment;
    private int view;

    public int getLike() { return like; }

    public int getFavorite() { return favorite; }

    public int getComment() { return comment; }

    public int getView() { return view; }
}
