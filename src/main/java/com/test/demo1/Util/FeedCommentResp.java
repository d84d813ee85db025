/*
 * Holds one page of comments with its code, page and size; only the comment list has a getter.
 */
package com.test.demo1.Util;

import com.test.demo1.Adaper.Comment;

import java.util.List;

public class FeedCommentResp {
    private int code;
    private List<Comment> data;
    private int page;
    private int size;

    public List<Comment> getComments() { return data; }
}
