/*
 * Shows a chat conversation in a RecyclerView, with messages sent by myUid on the right-hand
 * layout and all others on the left. getItemViewType picks type 1 or 0 per message,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in the text and a
 * relative time. submitList replaces the whole list, while addItem appends one message and
 * notifies only that insertion.
 */
package com.test.demo1.Adaper;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.test.demo1.Chat.Chat;
import com.test.demo1.R;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.VH> {

    private List<Chat> data = new ArrayList<>();
    private final int myUid;

    public ChatAdapter(int myUid) {
        this.myUid = myUid;      // 记录自己 UID
    }

    public void submitList(List<Chat> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }
    public void addItem(Chat chat){
        data.add(chat);
        notifyItemInserted(data.size()-1);
    }
    @Override public int getItemViewType(int position) {
        // With myUid 7, a message whose fromUid is 7 gets type 1 and the right layout; fromUid 3
        // gets type 0 and the left one.
        return data.get(position).fromUid == myUid ? 1 : 0;
    }

    @NonNull @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int vt) {
        int layout = vt==1 ? R.layout.item_msg_right
                : R.layout.item_msg_left;
        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH h, int position) {
        Chat chat = data.get(position);
        h.content.setText(chat.content);
        // ts is read as milliseconds since the epoch and shown relative to now, such as "5 minutes
        // ago".
        h.time   .setText(DateUtils.getRelativeTimeSpanString(chat.ts));
    }

    @Override public int getItemCount() { return data.size(); }

    static class VH extends RecyclerView.ViewHolder {
        TextView content, time;
        VH(@NonNull View v) {
            super(v);
            content = v.findViewById(R.id.tv_content);
            time    = v.findViewById(R.id.tv_time);
        }
    }
}
