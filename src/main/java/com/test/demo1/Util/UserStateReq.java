/*
 * Carries author id, user id, an action string and an int state for a user-level state change.
 */
package com.test.demo1.Util;

public class UserStateReq {
    private int authorId;
    private int userId;
    private String action;
    private int state;

    public UserStateReq(int authorId,int userId,String action,int state){
        this.authorId = authorId;
        this.userId = userId;
        this.action = action;
        this.state = state;
    }
}
