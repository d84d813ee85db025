/*
 * Lists contacts in a RecyclerView with avatar, name and an unread dot, and reports which contact
 * was tapped. submitList replaces the whole list and redraws it. Each bind loads the avatar
 * through Glide and attaches a click that passes the contact's id to the listener. It also shows
 * the dot only when the contact's read flag is false. The OnItemClickListener declared here is
 * also the callback type AddFriendMsgAdapter takes.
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
import com.test.demo1.Chat.ContactUser;
import com.test.demo1.R;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter
        extends RecyclerView.Adapter<ContactAdapter.VH> {

    private List<ContactUser> data = new ArrayList<>();
    private OnItemClickListener listener;

    /** 外部点击回调 */
    public interface OnItemClickListener {
        void onItemClick(int uid);
    }

    public ContactAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** 刷新整张列表 */
    public void submitList(List<ContactUser> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override public VH onCreateViewHolder(ViewGroup p, int vt) {
        View v = LayoutInflater.from(p.getContext())
                .inflate(R.layout.item_chat, p, false);
        return new VH(v);
    }

    @Override public void onBindViewHolder(VH h, int pos) {
        ContactUser u = data.get(pos);

        h.name.setText(u.name);

        Glide.with(h.itemView)
                .load(u.avatar)
                .into(h.avatar);
        h.itemView.setOnClickListener(v -> listener.onItemClick(u.id));

        // Both branches set visibility, so a recycled row that showed the dot for an unread
        // contact hides it again when bound to a read one.
        h.unreadDot.setVisibility(u.read ? View.GONE : View.VISIBLE);
    }

    @Override public int getItemCount() { return data.size(); }

    /* ------------- VH ------------- */
    static class VH extends RecyclerView.ViewHolder {
        ShapeableImageView avatar;
        TextView name;
        View unreadDot;                        // 未读红点
        VH(@NonNull View v) {
            super(v);
            avatar = v.findViewById(R.id.iv_avatar);
            name   = v.findViewById(R.id.tv_name);
            unreadDot  = v.findViewById(R.id.v_dot);
        }
    }
}
