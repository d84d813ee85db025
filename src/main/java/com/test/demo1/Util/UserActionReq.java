/*
 * Pairs a post id with a user id for a request.
 */
package com.test.demo1.Util;

public class UserActionReq {
    private long postId;
    private int userId;

    public UserActionReq(long p,int u){
        this.postId = p;
        this.userId = u;
    }
}
