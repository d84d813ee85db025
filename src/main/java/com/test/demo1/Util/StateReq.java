/*
 * Carries a post id, user id, an action string and an int state for a post state change.
 */
package com.test.demo1.Util;

public class StateReq {
    private long postId;
    private int userId;
    private String action;
    private int state;

    public StateReq(long postId,int userId,String action,int state){
        this.postId = postId;
        this.userId = userId;
        this.action = action;
        this.state = state;
    }
}
