package com.test.demo1.Post;

/**
 * A page entry of MockRepo: only the post id and its author id.
 */
public class PostShell {
    /**
     * Both ids are set once in the constructor and cannot change.
     */
    public final long postId;
    public final int userId;

    public PostShell(long postId, int userId) {
        this.postId = postId;
        this.userId = userId;
    }
}
