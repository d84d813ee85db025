/*
 * Robolectric tests for chat, friend requests, following, interactions, broadcasts, profiles and
 * levels, run against the stub HTTP server and an IM WebSocket endpoint whose URL is read from the
 * im.url system property. A Peer opens its own socket as another user id and keeps every JSON
 * message pushed to it, so a test can both send to the app and assert what the app sent. Most
 * tests start with openMain, act on views, then poll with waitFor on the UI, on the local AppDB,
 * or on relations the server recorded. The last test checks LevelUtils at its level boundaries.
 */
package com.test.demo1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.test.demo1.AddFriend.AddFriendActivity;
import com.test.demo1.AddFriend.AddFriendMessActivity;
import com.test.demo1.Broadcast.BroadcastActivity;
import com.test.demo1.Broadcast.BroadcastDetailActivity;
import com.test.demo1.Chat.AppDB;
import com.test.demo1.Chat.IMCore;
import com.test.demo1.Interaction.InteractionActivity;
import com.test.demo1.Level.ExpDisplayHelper;
import com.test.demo1.Level.LevelUtils;
import com.test.demo1.Message.ChatActivity;
import com.test.demo1.Post.PostDetailActivity;
import com.test.demo1.Post.User;
import com.test.demo1.Profile.MyProfileActivity;
import com.test.demo1.Profile.UserProfileActivity;
import com.test.demo1.Profile.userCard.UserdataActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class SocialTest extends AppTestBase {
    /**
     * One client serves every Peer socket and the post helper.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** Another user's phone: an IM connection that keeps what it receives. */
    static class Peer extends WebSocketListener {
        /**
         * onMessage runs on OkHttp's socket thread while the test thread streams this list, so it
         * must be safe for concurrent reads and writes.
         */
        final List<JsonObject> received = new CopyOnWriteArrayList<>();
        final WebSocket ws;

        Peer(int uid) {
            // The uid query parameter tells the IM endpoint which user this socket belongs to.
            ws = HTTP.newWebSocket(new Request.Builder().url(System.getProperty("im.url") + "?uid=" + uid).build(), this);
        }

        @Override public void onMessage(WebSocket webSocket, String text) {
            received.add(JsonParser.parseString(text).getAsJsonObject());
        }

        /**
         * Sends {"type", "to", "payload": {"text"}, "ts"}, with "to" written as a string, so 1
         * becomes "1", the same form as the raw JSON sent later.
         */
        void send(String type, int to, String text) {
            JsonObject j = new JsonObject();
            j.addProperty("type", type);
            j.addProperty("to", String.valueOf(to));
            JsonObject pl = new JsonObject();
            pl.addProperty("text", text);
            j.add("payload", pl);
            j.addProperty("ts", System.currentTimeMillis());
            ws.send(j.toString());
        }

        /**
         * Polls until a message of the type has arrived, then returns the first one of that type,
         * not the newest.
         */
        JsonObject waitFor(String type) {
            AppTestBase.waitFor(() -> received.stream().anyMatch(j -> j.get("type").getAsString().equals(type)));
            return received.stream().filter(j -> j.get("type").getAsString().equals(type)).findFirst().get();
        }
    }

    /**
     * Sends a synchronous JSON POST and closes the response without reading it; the status code is
     * not checked.
     */
    static void post(String path, String json) throws Exception {
        HTTP.newCall(new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(json, MediaType.parse("application/json"))).build()).execute().close();
    }

    /**
     * Runs work on a new thread and blocks until it returns, keeping the AppDB reads off the
     * test's main thread; a thrown exception comes back wrapped in ExecutionException.
     */
    static <T> T inBackground(java.util.concurrent.Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        return task.get();
    }

    /** Waits for the unread mark of one of the three entries of the messages tab. */
    static void unread(MainActivity main, int dot, String count) {
        MainTabsTest.tab(main, R.id.mess);
        // The wait needs the dot both visible and showing the count, since either alone could be
        // left over from a previous state.
        waitFor(() -> main.findViewById(dot).getVisibility() == View.VISIBLE && text(main, dot).equals(count));
    }

    @Test
    public void chatBothWaysWithHistoryAfterReopening() throws Exception {
        MainActivity main = openMain();
        Peer xiaohong = new Peer(2);
        // The peer speaks before the messages tab is opened, so the contact row must appear from
        // the received message.
        xiaohong.send("chat", 1, "你好");
        MainTabsTest.tab(main, R.id.mess);
        RecyclerView contacts = list(main, R.id.messageRecycleView, 1);
        assertEquals("小红", text(row(contacts, 0), R.id.tv_name));
        // The unread dot is shown on the contact before the chat is opened.
        assertEquals(View.VISIBLE, row(contacts, 0).findViewById(R.id.v_dot).getVisibility());
        row(contacts, 0).performClick();
        ChatActivity chat = next(main, ChatActivity.class);
        list(chat, R.id.chatRecycleView, 1);
        waitFor(() -> text(chat, R.id.tv_name).equals("小红"));
        // Opening the chat marks the stored conversation with user 2 as read.
        assertTrue(inBackground(() -> AppDB.get(chat).userDao().getAll(1).get(0).read));

        chat.findViewById(R.id.iv_send).performClick();
        // Sending with an empty input only toasts; nothing reaches the peer.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.et_input)).setText("你好呀");
        chat.findViewById(R.id.iv_send).performClick();
        JsonObject got = xiaohong.waitFor("chat");
        assertEquals("你好呀", got.getAsJsonObject("payload").get("text").getAsString());
        // The app attaches a user object carrying the sender's id, 1.
        assertEquals(1, got.getAsJsonObject("user").get("id").getAsInt());
        list(chat, R.id.chatRecycleView, 2);

        xiaohong.send("chat", 1, "在吗");
        list(chat, R.id.chatRecycleView, 3);
        // A new ChatActivity built from the same intent must rebuild all three rows from stored
        // history, oldest first: received, sent, received.
        ChatActivity again = Robolectric.buildActivity(ChatActivity.class, chat.getIntent()).setup().get();
        RecyclerView history = list(again, R.id.chatRecycleView, 3);
        assertEquals("你好", text(row(history, 0), R.id.tv_content));
        assertEquals("你好呀", text(row(history, 1), R.id.tv_content));

        IMCore.INSTANCE.logout();   // no connection now
        ((EditText) again.findViewById(R.id.et_input)).setText("还在吗");
        // With the connection closed, sending fails with a toast instead of adding a row.
        again.findViewById(R.id.iv_send).performClick();
        assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
    }

    /** Opens 小红's profile from the avatar on her post. */
    static UserProfileActivity openXiaohong(MainActivity main) {
        // Feed position 3 is post 9, written by user 2, so its header avatar leads to that user's
        // profile.
        PostDetailActivity detail = PostTest.openPost(main, 3, 4);
        PostTest.detailRow(detail, 0).findViewById(R.id.ivAvatar).performClick();
        return next(detail, UserProfileActivity.class);
    }

    @Test
    public void friendRequestThenAgreeThenChat() throws Exception {
        MainActivity main = openMain();
        Peer xiaohong = new Peer(2);
        UserProfileActivity profile = openXiaohong(main);
        profile.findViewById(R.id.btn_add_friend).performClick();
        AddFriendActivity add = next(profile, AddFriendActivity.class);
        add.findViewById(R.id.btnSend).performClick();
        // The request pushed to the peer carries sender id 1, and the request screen finishes once
        // it is sent.
        assertEquals(1, xiaohong.waitFor("addfriend").getAsJsonObject("user").get("id").getAsInt());
        assertTrue(add.isFinishing());

        // A request with no payload is enough for the app to list it.
        xiaohong.ws.send("{\"type\":\"addfriend\",\"to\":\"1\",\"ts\":1}");
        // Entry 2 of the messages tab counts friend requests.
        unread(main, R.id.dotEntry2, "1");
        main.findViewById(R.id.ivEntry2).performClick();
        AddFriendMessActivity requests = next(main, AddFriendMessActivity.class);
        RecyclerView rv = list(requests, R.id.friendMessRecycleView, 1);
        assertEquals("小红", text(row(rv, 0), R.id.tvName));
        row(rv, 0).findViewById(R.id.btnAgree).performClick();
        // Agreeing sends a fixed greeting chat message to the requester.
        assertEquals("我通过了你的好友申请，现在我们可以开始聊天了",
                xiaohong.waitFor("chat").getAsJsonObject("payload").get("text").getAsString());
        // The server records the friendship in both directions.
        waitFor(() -> server.friends(1, 2) && server.friends(2, 1));
        // The handled request leaves the list.
        assertEquals(0, rv.getAdapter().getItemCount());
        // Agreeing also stores user 2 as a local contact.
        assertEquals("小红", inBackground(() -> AppDB.get(main).userDao().getAll(1).get(0).name));

        UserProfileActivity friend = openXiaohong(main);
        // Once the friendship loads, the same button's label switches to send-message, and
        // clicking it opens a chat with fromId 2.
        waitFor(() -> text(friend, R.id.btn_add_friend).equals("发消息"));
        friend.findViewById(R.id.btn_add_friend).performClick();
        assertEquals(2, next(friend, ChatActivity.class).getIntent().getIntExtra("fromId", 0));
    }

    @Test
    public void followThenUnfollow() throws Exception {
        MainActivity main = openMain();
        Peer xiaohong = new Peer(2);
        UserProfileActivity profile = openXiaohong(main);
        TextView follow = profile.findViewById(R.id.btn_follow);
        // The click waits for the profile's first requests and settle, so the initial follow-state
        // load cannot overwrite the toggled label.
        waitFor(() -> server.requestCount() > 0);
        settle();
        follow.performClick();
        // The label flips at once; the server relation and the peer's notice are polled
        // afterwards.
        assertEquals("已关注", follow.getText().toString());
        waitFor(() -> server.follows(1, 2));
        // Following reaches the followed user as an interaction whose action is "pay_attention".
        assertEquals("pay_attention", xiaohong.waitFor("interaction").get("action").getAsString());
        follow.performClick();
        assertEquals("关注", follow.getText().toString());
        waitFor(() -> !server.follows(1, 2));
    }

    @Test
    public void aProfileOpenedAgainForAnotherUserLoadsThatUser() {
        // This test builds the screen directly without logging in, so the current user is set by
        // hand.
        UserHolder.getInstance().setUser(new User(1, "小明", "", "男", 21, "杭州", 120));
        ActivityController<UserProfileActivity> profile = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent().putExtra("user", new User(2, "小红", "", "女", 23, "上海", 650))).setup();
        // The section label shows the user's work count: 5 for user 2 and, after the new intent, 4
        // for user 3.
        waitFor(() -> text(profile.get(), R.id.tv_section).equals("作品  5"));
        // newIntent reuses the same activity instance, which must reload for the new user rather
        // than keep the old one.
        profile.newIntent(new Intent().putExtra("user", new User(3, "阿强", "", "男", 30, "北京", 1500)));
        waitFor(() -> text(profile.get(), R.id.tv_section).equals("作品  4"));
        assertEquals("阿强的个人主页", text(profile.get(), R.id.iv_title));
    }

    @Test
    public void messageScreensStopListeningWhenClosed() throws Exception {
        UserHolder.getInstance().setUser(new User(1, "小明", "", "男", 21, "杭州", 120));
        // Reflection reads IMCore's private listeners list; after each screen is created and
        // destroyed the list must be empty, so each one removes its listener on destroy.
        Field field = IMCore.class.getDeclaredField("listeners");
        field.setAccessible(true);
        List<?> listeners = (List<?>) field.get(IMCore.INSTANCE);
        for (Class<? extends Activity> screen : List.of(InteractionActivity.class, AddFriendMessActivity.class, BroadcastActivity.class)) {
            Robolectric.buildActivity(screen).setup().destroy();
        }
        assertTrue(listeners.isEmpty());
    }

    @Test
    public void aLikeReachesTheAuthorAsAnInteraction() throws Exception {
        MainActivity main = openMain();
        // A like by user 2 on post 11 is posted straight to the server, which must push it to the
        // app as an interaction.
        post("/api/post/state", "{\"postId\":11,\"userId\":2,\"action\":\"like\",\"state\":1}");
        unread(main, R.id.dotEntry1, "1");
        main.findViewById(R.id.ivEntry1).performClick();
        InteractionActivity interactions = next(main, InteractionActivity.class);
        RecyclerView rv = list(interactions, R.id.interactionRecycleView, 1);
        assertEquals("小红", text(row(rv, 0), R.id.tv_name));
        assertEquals("点赞了你的帖子", text(row(rv, 0), R.id.tv_Desc));
    }

    @Test
    public void aBroadcastIsListedAndOpens() throws Exception {
        MainActivity main = openMain();
        // Broadcasting before user 1 is online could miss the live connection, so the test waits
        // for it first.
        waitFor(() -> server.online(1));
        post("/admin/broadcast", "{\"body\":\"今晚系统维护\"}");
        unread(main, R.id.dotEntry3, "1");
        main.findViewById(R.id.ivEntry3).performClick();
        BroadcastActivity broadcasts = next(main, BroadcastActivity.class);
        row(list(broadcasts, R.id.broadcastRecycleView, 1), 0).performClick();
        BroadcastDetailActivity detail = next(broadcasts, BroadcastDetailActivity.class);
        assertEquals("今晚系统维护", text(detail, R.id.tvContent));
    }

    @Test
    public void myProfileShowsTheLevelAndSavingChangesTheName() throws Exception {
        MainActivity main = openMain();
        MainTabsTest.tab(main, R.id.profile);
        main.findViewById(R.id.top_area).performClick();
        MyProfileActivity mine = next(main, MyProfileActivity.class);
        // Experience 120 is level 2, which starts at 100 and spans 200, giving 120 - 100 = 20 of
        // 200 and a progress of 10 percent.
        assertEquals(10, ((ProgressBar) mine.findViewById(R.id.progress_exp)).getProgress());
        assertEquals("20/200", text(mine, R.id.tv_exp_detail));
        list(mine, R.id.profile_post_rv, 4);

        mine.findViewById(R.id.btn_updata).performClick();
        UserdataActivity edit = next(mine, UserdataActivity.class);
        // The image permission is granted before the avatar click, so the click goes straight to
        // starting the picker.
        org.robolectric.Shadows.shadowOf(edit.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        edit.findViewById(R.id.iv_user_avatar).performClick();
        Intent pick = org.robolectric.Shadows.shadowOf(edit).getNextStartedActivity();
        // A real PNG is read from the module's resources, a path relative to the working
        // directory.
        byte[] png = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/res/drawable/default_avatar.png"));
        org.robolectric.Shadows.shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, PostTest.picked(png));
        waitFor(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        edit.findViewById(R.id.tv_user_name).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) org.robolectric.Shadows.shadowOf(dialog).getView()).setText("明明");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(edit, R.id.tv_user_name).equals("用户名：明明"));
        edit.findViewById(R.id.btn_updata).performClick();
        waitFor(() -> "资料修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(edit.isFinishing());
        // Logging in again returns the saved profile: the new name and an avatar link whose object
        // holds the uploaded bytes.
        Intent relogin = openMain().getIntent();
        assertEquals("明明", relogin.getStringExtra("name"));
        String avatar = relogin.getStringExtra("avatar");
        assertArrayEquals(png, server.object(avatar.substring(server.baseUrl().length() + 1)));
    }

    @Test
    public void levelsAtTheirEdges() {
        // Negative experience still maps to level 1; 99 is the last point of level 1, 100 starts
        // level 2, and 2999 is still level 7.
        assertEquals(1, LevelUtils.expToLevel(-5));
        assertEquals(1, LevelUtils.expToLevel(99));
        assertEquals(2, LevelUtils.expToLevel(100));
        assertEquals(7, LevelUtils.expToLevel(2999));
        LevelUtils.LevelProgress start = LevelUtils.calcProgress(100);
        assertEquals("0/200", start.expDetailText);
        assertEquals(0f, start.progressPercent, 0f);
        // 3500 is past the top, so the level reports max, progress pinned at 1 and the text
        // "500/500" with the level 8 icon.
        LevelUtils.LevelProgress max = LevelUtils.calcProgress(3500);
        assertTrue(max.isMaxLevel);
        assertEquals(1f, max.progressPercent, 0f);
        assertEquals("500/500", max.expDetailText);
        assertEquals(R.drawable.ic_level_8, max.iconRes);
        // 2999 is one point short of the next level and so not max.
        assertFalse(LevelUtils.calcProgress(2999).isMaxLevel);

        ImageView icon = new ImageView(RuntimeEnvironment.getApplication());
        // The helper gets null for its other two views, so updateSimple and updateFull must work
        // with only the icon, and they leave no color filter on it.
        ExpDisplayHelper helper = new ExpDisplayHelper(icon.getContext(), icon, null, null);
        helper.updateSimple(3);
        helper.updateFull(120);
        assertNull(icon.getColorFilter());
    }
}
