/*
 * Holds one feed post as read from the server: author, title, text, picture and video URLs, review
 * status, creation time, like/favourite/comment counts and the current user's like value. It and
 * its nested types are Serializable, so a post can be put into intent extras or bundles whole.
 */
package com.test.demo1.Post;

import java.io.Serializable;
import java.util.List;

/**
 * One feed item. stut: 0 pending review, 1 approved, 2 banned.
 */
public class Post implements Serializable {
    private long id;
    private User user;
    private String title;
    private String content;
    private List<String> pics;
    private List<String> videos;
    /**
     * Review status as in the class comment; read through getStatus().
     */
    private int stut;
    private String createdAt;
    /**
     * Counts come as a nested object; it is null when the reply has none, so check getPostState()
     * before use.
     */
    private PostState state;
    private int userLike;

    /**
     * Only likes has a setter, so the like count can be changed locally while favourites and
     * comments stay as received.
     */
    public static class PostState implements Serializable {
        private int likes;
        private int favorites;
        private int comments;

        public int getLikes() { return likes; }
        public void setLikes(int likes) { this.likes = likes; }
        public int getFavorites() { return favorites; }
        public int getComments() { return comments; }
    }

    public long getPostId() { return id; }
    public User getUser() { return user; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public List<String> getPics() { return pics; }
    public List<String> getVideos() { return videos; }
    public int getStatus() { return stut; }
    public String getCreatedAt() { return createdAt; }
    public PostState getPostState() { return state; }
    public int getUserLike() { return userLike; }
    /**
     * With setLikes, lets a like be reflected locally without fetching the post again.
     */
    public void setUserLike(int userLike) { this.userLike = userLike; }
    /**
     * False both for a missing list and an empty one, so callers need no null check.
     */
    public boolean hasImage() { return pics != null && !pics.isEmpty(); }
    public boolean hasVideo() { return videos != null && !videos.isEmpty(); }
}
