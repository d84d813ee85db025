/*
 * Screen that lists the current user's interaction notices from the local Room database, newest
 * first. On creation it registers as an IMCore listener, marks every stored notice read on a plain
 * background thread, and starts a load. Each onInteraction event reloads the whole list. A load
 * runs its query on a background thread and hands the result to the adapter on the UI thread. The
 * other IMListener callbacks do nothing here.
 */
package com.test.demo1.Interaction;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.test.demo1.Activity.BaseActivity;
import com.test.demo1.Adaper.InteractionMessAdapter;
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

public class InteractionActivity extends BaseActivity implements IMListener {
    private RecyclerView interactionRecycle;
    private InteractionMessAdapter adapter;
    /**
     * Owner id of the notices shown; read once in onCreate and used as the toid filter in every
     * load.
     */
    private int userId;

    @Override
    public int layoutRes() {
        return R.layout.activity_interaction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView mTvTitle = findViewById(R.id.iv_title);
        mTvTitle.setText("互动消息");
        // The activity stays registered until onDestroy so that interaction events trigger a
        // reload.
        IMCore.INSTANCE.addListener(this);
        userId = UserHolder.getInstance().getUser().getId();

        // Keeps the database write off the UI thread; it is not ordered with the load below, so
        // the first load may see rows before or after they are marked read.
        new Thread(() -> AppDB.get(this).interactionDao().markAllRead()).start();

        // The result is posted back through runOnUiThread, so it reaches the adapter only after
        // onCreate returns and adapter is assigned below.
        loadInteractions();
        interactionRecycle = findViewById(R.id.interactionRecycleView);
        interactionRecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InteractionMessAdapter(uid -> {

        });
        interactionRecycle.setAdapter(adapter);
    }

    @Override
    public void onNewMsg(NewMsgEvent e) {
    }

    @Override
    public void onContactUpdate(ContactUpdateEvent e) {
    }

    @Override
    public void onInteraction(InteractionEvent e) {
        loadInteractions();
    }

    @Override
    public void onAddFriend(AddFriendEvent e) {

    }

    @Override
    public void onBroadcast(BroadcastEvent e) {

    }

    private void loadInteractions() {
        // AsyncTask.execute queues work on AsyncTask's serial executor, so successive reloads run
        // one after another; only the adapter call is moved back to the UI thread.
        AsyncTask.execute(() -> {
            List<InteracitonMess> list =
                    AppDB.get(this).interactionDao().getAll(userId);
            runOnUiThread(() -> adapter.submitList(list));
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so IMCore stops calling back into a destroyed activity.
        IMCore.INSTANCE.removeListener(this);
    }
}
