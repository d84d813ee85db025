/*
 * Shows the friend-request messages addressed to the current user. onCreate registers with IMCore,
 * marks every stored request read on a background thread, and loads the user's requests on a
 * background task that hands the result to AddFriendMsgAdapter on the UI thread. An AddFriendEvent
 * from IMCore triggers the same reload, and the other IM events are ignored. The listener added in
 * onCreate is removed in onDestroy.
 */
package com.test.demo1.AddFriend;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.test.demo1.Activity.BaseActivity;
import com.test.demo1.Adaper.AddFriendMsgAdapter;
import com.test.demo1.Chat.AddFriendEvent;
import com.test.demo1.Chat.AppDB;
import com.test.demo1.Chat.BroadcastEvent;
import com.test.demo1.Chat.ContactUpdateEvent;
import com.test.demo1.Chat.IMCore;
import com.test.demo1.Chat.IMListener;
import com.test.demo1.Chat.InteractionEvent;
import com.test.demo1.Chat.NewMsgEvent;
import com.test.demo1.R;
import com.test.demo1.UserHolder;

import java.util.List;

public class AddFriendMessActivity extends BaseActivity implements IMListener {
    RecyclerView recyclerView;
    AddFriendMsgAdapter adapter;
    int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.iv_title)).setText("好友通知");
        // Registers for IM events so that incoming friend requests reload the list, until
        // onDestroy.
        IMCore.INSTANCE.addListener(this);
        // Read before loading because getAll filters rows by this recipient id.
        userId = UserHolder.getInstance().getUser().getId();
        // Runs on its own thread and is not waited for; the load below does not depend on its
        // finishing.
        new Thread(() -> AppDB.get(this).addFriendDao().markAllRead()).start();
        loadRequests();
        recyclerView = findViewById(R.id.friendMessRecycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Taps on a request are given an empty callback, so they do nothing here.
        adapter = new AddFriendMsgAdapter(uid -> {

        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_add_friend_mess;
    }

    @Override
    public void onNewMsg(NewMsgEvent event) {

    }

    @Override
    public void onContactUpdate(ContactUpdateEvent event) {

    }

    @Override
    public void onInteraction(InteractionEvent event) {

    }

    @Override
    public void onAddFriend(AddFriendEvent event) {
        // loadRequests queries off the main thread and posts the result back, so this callback may
        // be called from any thread.
        loadRequests();
    }

    @Override
    public void onBroadcast(BroadcastEvent event) {

    }


    private void loadRequests() {

        // AsyncTask.execute runs the query on AsyncTask's shared serial executor, off the main
        // thread.
        AsyncTask.execute(() -> {
            List<AddFriendMsg> all = AppDB.get(this).addFriendDao().getAll(userId);
            runOnUiThread(() -> {
                // The list must be handed to the adapter on the UI thread, which is why this goes
                // through runOnUiThread.
                adapter.submitList(all);
            });
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches addListener in onCreate so IMCore stops calling this activity after it is
        // destroyed.
        IMCore.INSTANCE.removeListener(this);
    }
}
