/*
 * Holds one success flag read from a comment-submit response.
 */
package com.test.demo1.Util;

public class CommentResp {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }


}
