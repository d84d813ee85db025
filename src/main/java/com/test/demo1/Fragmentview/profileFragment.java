/*
 * Builds the profile tab from the logged-in user in UserHolder: name, ID and round avatar at the
 * top, then one post list whose content four buttons swap between own, liked, favourite and viewed
 * posts. Each button asks ApiService for page 1 with 10 items, and load() enqueues that call and
 * either replaces the adapter's data or shows a toast. Other rows open the settings, about and
 * motivate screens, and the log-out row ends the IM session, clears tokens and the cached user,
 * then returns to login.
 */
package com.test.demo1.Fragmentview;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.test.demo1.Adaper.PostAdapter;
import com.test.demo1.ApiService;
import com.test.demo1.Chat.IMCore;
import com.test.demo1.LoginActivity;
import com.test.demo1.Post.User;
import com.test.demo1.Profile.MyProfileActivity;
import com.test.demo1.Profile.list.AboutActivity;
import com.test.demo1.Profile.list.MotivateActivity;
import com.test.demo1.Profile.list.SettingActivity;
import com.test.demo1.R;
import com.test.demo1.RetrofitClient;
import com.test.demo1.TokenManager;
import com.test.demo1.UserHolder;
import com.test.demo1.Util.FeedResp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile tab: the user card, one post list for my posts / liked / favourites / viewed, the
 * settings, about and motivate screens, and log out.
 */
public class profileFragment extends Fragment {
    private PostAdapter adapter;
    private ApiService api;
    /**
     * The logged-in user's id, read once when the view is created; every list request uses it.
     */
    private int uid;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes a user is logged in; a null user here makes getId() throw.
        User u = UserHolder.getInstance().getUser();
        uid = u.getId();
        api = RetrofitClient.getInstance().create(ApiService.class);
        ((TextView) view.findViewById(R.id.tvUserName)).setText(u.getName());
        ((TextView) view.findViewById(R.id.tv_user_id)).setText("ID: " + uid);
        ImageView avatar = view.findViewById(R.id.ivAvatar);
        // Glide.with(this) ties the load to this fragment's lifecycle; the placeholder shows until
        // the avatar arrives.
        Glide.with(this).load(u.getAvatar()).placeholder(R.drawable.default_avatar).circleCrop().into(avatar);
        view.findViewById(R.id.top_area).setOnClickListener(v -> open(MyProfileActivity.class));

        RecyclerView rv = view.findViewById(R.id.my_workRecycleView);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PostAdapter();
        rv.setAdapter(adapter);
        // Each click builds a fresh Call, since a Retrofit Call can be enqueued only once; with
        // page 1 and size 10 only the first ten posts of a list appear.
        view.findViewById(R.id.work_post).setOnClickListener(v -> load(api.getUserPosts(uid, 1, 10)));
        view.findViewById(R.id.like_post).setOnClickListener(v -> load(api.getUserLikedPosts(uid, 1, 10)));
        view.findViewById(R.id.collect_post).setOnClickListener(v -> load(api.getUserFavoritePosts(uid, 1, 10)));
        view.findViewById(R.id.view_post).setOnClickListener(v -> load(api.getUserViewPosts(uid, 1, 10)));
        // Own posts are the list shown when the tab first opens.
        load(api.getUserPosts(uid, 1, 10));

        view.findViewById(R.id.setting).setOnClickListener(v -> open(SettingActivity.class));
        view.findViewById(R.id.about).setOnClickListener(v -> open(AboutActivity.class));
        view.findViewById(R.id.motivate).setOnClickListener(v -> open(MotivateActivity.class));
        // Log out clears three places in turn: the IM session, the stored tokens and the in-memory
        // user; then login starts and the hosting activity finishes, so back does not return to
        // the main screen.
        view.findViewById(R.id.outline).setOnClickListener(v -> {
            IMCore.INSTANCE.logout();
            new TokenManager(requireContext()).clear();
            UserHolder.getInstance().clear();
            startActivity(new Intent(getContext(), LoginActivity.class));
            requireActivity().finish();
        });
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(getContext(), screen));
    }

    /**
     * Callbacks arrive on the main thread, as RetrofitClient posts them through a main-looper
     * Handler, so the adapter and toasts can be touched here directly.
     */
    private void load(Call<FeedResp> call) {
        call.enqueue(new Callback<FeedResp>() {
            @Override
            public void onResponse(Call<FeedResp> c, Response<FeedResp> r) {
                // A non-2xx reply or an empty body leaves the previous list in place and shows the
                // status code in a toast.
                if (r.isSuccessful() && r.body() != null) adapter.setData(r.body().getFeed());
                else Toast.makeText(getContext(), "拉取失败 " + r.code(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<FeedResp> c, Throwable t) {
                // Network or conversion failures also keep the current list and only show a toast.
                Toast.makeText(getContext(), "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
