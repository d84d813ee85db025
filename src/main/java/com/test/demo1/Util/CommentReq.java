/*
 * Carries the user id and text of a comment being submitted.
 */
package com.test.demo1.Util;

//评论提交请求
public class CommentReq {
    int userId;
    String content;

    public CommentReq(int u,String c){
        this.userId=u;
        this.content=c;
    }
}
