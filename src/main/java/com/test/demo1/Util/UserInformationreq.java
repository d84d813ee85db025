/*
 * Pairs an authorId with a userId for a request.
 */
package com.test.demo1.Util;

public class UserInformationreq {
    private int authorId;
    private int userId;

    public UserInformationreq(int authorId,int userId){
        this.authorId = authorId;
        this.userId = userId;
    }
}
