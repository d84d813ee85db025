/*
 * Request body for publishing a post: the author id, title, text and lists of picture and video
 * links, all set by the constructor. Afterwards only the content and the two media lists can be
 * replaced. The lists are stored as passed, not copied.
 */
package com.test.demo1.Post.Deliver;

import java.util.List;

public class DeliverPost {
    int uid;
    private String title;
    private String content;
    private List<String> pics;
    private List<String> video;


    public DeliverPost(int uid, String title, String content, List<String> pics, List<String> video) {
        this.uid = uid;
        this.title = title;
        this.content = content;
        this.pics = pics;
        this.video = video;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public void setVideo(List<String> video) {
        this.video = video;
    }
}
