/*
 * Opens another user's profile screen, passing the whole User as the "user" extra to
 * UserProfileActivity through the given context.
 */
package com.test.demo1;

import android.content.Context;
import android.content.Intent;

import com.test.demo1.Post.User;
import com.test.demo1.Profile.UserProfileActivity;

public class Router {
    /** 打开他人主页 */
    public static void goUser(Context ctx, User user) {
        Intent intent = new Intent(ctx, UserProfileActivity.class);
        intent.putExtra("user", user);
        ctx.startActivity(intent);
    }
}
