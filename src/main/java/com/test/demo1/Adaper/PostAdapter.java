/*
 * Binds a list of Post objects to feed cards showing the author's name and avatar, the title, up
 * to three pictures and a review-status badge. The adapter owns its list: setData and clear change
 * it in place, replaceData swaps in a copy, and addData appends and notifies only the inserted
 * range. Each holder keeps the Post it last bound so its single click handler can act on status: 1
 * opens PostDetailActivity with the post and the current user's profile from UserHolder, 0 and 2
 * show a toast, and any other value does nothing.
 */
package com.test.demo1.Adaper;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.test.demo1.Post.Post;
import com.test.demo1.Post.PostDetailActivity;
import com.test.demo1.R;
import com.test.demo1.UserHolder;

import java.util.ArrayList;
import java.util.List;

public final class PostAdapter extends RecyclerView.Adapter<PostAdapter.VH> {

    private List<Post> data = new ArrayList<>();

    public void setData(List<Post> newData) {
        // Items are copied into the adapter's own list, so later changes to the caller's list do
        // not reach the adapter.
        data.clear();
        data.addAll(newData);
        notifyDataSetChanged();
    }
    public void clear(){
        data.clear();
        notifyDataSetChanged();
    }

    /** 整体覆盖 */
    public void replaceData(List<Post> newData){
        // Swaps in a fresh copy instead of reusing the old list object.
        this.data = new ArrayList<>(newData);
        notifyDataSetChanged();
    }

    /** 追加数据 */
    public void addData(List<Post> more){
        // start is taken before addAll; with 10 items and 5 more, this notifies an insert of 5
        // items at index 10.
        int start = data.size();
        data.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    @NonNull @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int vt) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_post, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH h, int pos) {
        Post p = data.get(pos);
        Log.d("like","vh_postId="+p.getPostId());
        h.tvName.setText(p.getUser().getName());
        Glide.with(h.itemView).load(p.getUser().getAvatar()).into(h.ivAvatar);
        h.tvContent.setText(p.getTitle());

        // 图片区（最多三张）
        List<String> pics = p.getPics();
        // A null or empty picture list hides the whole picture area.
        if (pics == null || pics.isEmpty()) {
            h.groupPic.setVisibility(View.GONE);
        } else {
            h.groupPic.setVisibility(View.VISIBLE);
            // Only indexes 0 to 2 are used, so pictures past the third never show; with 2 pictures
            // the third slot is cleared.
            loadInto(h.ivPic1, pics, 0);
            loadInto(h.ivPic2, pics, 1);
            loadInto(h.ivPic3, pics, 2);
        }
        // Saved on every bind so the click listener set once in the constructor acts on whatever
        // post the holder shows now.
        h.post = p;
        // This switch runs after the picture block on purpose: for status 0 and 2 it hides the
        // picture area even when pictures exist, and since the picture block sets the area visible
        // on every bind, a recycled holder cannot keep it hidden by mistake.
        switch(p.getStatus()){
            case 0:
                h.tvStatus.setText("等待审核");
                h.tvStatus.setTextColor(ContextCompat.getColor(h.itemView.getContext(), R.color.audit_yellow_text));
                h.tvStatus.setBackgroundColor(ContextCompat.getColor(h.itemView.getContext(), R.color.audit_yellow_bg));
                h.groupPic.setVisibility(View.GONE);
                h.tvStatus.setVisibility(View.VISIBLE);
                break;
            case 1:
                h.tvStatus.setVisibility(View.GONE);
                break;
            case 2:
                h.tvStatus.setText("内容违规");
                h.tvStatus.setTextColor(ContextCompat.getColor(h.itemView.getContext(), R.color.banned_red_text));
                h.tvStatus.setBackgroundColor(ContextCompat.getColor(h.itemView.getContext(), R.color.banned_red_bg));
                h.groupPic.setVisibility(View.GONE);
                h.tvStatus.setVisibility(View.VISIBLE);
                break;
            default:
                h.tvStatus.setVisibility(View.GONE);
                break;
        }
    }


    @Override public int getItemCount() { return data.size(); }

    private void loadInto(ImageView iv, List<String> urls, int idx) {
        // A missing picture clears the drawable so a recycled view shows nothing left from an
        // earlier bind, and INVISIBLE rather than GONE keeps the slot's space in the layout.
        if (idx < urls.size()) {
            Glide.with(iv).load(urls.get(idx)).into(iv);
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setImageDrawable(null);
            iv.setVisibility(View.INVISIBLE);
        }
    }

    static class VH extends RecyclerView.ViewHolder {
        ConstraintLayout postView;
        TextView tvName, tvContent,tvStatus;
        ImageView ivAvatar;
        // 图片区
        ConstraintLayout groupPic;
        ImageView ivPic1, ivPic2, ivPic3;
        /**
         * Null until the first bind; the click handler reads it when tapped.
         */
        Post post;
        VH(@NonNull View v) {
            super(v);
            postView =   v.findViewById(R.id.post_view);
            tvName=       v.findViewById(R.id.tvNick);
            tvContent=    v.findViewById(R.id.tvContent);
            tvStatus =    v.findViewById(R.id.tvStut);
            ivAvatar= v.findViewById(R.id.ivAvatar);
            groupPic = v.findViewById(R.id.clPics);
            ivPic1 = v.findViewById(R.id.ivLeft);
            ivPic2= v.findViewById(R.id.ivTop);
            ivPic3=v.findViewById(R.id.ivBottom);
            // Registered once per holder, so the status checks run against the post bound at tap
            // time, not at creation.
            postView.setOnClickListener(v_->{
                if(post.getStatus()==1){
                    // The current user is read from UserHolder at tap time and sent as separate
                    // extras beside the post.
                    int profileId = UserHolder.getInstance().getUser().getId();
                    String profileAvatar = UserHolder.getInstance().getUser().getAvatar();
                    String profileName = UserHolder.getInstance().getUser().getName();
                    Intent intent = new Intent(v_.getContext(), PostDetailActivity.class);
                    intent.putExtra("post", post);
                    intent.putExtra("profileId", profileId);
                    intent.putExtra("profileAvatar", profileAvatar);
                    intent.putExtra("profileName", profileName);
                    Log.d("like","sendId="+post.getPostId());
                    // postId is sent as its own extra alongside the whole post object.
                    intent.putExtra("postId", post.getPostId());
                    v.getContext().startActivity(intent);
                }else if(post.getStatus()==2) {
                    Toast.makeText(v_.getContext(), "当前帖子涉嫌违规，已封禁", Toast.LENGTH_SHORT).show();
                }else if(post.getStatus()==0){
                    Toast.makeText(v_.getContext(),"当前帖子正在审核，请耐心等待",Toast.LENGTH_SHORT).show();
                }
            });

        }
    }
}
