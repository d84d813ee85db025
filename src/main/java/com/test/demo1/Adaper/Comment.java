/*
 * Holds one comment's author and text. getName and getAvatar read through the stored User on each
 * call, so they need a non-null user and reflect that object's current values.
 */
package com.test.demo1.Adaper;

import com.test.demo1.Post.User;

/**
 * One comment of a post; name and avatar are the author's.
 */
public class Comment {
    private User user;
    private String content;
    private String createAt;

    public Comment(User user, String content) {
        this.user = user;
        this.content = content;
    }

    public User getUser() { return user; }
    public String getContent() { return content; }
    public String getCreateAt() { return createAt; }
    public String getName() { return user.getName(); }
    public String getAvatar() { return user.getAvatar(); }
}
