/*
 * Shows a strip of media tiles backed by the caller's list of MediaItem, with one extra add tile
 * always placed after the last item. Tapping the add tile opens a two-choice dialog that passes
 * onAdd whether the second choice was picked. Tapping a tile's delete icon passes onDel that
 * tile's current position. Upload state lives on each MediaItem: binding a fresh item marks it
 * uploading, markUploadComplete and markUploadFailed set the final flags and rebind that row, and
 * getRemoteUrls gathers the addresses of finished uploads. The adapter never adds or removes items
 * itself, so after changing the list the caller has to send the matching notify call.
 */
package com.test.demo1.Adaper;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.test.demo1.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class MediaBarAdapter extends RecyclerView.Adapter<MediaBarAdapter.VH> {

    private final Context context;
    /**
     * Holds the caller's list reference rather than a copy, so the item count and every position
     * follow that list directly.
     */
    private final List<MediaItem> list;

    private final Consumer<Boolean> onAdd;   // false=图片 true=视频
    /**
     * Gets the adapter position of the tapped tile; nothing in this adapter removes the item, so
     * the receiver does that and notifies.
     */
    private final Consumer<Integer> onDel;

    /**
     * Lets a caller pass a lambda that takes a primitive boolean; accept forwards the boxed value
     * to onClick.
     */
    public interface OnAddBtnClick extends Consumer<Boolean> {
        void onClick(boolean isVideo);
        @Override default void accept(Boolean isVideo) { onClick(isVideo); }
    }
    public interface OnDeleteBtnClick extends Consumer<Integer> {
        void onClick(int position);
        @Override default void accept(Integer position) { onClick(position); }
    }

    public MediaBarAdapter(Context ctx,
                           List<MediaItem> data,
                           Consumer<Boolean> onAdd,
                           Consumer<Integer> onDel) {
        this.context = ctx;
        this.list = data;
        this.onAdd = onAdd;
        this.onDel = onDel;
    }

    @Override
    public int getItemCount() { return list.size() + 1; }   // +1 是 “+” 按钮

    @Override
    public int getItemViewType(int pos) {
        // The add tile sits at the position equal to list.size(); with 3 items, positions 0 to 2
        // are type 0 and position 3 is type 1.
        return (pos == list.size()) ? 1 : 0;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        // Both view types use the same layout; onBindViewHolder hides the media-only views for the
        // add tile.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_media_bar, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH h, int pos) {
        /* ======= “+” 按钮 ======= */
        if (getItemViewType(pos) == 1) {
            // Holders are recycled across both types, so every media-only view is hidden here;
            // otherwise a holder that last showed a media tile would keep its delete icon and
            // progress bar.
            h.ivPic.setImageResource(R.drawable.ic_add_pic);
            h.ivDel.setVisibility(View.GONE);
            h.ivPlay.setVisibility(View.GONE);
            h.pb.setVisibility(View.GONE);
            h.tvPercent.setVisibility(View.GONE);

            h.itemView.setOnClickListener(v -> showPickDialog(v.getContext()));
            return;
        }

        /* ======= 普通条目 ======= */
        MediaItem it = list.get(pos);

        /* 删除按钮 */
        h.ivDel.setVisibility(View.VISIBLE);
        // The holder's current position, not the one at bind time, which goes stale once an
        // earlier tile is removed.
        h.ivDel.setOnClickListener(v -> {
            int at = h.getBindingAdapterPosition();
            // NO_POSITION means the holder no longer maps to an item, such as while it is being
            // removed, so the tap is ignored.
            if (at != RecyclerView.NO_POSITION) onDel.accept(at);
        });

        /* 上传状态显示 */
        h.pb.setVisibility(it.uploading || !it.uploadSuccess ? View.VISIBLE : View.GONE);
        // With the bar rule above, an uploading item shows bar and percent, a failed item shows
        // only the bar, and a finished item shows neither.
        h.tvPercent.setVisibility(it.uploading ? View.VISIBLE : View.GONE);

        // This adapter never writes progress, so the value comes from whoever updates the shared
        // list; a value of 40 shows as "40%".
        h.pb.setProgress(it.progress);
        h.tvPercent.setText(it.progress + "%");

        /* 缩略图：显示本地文件 */
        if (it.isVideo) {
            h.ivPlay.setVisibility(View.VISIBLE);
            // asBitmap makes Glide decode a still frame from the local video uri, and the play
            // icon marks the tile as a video.
            Glide.with(h.itemView).asBitmap().load(it.uri).into(h.ivPic);
        } else {
            h.ivPlay.setVisibility(View.GONE);
            Glide.with(h.itemView).load(it.uri).into(h.ivPic);
        }

        // Binding flips a fresh item to uploading; a failed one stays failed. It takes no progress
        // value, so the bar shows whatever progress holds, starting at 0.
        if (!it.uploading && !it.uploadSuccess && !it.uploadFailed) {
            it.uploading = true;   // 标记为上传中
        }
    }

    /* ---------- 上传完成 & 失败回调 ---------- */
    public List<String> getRemoteUrls() {
        // Keeps list order and skips items that are uploading, failed, or finished without an
        // address; if only the first and third of three items succeeded, the result has two urls.
        List<String> urls = new ArrayList<>();
        for(MediaItem it : list){
            if(it.uploadSuccess && !TextUtils.isEmpty(it.remoteUrl)){
                urls.add(it.remoteUrl);
            }
        }
        return urls;
    }
    public void markUploadComplete(int pos, String remote) {
        // A position outside the list is dropped silently instead of throwing.
        if (pos < 0 || pos >= list.size()) return;
        MediaItem it = list.get(pos);
        it.uploadSuccess = true;
        // Clearing uploading hides the percent text and, with uploadSuccess set, the bar on the
        // next bind.
        it.uploading = false;
        it.remoteUrl = remote;
        // Rebinding is safe here because uploadSuccess is now true, so the bind step does not mark
        // the item uploading again.
        notifyItemChanged(pos);                 // 刷新
    }
    public void markUploadFailed(int pos) {
        if (pos < 0 || pos >= list.size()) return;
        MediaItem it = list.get(pos);
        it.uploadSuccess = false;
        it.uploading = false;
        // This flag is what stops the bind step from turning a failed item back to uploading.
        it.uploadFailed = true;
        notifyItemChanged(pos);
    }

    /* ---------- “+” 弹窗 ---------- */
    private void showPickDialog(Context ctx) {
        // w is the tapped index, so the second entry passes true and the first passes false,
        // matching the convention noted on onAdd.
        new AlertDialog.Builder(ctx)
                .setTitle("选择类型")
                .setItems(new String[]{"图片", "视频"},
                        (d,w) -> onAdd.accept(w==1))
                .show();
    }

    /* ---------- ViewHolder ---------- */
    static class VH extends RecyclerView.ViewHolder {
        ImageView ivPic, ivDel, ivPlay;
        ProgressBar pb;
        TextView tvPercent;
        /**
         * Each view is looked up once when the holder is created and reused on every bind.
         */
        VH(@NonNull View v) {
            super(v);
            ivPic = v.findViewById(R.id.iv_pic);
            ivDel = v.findViewById(R.id.iv_del);
            ivPlay = v.findViewById(R.id.iv_play);
            pb = v.findViewById(R.id.pb);
            tvPercent = v.findViewById(R.id.tv_percent);
        }
    }
}
