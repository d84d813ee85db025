/*
 * Shows one post as a list of DetailAdapter items: author, body, pictures, videos, a bar and
 * comments. The current user can like, favorite, comment on and report the post. The Post arrives
 * as a Serializable intent extra and supplies the first counts; getPostState then overwrites the
 * like and favorite counts, and getUserAction sets the starting like and favorite flags. Every
 * state change, including a "view" recorded on create, goes through changeState, while comments
 * use getPostComment and makeComment. Video holders still on screen are released in onDestroy.
 */
package com.test.demo1.Post;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.test.demo1.Adaper.Comment;
import com.test.demo1.Adaper.DetailAdapter;
import com.test.demo1.ApiService;
import com.test.demo1.Post.Report.ReportActivity;
import com.test.demo1.R;
import com.test.demo1.RetrofitClient;
import com.test.demo1.UserHolder;
import com.test.demo1.Util.CommentReq;
import com.test.demo1.Util.CommentResp;
import com.test.demo1.Util.FeedCommentResp;
import com.test.demo1.Util.PostStateCountResp;
import com.test.demo1.Util.StateReq;
import com.test.demo1.Util.StateResp;
import com.test.demo1.Util.UserActionReq;
import com.test.demo1.Util.UserActionResp;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostDetailActivity extends AppCompatActivity {
    private RecyclerView rvDetail;
    private TextView tv_nick, tv_likeCount, tv_collectCount, tv_commentCount;
    ShapeableImageView postAvatar;
    private ImageView ivBack, iv_like, iv_collect;
    DetailAdapter adapter;
    long postId;
    Post post;
    /**
     * Id, name and avatar of the acting user, read from intent extras; the id goes into every
     * request and all three label the comments added here.
     */
    private int profileId;
    private String profileAvatar;
    private String profileName;
    private ApiService api;

    /**
     * Whether the acting user has liked the post; each like tap takes the branch for the current
     * value and then flips it.
     */
    private boolean haslike=false;
    /**
     * Count shown for likes; it is set from getPostState and then moved by one on each tap without
     * asking the server again.
     */
    int oldCount;
    int oldCollectCount;
    private boolean hascollect=false;

    /**
     * Initialized when the activity object is constructed, before onCreate; only its gender, age,
     * address and experience are used, copied into profileUser.
     */
    User       u =UserHolder.getInstance().getUser();
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_postdetail);
        post = (Post)getIntent().getSerializableExtra("post");
        // Falls back to -1 when missing; all requests use this id rather than anything read from
        // the post.
        postId = getIntent().getLongExtra("postId", -1L);
        // The post must be present or this throws.
        User user = post.getUser();
        profileId   = getIntent().getIntExtra("profileId", 0);
        profileAvatar = getIntent().getStringExtra("profileAvatar");
        profileName   = getIntent().getStringExtra("profileName");
        // Combines the extras' id, name and avatar with the holder user's other fields, and serves
        // only as the author of comments posted from this screen.
        User profileUser=new User(
                profileId,
                profileName,
                profileAvatar,
                u.getGender(),
                u.getAge(),
                u.getAddress(),
                u.getExperience()
        );
        ivBack        = findViewById(R.id.post_detail_back);
        rvDetail         = findViewById(R.id.post_detailRecycleView);
        postAvatar    = findViewById(R.id.post_avatar);
        tv_nick       = findViewById(R.id.tv_nick);
        tv_likeCount  = findViewById(R.id.tv_like_count);
        tv_collectCount  = findViewById(R.id.tv_fav_count);
        tv_commentCount  = findViewById(R.id.tv_comment_count);

        iv_like  = findViewById(R.id.iv_like);
        iv_collect  = findViewById(R.id.iv_collect);
        api= RetrofitClient.getInstance().create(ApiService.class);
        // Records a view with state 1 each time onCreate runs.
        changeState("view",1);
        Glide.with(postAvatar).load(user.getAvatar()).into(postAvatar);

        tv_nick.setText(user.getName());
        // These counts come from the serialized post and stand until getPostState succeeds.
        tv_likeCount .setText(String.valueOf( post.getPostState().getLikes()));
        tv_collectCount .setText(String.valueOf( post.getPostState().getFavorites()));
        tv_commentCount .setText(String.valueOf( post.getPostState().getComments()));

        ivBack.setOnClickListener(v -> finish());

        findViewById(R.id.tv_report).setOnClickListener(v -> {
            Intent intent = new Intent(PostDetailActivity.this,ReportActivity.class);
            startActivity(intent);
        });

        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DetailAdapter();
        UserActionReq req=new UserActionReq(postId,profileId);
        // Both flags start false, so a reported value of 1 flips them to true and tints the icon;
        // a null body or a failed call keeps them false and untinted.
        api.getUserAction(req).enqueue(new Callback<UserActionResp>() {
            @Override
            public void onResponse(Call<UserActionResp> call, Response<UserActionResp> r) {
                if(r.isSuccessful()){
                    if(r.body()==null) {

                    }else{
                        if(r.body().getLike()==1){
                            haslike=!haslike;
                            iv_like.setColorFilter(Color.parseColor("#C582BF"));
                        }
                        if(r.body().getFavorite()==1){
                            hascollect=!hascollect;
                            iv_collect.setColorFilter(Color.parseColor("#C582BF"));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UserActionResp> call, Throwable throwable) {
                Log.d("like","请求失败");
            }
        });

        api.getPostState(postId).enqueue(new Callback<PostStateCountResp>() {
            @Override
            public void onResponse(Call<PostStateCountResp> call, Response<PostStateCountResp> response) {
                if(response.isSuccessful()){
                    if(response.body()!=null){
                        oldCount = response.body().getLike_cnt();
                        tv_likeCount.setText(String.valueOf(oldCount));
                        oldCollectCount = response.body().getFavorite_cnt();
                        tv_collectCount.setText(String.valueOf(oldCollectCount));
                    }
                }
            }

            @Override
            public void onFailure(Call<PostStateCountResp> call, Throwable throwable) {

            }
        });

        iv_like.setOnClickListener(v->{

            // Each toggle moves oldCount by one, so toggling twice shows the server value again,
            // e.g. 5, then 6, then 5.
            if(haslike){
                // Icon, count and flag change at once, and changeState sends the new state, 0 or
                // 1, without waiting for a reply.
                iv_like.clearColorFilter();
                changeState("like",0);
                tv_likeCount.setText(String.valueOf(--oldCount));
                haslike=!haslike;
            }else{
                iv_like.setColorFilter(Color.parseColor("#C582BF"));
                changeState("like",1);
                tv_likeCount.setText(String.valueOf(++oldCount));
                haslike=!haslike;
            }
        });
        iv_collect.setOnClickListener(v->{
            // Same toggle as likes, with the "favorite" action and its own count and flag.
            if(hascollect){
                iv_collect.clearColorFilter();
                changeState("favorite",0);
                tv_collectCount.setText(String.valueOf(--oldCollectCount));
                hascollect=!hascollect;
            }else{
                iv_collect.setColorFilter(Color.parseColor("#C582BF"));
                changeState("favorite",1);
                tv_collectCount.setText(String.valueOf(++oldCollectCount));
                hascollect=!hascollect;
            }
        });

        // Items are ordered header, text, one ImageItem per picture index, one VideoItem per video
        // index and the bar; comments are appended after them.
        List<DetailAdapter.DetailItem> list = new ArrayList<>();
        list.add(new DetailAdapter.HeaderItem(user,post));
        list.add(new DetailAdapter.TextItem (post));
// 图片帖
        if (post.hasImage()){
            for (int i = 0;i < post.getPics().size();i++){
        list.add(new DetailAdapter.ImageItem(post, i));
          }
        }

// 视频帖
        if(post.hasVideo()){
         for (int i = 0;i < post.getVideos().size();i++)
        list.add(new DetailAdapter.VideoItem(post, i));
        }
        list.add(new DetailAdapter.ContentBarItem(post));
        // The list is first submitted at the end of onCreate without comments; when they arrive,
        // each is appended to that same list and the whole list is submitted again.
        api.getPostComment(postId).enqueue(new Callback<FeedCommentResp>() {
            @Override
            public void onResponse(Call<FeedCommentResp> call, Response<FeedCommentResp> response) {
                if (response.isSuccessful()&&response.body()!=null){
                    List<Comment>comments=response.body().getComments();
                    Log.d("comment","回来条数="+(comments==null?0:comments.size())+" 添加后list.size="+list.size());
                    // A null comment list skips the resubmit, so the items submitted in onCreate
                    // stay as they are.
                    if(comments!=null){
                        for(int i=0;i<comments.size();i++){
                            Comment comment=comments.get(i);
                            list.add(new DetailAdapter.CommentItem(comment));
                        }
                        adapter.submit(list);
                    }
                }
            }

            @Override
            public void onFailure(Call<FeedCommentResp> call, Throwable throwable) {

            }
        });
        // On a successful reply, the new comment, authored by profileUser, is appended to the end
        // of the list and the list is resubmitted; a failure or a false isSuccess changes nothing
        // on screen.
        adapter.setOnCommentSendListener(content -> {
            Log.d("makecomment","来到activity页面");
            CommentReq commentReq=new CommentReq(profileId,content);
            api.makeComment(postId,commentReq).enqueue(new Callback<CommentResp>() {
                @Override
                public void onResponse(Call<CommentResp> call, Response<CommentResp> response) {
                    if(response.isSuccessful() && response.body() != null && response.body().isSuccess()){
                        Log.d("makecomment","返回成功开始添加评论");
                        Comment comment=new Comment(profileUser,content);
                        list.add(new DetailAdapter.CommentItem(comment));
                        adapter.submit(list);
                    }
                }

                @Override
                public void onFailure(Call<CommentResp> call, Throwable throwable) {

                }
            });
        });
        rvDetail.setAdapter(adapter);
        adapter.submit(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only views currently attached to the RecyclerView are visited, so video holders already
        // recycled off screen are not reached here.
        for (int i = 0; i < rvDetail.getChildCount(); i++) {
            RecyclerView.ViewHolder h = rvDetail.getChildViewHolder(rvDetail.getChildAt(i));
            if( h instanceof DetailAdapter.VideoVH ) {
                ((DetailAdapter.VideoVH)h).release();
            }
        }
    }
    private void rollbackLike(int oldCount) {
        post.setUserLike(post.getUserLike() == 1 ? 0 : 1);
        post.getPostState().setLikes(oldCount);
    }
    /**
     * Sends one StateReq for this post and the acting user; this class uses the actions "view",
     * "like" and "favorite", with 1 to set and 0 to clear. A successful reply changes nothing
     * here, while a failed call shows a network error toast.
     */
    private void changeState(String action,int state){
        StateReq rq = new StateReq(postId, profileId, action,state);

        api.updateState(rq).enqueue(new Callback<StateResp>() {
            @Override
            public void onResponse(Call<StateResp> c, Response<StateResp> r) {
                if (r.isSuccessful() && r.body() != null && r.body().isOk()) {

                        }

            }

            @Override
            public void onFailure(Call<StateResp> c, Throwable t) {
                Toast.makeText(PostDetailActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
