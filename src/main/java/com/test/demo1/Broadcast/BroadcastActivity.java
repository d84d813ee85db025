package com.test.demo1.Broadcast;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.test.demo1.Activity.BaseActivity;
import com.test.demo1.Adaper.BroadcastAdapter;
import com.test.demo1.Chat.AddFriendEvent;
import com.test.demo1.Chat.AppDB;
import com.test.demo1.Chat.BroadcastEvent;
import com.test.demo1.Chat.ContactUpdateEvent;
import com.test.demo1.Chat.IMCore;
import com.test.demo1.Chat.IMListener;
import com.test.demo1.Chat.InteractionEvent;
import com.test.demo1.Chat.NewMsgEvent;
import com.test.demo1.R;

import java.util.List;

/**
 * Screen listing stored broadcasts; opening it marks them all read.
 */
public class BroadcastActivity extends BaseActivity implements IMListener {
    private RecyclerView recyclerView;
    private BroadcastAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title =findViewById(R.id.iv_title);
        title.setText("系统通知");
        IMCore.INSTANCE.addListener(this);

        // The database refuses queries on the main thread, so the update runs on its own thread.
        new Thread(() -> AppDB.get(this).broadcastDao().markAllRead()).start();
        // The list is read on a background thread and handed back to the UI thread for submitList.
        loadBroadcasts();

        recyclerView = findViewById(R.id.broadcastRecycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Tapping an entry opens the detail screen, passing the item under the "content" extra.
        adapter = new BroadcastAdapter(item -> {
            Intent intent = new Intent(this, BroadcastDetailActivity.class);
            intent.putExtra("content", item);
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);

    }

    @Override
    public int layoutRes() {
        return R.layout.activity_broadcast;
    }

    @Override
    public void onNewMsg(NewMsgEvent e) {

    }

    @Override
    public void onContactUpdate(ContactUpdateEvent e) {

    }

    @Override
    public void onInteraction(InteractionEvent e) {

    }

    @Override
    public void onAddFriend(AddFriendEvent e) {

    }

    @Override
    public void onBroadcast(BroadcastEvent e) {

    }

    /**
     * Reads all broadcasts, newest first, and hands them to the adapter.
     */
    private void loadBroadcasts() {
        AsyncTask.execute(() -> {
            List<Broadcast> all = AppDB.get(this).broadcastDao().getAll();
            runOnUiThread(() -> adapter.submitList(all));
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IMCore.INSTANCE.removeListener(this);
    }
}
