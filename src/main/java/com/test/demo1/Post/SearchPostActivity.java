/*
 * Shows posts matching the keyword passed as the "kw" extra, fetched from searchPosts ten at a
 * time. The first page loads in onCreate. Pull-to-refresh reloads page 1 and replaces the list,
 * and scrolling to the last item requests the next page and appends it. currentPage and isLoading
 * are shared between the scroll listener and searchPost's callbacks.
 */
package com.test.demo1.Post;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.test.demo1.Adaper.PostAdapter;
import com.test.demo1.ApiService;
import com.test.demo1.R;
import com.test.demo1.RetrofitClient;
import com.test.demo1.Util.FeedResp;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchPostActivity extends AppCompatActivity {
    private ImageView  back;
    private RecyclerView searchRecycle;
    private EditText etKeyword;
    private SwipeRefreshLayout swipe;
    private PostAdapter adapter;
    private ApiService api;
    private boolean isLoading = false;
    /**
     * 1-based number of the last page requested.
     */
    private int    currentPage = 1;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchpost);
        String kw=getIntent().getStringExtra("kw");
        back = findViewById(R.id.ivBack);

        searchRecycle = findViewById(R.id.rvResult);
        etKeyword=findViewById(R.id.etKeyword);
        swipe=findViewById(R.id.swipeRefresh);
        api= RetrofitClient.getInstance().create(ApiService.class);
        adapter = new PostAdapter();

        // Only prefills the field; every request reuses kw from the intent, so editing the text
        // does not change the search.
        etKeyword.setText(kw);
        searchRecycle.setLayoutManager(new LinearLayoutManager(this));
        searchRecycle.setAdapter(adapter);
        // The initial load uses setData and leaves currentPage at 1 and isLoading untouched.
        api.searchPosts(kw,1,10)
                .enqueue(new Callback<FeedResp>() {
                    @Override public void onResponse(Call<FeedResp> c,
                                                     Response<FeedResp> r) {
                        if (r.isSuccessful() && r.body() != null) adapter.setData(r.body().getFeed());
                        else Toast.makeText(SearchPostActivity.this,"拉取失败 "+r.code(),Toast.LENGTH_SHORT).show();
                    }
                    @Override public void onFailure(Call<FeedResp> c, Throwable t) {
                        Toast.makeText(SearchPostActivity.this,"网络错误",Toast.LENGTH_SHORT).show();
                    }
                });

        swipe.setOnRefreshListener(() -> {
            currentPage = 1;
            searchPost(kw,currentPage, true);
        });

        /* ---------- 上拉加载 ---------- */
        searchRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
                // Fires when the last adapter item is fully visible, e.g. with 10 items once
                // position 9 is fully shown. With an empty adapter both sides are -1
                // (RecyclerView.NO_POSITION), so the condition also holds then.
                if (!isLoading && lm != null &&
                        lm.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1) {
                    // Set before the request so further scroll events do not fetch the same page
                    // again; both callbacks of searchPost clear it.
                    isLoading = true;
                    // Advances before the request, and neither callback moves it back.
                    currentPage++;
                    searchPost(kw,currentPage, false);
                }
            }
        });
        back.setOnClickListener(v -> {
           finish();
        });

    }
    /**
     * Requests one page of ten for kw; isRefresh true replaces the adapter's data and false
     * appends to it.
     */
    private void searchPost(String kw,int page, boolean isRefresh) {
        api.searchPosts(kw,page, 10).enqueue(new Callback<FeedResp>() {
            @Override
            public void onResponse(Call<FeedResp> call, Response<FeedResp> response) {
                // Both callbacks stop the refresh spinner and clear isLoading first, whether the
                // call came from a refresh or from scrolling.
                swipe.setRefreshing(false);
                isLoading = false;
                if (response.isSuccessful() && response.body() != null) {
                    List<Post> list = response.body().getFeed();
                    if (isRefresh) {
                        runOnUiThread(() -> adapter.replaceData(list));
                    } else {
                        adapter.addData(list);
                    }
                } else {
                    Toast.makeText(SearchPostActivity.this, "拉取失败 " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<FeedResp> call, Throwable t) {
                swipe.setRefreshing(false);
                isLoading = false;
                Toast.makeText(SearchPostActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
