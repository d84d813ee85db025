/*
 * Static in-memory lookup of users and posts by id, plus a fake paged feed; getUser and getPost
 * return null for ids the maps do not hold.
 */
package com.test.demo1.Post;

import androidx.collection.LongSparseArray;

import com.test.demo1.Adaper.Comment;

import java.util.ArrayList;
import java.util.List;

public class MockRepo {

    private static final LongSparseArray<User> USERS  = new LongSparseArray<>();
    private static final LongSparseArray<Post> POSTS  = new LongSparseArray<>();
    static List<Comment> comments = new ArrayList<>();
    static List<Comment> comments2 = new ArrayList<>();

    // 取用户
    public static User getUser(int uid) {
        return USERS.get(uid);
    }

    public static Post getPost(long pid) {
        return POSTS.get(pid);
    }

    // 模拟分页接口：返回 PostShell 列表
    public static List<PostShell> getPage(int page) {
        int pageSize = 10;
        int start = (page - 1) * pageSize;
        List<PostShell> out = new ArrayList<>(pageSize);
        for (int i = 0; i < pageSize; i++) {
            // Ids cycle through 1 to 50: page 1 gives 1–10, page 5 gives 41–50, and page 6 wraps
            // back to 1–10. Page 0 gives -9 to 0 because Java's remainder keeps the sign.
            long postId = ((start + i) % 50) + 1;      // 1~50 循环
            int  userId = 1;
            out.add(new PostShell(postId, userId));
        }
        return out;
    }
}
