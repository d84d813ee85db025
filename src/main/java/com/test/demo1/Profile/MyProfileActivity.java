/*
 * Shows the signed-in user's own profile. The header fields and the experience level come from the
 * User cached in UserHolder. Two Retrofit calls then run asynchronously: one fills the follow,
 * following and like counts, and the other fills the post list and its total. The edit button
 * opens UserdataActivity.
 */
package com.test.demo1.Profile;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.test.demo1.Activity.BaseActivity;
import com.test.demo1.Adaper.PostAdapter;
import com.test.demo1.ApiService;
import com.test.demo1.Level.ExpDisplayHelper;
import com.test.demo1.Post.Post;
import com.test.demo1.Post.User;
import com.test.demo1.Profile.userCard.UserdataActivity;
import com.test.demo1.R;
import com.test.demo1.RetrofitClient;
import com.test.demo1.UserHolder;
import com.test.demo1.Util.FeedResp;
import com.test.demo1.Util.UserInformation;
import com.test.demo1.Util.UserInformationreq;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyProfileActivity extends BaseActivity{
    TextView follows,following,likes,postCount;
    CircleImageView avatar;
    RecyclerView recyclerView;
    PostAdapter adapter;
    /**
     * Passed to loadUserInfo as the viewer id; onCreate sets it to 1.
     */
    int uid;
    /**
     * The signed-in user's id, used as the author for both requests.
     */
    int profileId;
    Button btn_edit;
    private ApiService api;
    private int currentUid = -1;
    private boolean isLoading = false;
    private int currentPage = 1;
    private TextView address;
    private TextView age;
    private TextView gender;
    private boolean has_attention = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 绑定控件
        avatar = findViewById(R.id.iv_avatar);
        recyclerView = findViewById(R.id.profile_post_rv);
        postCount = findViewById(R.id.tv_section);
        follows = findViewById(R.id.tv_follows);
        following = findViewById(R.id.tv_following);
        likes = findViewById(R.id.tv_likes);
        btn_edit = findViewById(R.id.btn_updata);
        api = RetrofitClient.getInstance().create(ApiService.class);
        address = findViewById(R.id.address);
        age = findViewById(R.id.tv_user_age);
        gender = findViewById(R.id.tv_user_gender);
        ExpDisplayHelper expHelper = new ExpDisplayHelper(
                this,
                findViewById(R.id.iv_level_icon),
                findViewById(R.id.progress_exp),
                findViewById(R.id.tv_exp_detail)
        );
        // Address, age, gender, avatar and experience are read from this cached User rather than
        // from either server reply.
        User u = UserHolder.getInstance().getUser();
        profileId = u.getId();
        int exp = u.getExperience();
        // Gets the full experience view because all three views (icon, progress bar and detail
        // text) were given to the helper.
        expHelper.updateFull(exp);
        uid = 1;
        address.setText(u.getAddress());
        // The age number gets the 岁 suffix, so 25 shows as "25岁".
        age.setText(u.getAge() + "岁");
        gender.setText(u.getGender());
        TextView tvTitle = findViewById(R.id.iv_title);
        tvTitle.setText("我的个人主页");
        String avatarUrl = u.getAvatar();

        // icon_list shows while the image loads and stays there if the load fails. circleCrop
        // rounds the image to fit the circular view.
        Glide.with(this)
                .load(avatarUrl)
                .placeholder(R.drawable.icon_list)       // 占位图
                .error(R.drawable.icon_list)            // 错误图
                .circleCrop()
                .into(avatar);

        // 初始化 RecyclerView 与 Adapter
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PostAdapter();
        recyclerView.setAdapter(adapter);

        // The request is built with the own id as author and 1 as viewer.
        loadUserInfo(profileId,uid);
        // Requests page 1, ten posts per page, for the user's own id.
        loadPosts(profileId, currentPage);

        // Opens the edit-profile screen.
        btn_edit.setOnClickListener(v -> {
            Intent intent = new Intent(this, UserdataActivity.class);
            startActivity(intent);
        });
    }

    private void loadUserInfo(int authorId, int userId) {
        // The request carries the author id first and the viewer id second. On success only the
        // three counters change. A failed call changes nothing and shows nothing.
        UserInformationreq userInformationreq = new UserInformationreq(authorId,userId);
        api.getUserInformation(userInformationreq).enqueue(new Callback<UserInformation>() {
            @Override
            public void onResponse(Call<UserInformation> call, Response<UserInformation> resp) {
                // This logs before the success check, so an empty body appears as "body:null".
                Log.e("userprofile","body:"+resp.body());
                if (resp.isSuccessful() && resp.body() != null) {
                    follows.setText(String.valueOf(resp.body().getFollows()));
                    following.setText(String.valueOf(resp.body().getFollowing()));
                    likes.setText(String.valueOf(resp.body().getLikes()));
                }
            }
            @Override public void onFailure(Call<UserInformation> call, Throwable t) { }
        });
    }

    /**
     * The uid parameter shadows the field; here it receives profileId. setData is given the list
     * from this page. The label shows the server's total, so a total of 37 reads "作品  37" even
     * though at most 10 posts were requested.
     */
    private void loadPosts(int uid, int page) {
        api.getUserPosts(uid, page, 10).enqueue(new Callback<FeedResp>() {
            @Override
            public void onResponse(Call<FeedResp> call, Response<FeedResp> resp) {
                if (resp.isSuccessful() && resp.body() != null) {
                    List<Post> list =resp.body().getFeed();
                    adapter.setData(list);
                    postCount.setText("作品  "+resp.body().getTotal());
                } else {
                    // Covers non-2xx replies and empty bodies. Transport failures go to onFailure,
                    // which shows a different toast.
                    Toast.makeText(MyProfileActivity.this, "拉取失败", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<FeedResp> call, Throwable t) {
                Toast.makeText(MyProfileActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public int layoutRes(){
        return R.layout.activity_my_profile;
    }

}
