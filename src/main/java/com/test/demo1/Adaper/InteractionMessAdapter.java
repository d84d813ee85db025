/*
 * Lists interaction notices. Each row shows who acted, their avatar, and a fixed line of text
 * chosen by the notice's action string. submitList swaps the whole list and redraws every row.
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
import com.test.demo1.Interaction.InteracitonMess;
import com.test.demo1.R;

import java.util.ArrayList;
import java.util.List;

public class InteractionMessAdapter extends RecyclerView.Adapter<InteractionMessAdapter.VH> {
    private List<InteracitonMess> data = new ArrayList<>();
    private ContactAdapter.OnItemClickListener listener;
    public InteractionMessAdapter(ContactAdapter.OnItemClickListener l) {
        this.listener = l;
    }
    public void submitList(List<InteracitonMess> list) {
        // The given list is kept by reference rather than copied, so the caller's later edits
        // change what rows read. A null list becomes an empty one.
        this.data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup p, int viewType) {
        View v = LayoutInflater.from(p.getContext())
                .inflate(R.layout.item_interaction, p, false);
        return new VH(v);
    }


    @Override
    public void onBindViewHolder(@NonNull VH h, int position) {
        InteracitonMess u = data.get(position);
        h.name.setText(u.name);
        Glide.with(h.itemView)
                .load(u.avatar)
                .into(h.avatar);
        // Only three action values have texts. For any other value, setText is not called on
        // content.
        if("like".equals(u.action)){
            h.content.setText("点赞了你的帖子");
        }else if("pay_attention".equals(u.action)){
            h.content.setText("关注了你");
        }else if("addfriend".equals(u.action)){
            h.content.setText("你们成为了好友");
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        ShapeableImageView avatar;
        TextView name,content;
        VH(View v) {
            super(v);
            avatar = v.findViewById(R.id.si_avatar);
            name = v.findViewById(R.id.tv_name);
            content = v.findViewById(R.id.tv_Desc);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
