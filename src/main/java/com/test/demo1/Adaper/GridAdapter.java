/*
 * Backs a grid of channel cards. The list shown is always a fixed hot-channel card, then the
 * channels passed in, then a fixed create-channel card. Each card's type field decides how its
 * picture is filled: a built-in icon for the two fixed cards, and a Glide load from imgUrl for the
 * rest.
 */
package com.test.demo1.Adaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.test.demo1.Community.CardItem;
import com.test.demo1.R;

import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.Holder> {

    /**
     * Used for the Glide loads of normal channel pictures.
     */
    private Context context;
    private List<CardItem> list;

    public GridAdapter(Context context, List<CardItem> list) {
        this.context = context;
        // A new list is built, so the caller's list is only read here. With 3 channels passed
        // there are 5 cards, with the fixed ones at positions 0 and 4. A null list yields just the
        // two fixed cards.
        this.list = new ArrayList<>();

        // 固定第一个：热门频道（type=1）
        CardItem hot = new CardItem();
        hot.setName("热门频道");
        hot.setDesc("🔥 大家都在看");
        hot.setImgUrl("");          // 占位，不会用到
        // In onBindViewHolder, type 1 marks the hot card and type 2 the create card. Any other
        // value is treated as a normal channel whose picture URL is loaded.
        hot.setType(1);
        this.list.add(hot);

        // 传入的频道
        if (list != null) this.list.addAll(list);

        // 固定最后一个：创建频道（type=2）
        CardItem add = new CardItem();
        add.setName("创建频道");
        add.setDesc("+ 新建你的频道");
        add.setImgUrl("");
        add.setType(2);
        this.list.add(add);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // 加载每个 item 的布局文件（包含图片 + 频道名 + 描述）
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card, parent, false);

        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder h, int position) {

        CardItem item = list.get(position);

        // 设置频道名称
        h.tvName.setText(item.getName());

        // 设置频道描述
        h.tvDesc.setText(item.getDesc());

        /* 图片加载 */
        int type = item.getType();

        if (type == 1) {        /* 热门频道 */
            h.iv.setImageResource(R.drawable.ic_hot);
        } else if (type == 2) { /* 创建频道 */
            h.iv.setImageResource(R.drawable.ic_add);
        } else {            /* 普通频道 */
            // Normal channels load imgUrl through Glide and show the launcher foreground while it
            // loads.
            Glide.with(context)
                    .load(item.getImgUrl())
                    .placeholder(R.drawable.ic_launcher_foreground) // 默认图
                    .into(h.iv);
        }
        /* 点击事件（暂无操作） */
        h.itemView.setOnClickListener(v -> {
        });
    }

    @Override
    public int getItemCount() {
        // The count includes the two fixed cards.
        return list.size(); // 用于显示 item 数量
    }

    // 每个 item 的 ViewHolder
    static class Holder extends RecyclerView.ViewHolder {

        ImageView iv;  // 显示频道封面图片
        TextView tvName, tvDesc; // 显示频道名字和描述

        Holder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.ivPic);   // 匹配 item_card 的图片控件
            tvName = itemView.findViewById(R.id.tvName);    // 匹配频道名称
            tvDesc = itemView.findViewById(R.id.tvDesc);    // 匹配频道描述
        }
    }
}
