/*
 * Home tab fragment that pages a post feed from the server into a RecyclerView. Page 1 loads when
 * the view is created and again on pull-to-refresh, both replacing the adapter's data. Scrolling
 * to the last fully visible item requests the next page and appends it. The isLoading and
 * currentPage fields are shared between the scroll listener and the network callback, and both
 * server callbacks clear isLoading and the refresh spinner. The search button only forwards the
 * typed keyword to SearchPostActivity.
 */
package com.test.demo1.Fragmentview;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.test.demo1.Adaper.PostAdapter;
import com.test.demo1.ApiService;
import com.test.demo1.Post.Post;
import com.test.demo1.Post.SearchPostActivity;
import com.test.demo1.R;
import com.test.demo1.RetrofitClient;
import com.test.demo1.Util.FeedResp;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home tab: the search box and the feed, with pull-to-refresh and load-more as in
 * SearchPostActivity.
 */
public class homeFragment extends Fragment {
    private RecyclerView recyclerView;
    private EditText etSearch;
    private SwipeRefreshLayout swipe;
    private PostAdapter adapter;
    private ApiService api;
    /**
     * isLoading guards against issuing another load-more while one is still in flight; currentPage
     * is the last page requested, starting at 1.
     */
    private boolean isLoading = false;
    private int currentPage = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.home_recyclerView);
        etSearch = view.findViewById(R.id.etSearch);
        swipe = view.findViewById(R.id.swipeRefresh);
        api = RetrofitClient.getInstance().create(ApiService.class);
        adapter = new PostAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        view.findViewById(R.id.btnSearch).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), SearchPostActivity.class);
            // The keyword is trimmed and passed under the "kw" extra, possibly empty.
            intent.putExtra("kw", etSearch.getText().toString().trim());
            startActivity(intent);
        });

        // The first page loads as a refresh, so it replaces whatever the adapter holds.
        loadFeed(currentPage, true);

        swipe.setOnRefreshListener(() -> {
            // Refresh restarts paging at page 1 so that the next load-more asks for page 2.
            currentPage = 1;
            loadFeed(currentPage, true);
        });

        /* ---------- 上拉加载 ---------- */
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
                // The next page is requested only when the bottom item of the adapter is fully on
                // screen and no load-more is pending.
                if (!isLoading && lm != null &&
                        lm.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1) {
                    // isLoading is set before the request so that further scroll events during the
                    // call do not advance currentPage again.
                    isLoading = true;
                    currentPage++;
                    loadFeed(currentPage, false);
                }
            }
        });
    }

    private void loadFeed(int page, boolean isRefresh) {
        // Each request asks for 10 posts of the given page. The callback arrives on the main
        // thread, so it can touch the views directly.
        api.getFeed(page, 10).enqueue(new Callback<FeedResp>() {
            @Override
            public void onResponse(Call<FeedResp> call, Response<FeedResp> response) {
                // The spinner is stopped and isLoading cleared on every response, successful or
                // not, so a failed page does not block later load-more attempts.
                swipe.setRefreshing(false);
                isLoading = false;
                if (response.isSuccessful() && response.body() != null) {
                    List<Post> list = response.body().getFeed();
                    // A refresh replaces the list, while a load-more appends to it; list comes
                    // straight from the response body.
                    if (isRefresh) {
                        adapter.replaceData(list);
                    } else {
                        adapter.addData(list);
                    }
                } else {
                    // A non-2xx response or an empty body shows the HTTP status code in a short
                    // toast.
                    Toast.makeText(getContext(), "拉取失败 " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<FeedResp> call, Throwable t) {
                // Network failures also clear the loading state, and a generic error toast is
                // shown.
                swipe.setRefreshing(false);
                isLoading = false;
                Toast.makeText(getContext(), "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
