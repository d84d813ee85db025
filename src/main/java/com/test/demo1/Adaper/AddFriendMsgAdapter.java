/*
 * Shows pending friend requests in a RecyclerView, one row per AddFriendMsg with name and avatar,
 * and handles accepting each one. submitList replaces the whole backing list and redraws every
 * row. Tapping a row's agree button removes that row at once, deletes the request from the local
 * database on a new thread, and sends a fixed acceptance message to the requester through IMCore.
 * The adapter keeps the caller's list itself rather than a copy, so these removals also change
 * that list.
 */
package com.test.demo1.Adaper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.test.demo1.AddFriend.AddFriendMsg;
import com.test.demo1.Chat.AppDB;
import com.test.demo1.Chat.IMCore;
import com.test.demo1.R;

import java.util.ArrayList;
import java.util.List;

public class AddFriendMsgAdapter
        extends RecyclerView.Adapter<AddFriendMsgAdapter.VH> {

    private List<AddFriendMsg> data = new ArrayList<>();
    private ContactAdapter.OnItemClickListener listener;

    public AddFriendMsgAdapter(ContactAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int request_id);
    }

    public void submitList(List<AddFriendMsg> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override public VH onCreateViewHolder(ViewGroup parent, int vt) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_friend, parent, false);
        return new VH(v);
    }

    @Override public void onBindViewHolder(VH h, int pos) {
        AddFriendMsg item = data.get(pos);
        h.name.setText(item.name);

        // 头像：Glide 动态加载
        Glide.with(h.itemView)
                .load(item.avatar)
                .into(h.avatar);

        h.agree.setOnClickListener(v -> {
            // Read the position at click time instead of using pos, because earlier removals shift
            // rows; NO_POSITION means the holder is no longer bound, so the click is dropped.
            int adapterPos = h.getBindingAdapterPosition();
            if (adapterPos == RecyclerView.NO_POSITION) return;
            data.remove(adapterPos);
            notifyItemRemoved(adapterPos);
            // The database call runs off the main thread, and it deletes by the id captured in
            // item, so it still targets the right request after rows have moved.
            new Thread(() -> {
                AppDB.get(h.itemView.getContext())
                        .addFriendDao()
                        .deleteById(item.id);
            }).start();
            IMCore.INSTANCE.sendNewFriend(item, "我通过了你的好友申请，现在我们可以开始聊天了");
        });
    }

    @Override public int getItemCount() { return data.size(); }

    /* ------------- VH ------------- */
    static class VH extends RecyclerView.ViewHolder {
        ShapeableImageView avatar;
        TextView name;
        TextView agree;

        VH(@NonNull View v) {
            super(v);
            avatar = v.findViewById(R.id.ivAvatar);
            name   = v.findViewById(R.id.tvName);
            agree  = v.findViewById(R.id.btnAgree);
        }
    }
}
