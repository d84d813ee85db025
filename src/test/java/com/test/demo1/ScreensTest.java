/*
 * Smoke test that launches every activity declared in the app's manifest with one shared Intent
 * carrying every extra any of them reads, then checks each one shows a content view. The current
 * user is placed in UserHolder and a Post is built from JSON with Gson first, so screens that read
 * either find them.
 */
package com.test.demo1;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.test.demo1.Post.Post;
import com.test.demo1.Post.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ScreensTest extends AppTestBase {

    /** Every activity of the manifest opens with the extras it reads and finds its views. */
    @Test
    public void everyScreenOpens() throws Exception {
        User me = new User(1, "小明", "", "男", 21, "杭州", 120);
        UserHolder.getInstance().setUser(me);
        // Parsing JSON gives the Post the same field layout the server sends, including a picture,
        // a video, an author and counters.
        Post post = new Gson().fromJson("{\"id\":4,\"title\":\"t\",\"content\":\"c\",\"stut\":1,"
                + "\"createdAt\":\"2026-11-04T10:00:00\",\"pics\":[\"" + server.baseUrl() + "/test-123/p.png\"],"
                + "\"videos\":[\"" + server.baseUrl() + "/test-123/v.mp4\"],"
                + "\"user\":{\"id\":2,\"name\":\"小红\",\"avatar\":\"\"},\"state\":{\"likes\":1,\"favorites\":2,\"comments\":3}}", Post.class);
        Intent extras = new Intent()
                .putExtra("post", post).putExtra("postId", 4L).putExtra("profileId", 1)
                .putExtra("user", new User(2, "小红", "", "女", 23, "上海", 650))
                .putExtra("fromId", 2).putExtra("url", server.baseUrl() + "/test-123/p.png")
                .putExtra("content", "通知").putExtra("kw", "咖啡").putExtra("id", 1).putExtra("name", "小明");
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.test.demo1", PackageManager.GET_ACTIVITIES).activities;
        // The lower bound keeps an empty or shortened activity list from letting the loop pass
        // without checking anything.
        assertTrue(activities.length >= 21);
        for (ActivityInfo info : activities) {
            // new Intent(extras) copies the shared extras, and setClassName retargets the copy at
            // each activity in turn.
            Intent intent = new Intent(extras).setClassName("com.test.demo1", info.name);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(info.name);
            // setup() runs create, start and resume, so failures in any of those show up here.
            Activity a = Robolectric.buildActivity(screen, intent).setup().get();
            ViewGroup content = a.findViewById(android.R.id.content);
            assertNotNull(info.name, content);
            // the splash screen only routes and shows nothing of its own
            assertTrue(info.name, content.getChildCount() > 0 || a instanceof SplashActivity);
            waitFor(() -> true);
        }
    }
}
