/*
 * Shows one user's avatar and name, taken from the User passed in the intent under "user", with a
 * send button that asks IMCore to send a friend request to that user's id and then closes the
 * screen.
 */
package com.test.demo1.AddFriend;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.test.demo1.Activity.BaseActivity;
import com.test.demo1.Adaper.AddFriendMsgAdapter;
import com.test.demo1.Chat.IMCore;
import com.test.demo1.Post.User;
import com.test.demo1.R;

public class AddFriendActivity extends BaseActivity {


    ImageView ivAvatar;
    TextView name;
    TextView send;
    User user;
    RecyclerView recyclerView;
    AddFriendMsgAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.iv_title)).setText("添加好友");
        // The intent has to carry a User under "user"; if it is missing, user is null and the next
        // uses throw.
        user = (User) getIntent().getSerializableExtra("user");
        ivAvatar = findViewById(R.id.ivAvatar);
        name = findViewById(R.id.tvName);
        send = findViewById(R.id.btnSend);
        String avatarUrl = user.getAvatar();
        // Shows the list icon while loading and when the load fails, and crops the avatar to a
        // circle.
        Glide.with(this)
                .load(avatarUrl)
                .placeholder(R.drawable.icon_list)   // 占位图
                .error(R.drawable.icon_list)         // 失败图
                .circleCrop()
                .into(ivAvatar);
        name.setText(user.getName());
        send.setOnClickListener(v->{
            // The request is sent and the screen closes at once; no result is awaited.
            IMCore.INSTANCE.sendAddMsg(user.getId());
            finish();
        });
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_add_friend;
    }
}
