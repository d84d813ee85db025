/*
 * Holds a post's like, favorite, view and comment counts.
 */
package com.test.demo1.Util;

public class PostStateCountResp {
    private int likes;      // 对应 like_cnt
    private int favorites;  // 对应 favorite_cnt
    private int views;      // 对应 view_cnt
    private int comments;   // 对应 comment_cnt

    /**
     * Getters carry the _cnt names while fields use plain names, e.g. getLike_cnt returns likes.
     */
    public int getLike_cnt() { return likes; }

    public int getFavorite_cnt() { return favorites; }

    public int getView_cnt() { return views; }

    public int getComment_cnt() { return comments; }
}
