/*
 * Holds a page of posts with paging numbers; only the post list and total count are exposed.
 */
package com.test.demo1.Util;

import com.test.demo1.Post.Post;

import java.util.List;

public class FeedResp{
    private List<Post> feed;
    private int page;
    private int size;
    private int total;

    public List<Post> getFeed() { return feed; }

    public int getTotal() {return total;}
}
