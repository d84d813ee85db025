/*
 * Shows another user's profile to the signed-in user. The profile is named by a Serializable User
 * in the "user" extra, and the viewer comes from UserHolder. onCreate fills the title and avatar
 * from that extra, then starts two requests. The user-information reply fills the counters, tags
 * and level icon, and sets the follow and friend flags. The posts reply fills the list. The two
 * flags decide what the follow and friend buttons do. onNewIntent reloads the screen when an extra
 * for a different user arrives.
 */
package com.test.demo1.Profile;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.test.demo1.Activity.BaseActivity;
import com.test.demo1.Adaper.PostAdapter;
import com.test.demo1.AddFriend.AddFriendActivity;
import com.test.demo1.ApiService;
import com.test.demo1.Level.ExpDisplayHelper;
import com.test.demo1.Message.ChatActivity;
import com.test.demo1.Post.Post;
import com.test.demo1.Post.User;
import com.test.demo1.R;
import com.test.demo1.RetrofitClient;
import com.test.demo1.UserHolder;
import com.test.demo1.Util.FeedResp;
import com.test.demo1.Util.UserInformation;
import com.test.demo1.Util.UserInformationreq;
import com.test.demo1.Util.UserStateReq;
import com.test.demo1.Util.UserStateResp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProfileActivity extends BaseActivity{
    TextView follows,following,likes,postCount,address,gender,age;
    CircleImageView avatar;
    RecyclerView recyclerView;
    PostAdapter adapter;
    /**
     * The id of the user being viewed; it is taken from the "user" extra.
     */
    int uid;
    /**
     * The signed-in user's id from UserHolder; every request sends it as the viewer.
     */
    int profileId;
    Button btn_follow,bt_addfriend;
    private ApiService api;
    /**
     * Holds the uid last loaded through handleIntent.
     */
    private int currentUid = -1;
    private boolean isLoading = false;
    private int currentPage = 1;
    /**
     * True once the user-information reply reports pay_attention above 0. Each tap of the follow
     * button flips it.
     */
    private boolean has_attention = false;
    /**
     * When true, the friend button opens the chat instead of the add-friend screen.
     */
    private boolean has_friend = false;
    /**
     * Kept as a field because the user-information callback updates it after onCreate has
     * returned.
     */
    ExpDisplayHelper expHelper;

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
        btn_follow = findViewById(R.id.btn_follow);
        bt_addfriend=findViewById(R.id.btn_add_friend);
        address = findViewById(R.id.address);
        age = findViewById(R.id.tv_user_age);
        gender = findViewById(R.id.tv_user_gender);
        api = RetrofitClient.getInstance().create(ApiService.class);
        // Only the level icon view is given to the helper here; the progress and detail arguments
        // are null. The callback later calls updateSimpleByExp on it.
        expHelper = new ExpDisplayHelper(
                this,
                findViewById(R.id.iv_level_icon),
                null,
                null  // 这里是 TextView，类型匹配
        );
        User u = UserHolder.getInstance().getUser();
        profileId = u.getId();
        // The activity reads getId and getName from this extra straight away, so it must be
        // started with a "user" extra.
        User user = (User) getIntent().getSerializableExtra("user");
        uid=user.getId();
        TextView tvTitle = findViewById(R.id.iv_title);
        tvTitle.setText(user.getName()+"的个人主页");
        String avatarUrl = user.getAvatar();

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

        // Argument order is (viewed user, viewer), as the request takes them.
        loadUserInfo(uid,profileId);
        loadPosts(uid, currentPage);

        // 事件处理
        btn_follow.setOnClickListener(v -> { if(has_attention){
            has_attention=!has_attention;
            btn_follow.setText("关注");
            updateUserState(uid,profileId,"pay_attention",0);
            btn_follow.setBackgroundResource(R.drawable.bg_outline_gradient);
        }else {
            has_attention=!has_attention;
            updateUserState(uid,profileId,"pay_attention",1);
            btn_follow.setText("已关注");
            btn_follow.setBackgroundResource(R.drawable.bg_gard_outline);
            btn_follow.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        });
        // A friend opens ChatActivity with the viewed uid as fromId. A non-friend opens
        // AddFriendActivity.
        bt_addfriend.setOnClickListener(v -> { if(has_friend){
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("fromId",uid);
            startActivity(intent);
        }else {
            Intent intent = new Intent(this, AddFriendActivity.class);
            // The User of this screen's current extra is forwarded as-is to AddFriendActivity.
            intent.putExtra("user", getIntent().getSerializableExtra("user"));
            startActivity(intent);
        }
        });
    }
    // 再次启动时重新加载资料
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The new intent replaces the old one, and its "user" extra names the profile to load.
        setIntent(intent);
        handleIntent(intent);
    }

    // 当前 uid 尚未加载过时刷新资料和帖子
    private void handleIntent(Intent intent) {
        // currentUid starts at -1 and onCreate does not update it, so the first new intent reloads
        // once; later ones with the same uid do nothing.
        User user = (User) intent.getSerializableExtra("user");
        uid = user.getId();
        if (uid != currentUid) {
            currentUid = uid;
            ((TextView) findViewById(R.id.iv_title)).setText(user.getName()+"的个人主页");
            Glide.with(this).load(user.getAvatar()).placeholder(R.drawable.icon_list).error(R.drawable.icon_list).circleCrop().into(avatar);

            // 重新加载数据
            loadUserInfo(uid,profileId);
            loadPosts(uid, 1);
        }
    }
    /**
     * A relation value above 0 sets its flag and restyles its button. A value of 0 leaves both
     * alone, so this reply can turn a flag on but never off. A failed call changes nothing and
     * shows nothing.
     */
    private void loadUserInfo(int authorId, int userId) {
        UserInformationreq userInformationreq = new UserInformationreq(authorId,userId);
        api.getUserInformation(userInformationreq).enqueue(new Callback<UserInformation>() {
            @Override
            public void onResponse(Call<UserInformation> call, Response<UserInformation> resp) {
                Log.e("userprofile","body:"+resp.body());
                if (resp.isSuccessful() && resp.body() != null) {
                    // The experience value comes from the server reply, not from the cached User.
                    expHelper.updateSimpleByExp(resp.body().getUserExp());
                    follows.setText(String.valueOf(resp.body().getFollows()));
                    following.setText(String.valueOf(resp.body().getFollowing()));
                    likes.setText(String.valueOf(resp.body().getLikes()));
                    // Age, address and gender are taken from the reply's tag, not from the User
                    // extra. An age of 25 shows as "25岁".
                    age.setText(resp.body().getTag().getAge() + "岁");
                    address.setText(resp.body().getTag().getAddress());
                    gender.setText(resp.body().getTag().getGender());
                    if(resp.body().getRelation().getPay_attention()>0){
                        has_attention=true;
                        btn_follow.setText("已关注");
                        btn_follow.setBackgroundResource(R.drawable.bg_gard_outline);
                        btn_follow.setTextColor(ContextCompat.getColor(UserProfileActivity.this, R.color.white));
                    }
                    if(resp.body().getRelation().getAddfriend()>0){
                        has_friend=true;
                        bt_addfriend.setText("发消息");
                        bt_addfriend.setBackgroundResource(R.drawable.bg_gard_outline);
                        bt_addfriend.setTextColor(ContextCompat.getColor(UserProfileActivity.this, R.color.white));
                    }
                }
            }
            @Override public void onFailure(Call<UserInformation> call, Throwable t) { }
        });
    }

    /**
     * The uid parameter shadows the field; callers pass the viewed user's id. setData receives the
     * feed from this one page of up to 10 posts, while the label shows the server's total.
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
                    // Covers non-2xx replies and empty bodies. onFailure handles transport errors.
                    Toast.makeText(UserProfileActivity.this, "拉取失败", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<FeedResp> call, Throwable t) {
                Toast.makeText(UserProfileActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * The request sends the viewed user as author, the signed-in user as user, the action name and
     * the new state. A toast appears only when the body is present and isOk returns true. Any
     * other reply is silent. A network failure shows 网络错误.
     */
    private void updateUserState(int authorId,int userId, String action,int state){
        UserStateReq req=new UserStateReq(authorId, userId,action,state);
        api.updateUserState(req).enqueue(new Callback<UserStateResp>() {
            @Override
            public void onResponse(Call<UserStateResp> call, Response<UserStateResp> response) {
                if(response.body() != null && response.body().isOk()){
                    Toast.makeText(UserProfileActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UserStateResp> call, Throwable t) {
                Toast.makeText(UserProfileActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int layoutRes(){
        return R.layout.activity_userprofile;
    }

}
