/*
 * Shows the messages tab: three entry icons, each opening its own screen and carrying an
 * unread-count badge, above a list of contacts that opens a chat on tap. load() reads the contacts
 * and the three unread counts from the local AppDB on a background thread, then posts them to the
 * adapter and the badges on the UI thread. It runs on every resume and on every IMCore event,
 * because the fragment registers itself as an IMListener once its view exists and unregisters when
 * the view is destroyed.
 */
package com.test.demo1.Fragmentview;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.test.demo1.Adaper.ContactAdapter;
import com.test.demo1.AddFriend.AddFriendMessActivity;
import com.test.demo1.Broadcast.BroadcastActivity;
import com.test.demo1.Chat.AddFriendEvent;
import com.test.demo1.Chat.AppDB;
import com.test.demo1.Chat.BroadcastEvent;
import com.test.demo1.Chat.ContactUpdateEvent;
import com.test.demo1.Chat.ContactUser;
import com.test.demo1.Chat.IMCore;
import com.test.demo1.Chat.IMListener;
import com.test.demo1.Chat.InteractionEvent;
import com.test.demo1.Chat.NewMsgEvent;
import com.test.demo1.Interaction.InteractionActivity;
import com.test.demo1.Message.ChatActivity;
import com.test.demo1.R;
import com.test.demo1.UserHolder;

import java.util.List;

/**
 * Messages tab: interactions, friend requests and broadcasts with their unread counts, then the
 * contacts, newest first. Reloaded on resume and whenever IMCore reports news.
 */
public class messageFragment extends Fragment implements IMListener {
    /**
     * Created in onViewCreated; load() runs only from onResume and from the listener registered
     * there, so it always finds the adapter set.
     */
    private ContactAdapter adapter;
    /**
     * Badges for the three entries, in the same order as the counts array in load(): interactions,
     * friend requests, broadcasts.
     */
    private TextView[] dots;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView rv = view.findViewById(R.id.messageRecycleView);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter reports the tapped contact's uid, which is passed to ChatActivity as the
        // "fromId" extra.
        adapter = new ContactAdapter(uid -> {
            Intent intent = new Intent(getContext(), ChatActivity.class);
            intent.putExtra("fromId", uid);
            startActivity(intent);
        });
        rv.setAdapter(adapter);
        dots = new TextView[]{view.findViewById(R.id.dotEntry1),
                view.findViewById(R.id.dotEntry2), view.findViewById(R.id.dotEntry3)};
        view.findViewById(R.id.ivEntry1).setOnClickListener(v ->
                startActivity(new Intent(getContext(), InteractionActivity.class)));
        view.findViewById(R.id.ivEntry2).setOnClickListener(v ->
                startActivity(new Intent(getContext(), AddFriendMessActivity.class)));
        view.findViewById(R.id.ivEntry3).setOnClickListener(v ->
                startActivity(new Intent(getContext(), BroadcastActivity.class)));
        // Paired with removeListener in onDestroyView, so the registration lives exactly as long
        // as this view.
        IMCore.INSTANCE.addListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        // Requires a logged-in user in UserHolder; getUser() must not be null here.
        int me = UserHolder.getInstance().getUser().getId();
        AppDB db = AppDB.get(requireContext());
        // The queries run on AsyncTask's shared background executor; me and db are read before, on
        // the calling thread, because requireContext() throws once the fragment is detached.
        AsyncTask.execute(() -> {
            List<ContactUser> contacts = db.userDao().getAll(me);
            int[] counts = {db.interactionDao().unreadCount(),
                    db.addFriendDao().unreadCount(), db.broadcastDao().unreadCount()};
            // The fragment may have been detached while the queries ran; with no activity there is
            // no UI thread to post to, so the results are dropped.
            if (getActivity() == null) return;
            getActivity().runOnUiThread(() -> {
                adapter.submitList(contacts);
                // dots and counts both hold three entries, so index i pairs each badge with its
                // count; for counts {0, 3, 0} only the second badge is shown, reading 3.
                for (int i = 0; i < dots.length; i++) {
                    dots[i].setText(String.valueOf(counts[i]));
                    dots[i].setVisibility(counts[i] > 0 ? View.VISIBLE : View.GONE);
                }
            });
        });
    }

    /**
     * Every IMCore event reloads everything; whatever thread calls these, load() does its reads in
     * the background and posts the UI update.
     */
    @Override public void onNewMsg(NewMsgEvent e) { load(); }
    @Override public void onContactUpdate(ContactUpdateEvent e) { load(); }
    @Override public void onInteraction(InteractionEvent e) { load(); }
    @Override public void onAddFriend(AddFriendEvent e) { load(); }
    @Override public void onBroadcast(BroadcastEvent e) { load(); }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        IMCore.INSTANCE.removeListener(this);
    }
}
