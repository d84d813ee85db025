/*
 * Screen for writing and publishing a post. Picking an image or video from the media bar starts a
 * PresignUploader upload. Only when that upload succeeds are its public link appended to pics and
 * its tile appended to mediaList. Deleting a tile removes both entries and starts a remote delete
 * of the file. Publishing sends the trimmed title, text and collected links through Retrofit, and
 * the screen closes when the reply's ok flag is set.
 */
package com.test.demo1.Post.Deliver;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.test.demo1.Activity.BaseActivity;
import com.test.demo1.Adaper.MediaBarAdapter;
import com.test.demo1.Adaper.MediaItem;
import com.test.demo1.ApiService;
import com.test.demo1.Post.User;
import com.test.demo1.R;
import com.test.demo1.RetrofitClient;
import com.test.demo1.UserHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeliverPostActivity extends BaseActivity {

    private RecyclerView  rvMedia;
    /**
     * Shared with the adapter by reference, so every add or remove here must be followed by the
     * matching adapter notify call.
     */
    private final List<MediaItem> mediaList = new ArrayList<>();
    private MediaBarAdapter adapter;
    private ApiService api;
    private TextInputEditText content;
    private TextInputEditText title;
    /**
     * Only REQ_PICK_VIDEO is tested in onActivityResult; a result for any other request code is
     * treated as an image.
     */
    private static final int REQ_PICK_IMAGE = 1001;
    private static final int REQ_PICK_VIDEO = 1002;

    /**
     * Public links of finished uploads, index-aligned with mediaList; publish sends this same list
     * object.
     */
    private List<String> pics = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvTitle = findViewById(R.id.iv_title);
        tvTitle.setText("发布帖子");
        rvMedia = findViewById(R.id.rv_media);
        rvMedia.setHasFixedSize(true);
        rvMedia.setNestedScrollingEnabled(true);
        title = findViewById(R.id.et_post_title);
        content = findViewById(R.id.et_post_content);
        api = RetrofitClient.getInstance().create(ApiService.class);
        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        lm.setInitialPrefetchItemCount(9);   // 告诉预取器提前多少个 item
        rvMedia.setLayoutManager(lm);

        initMediaBar();

        findViewById(R.id.btn_publish).setOnClickListener(v -> publish());
    }




    private void initMediaBar() {
        // The add callback reports whether the video slot was tapped; the delete callback reports
        // the adapter position of the tile.
        adapter = new MediaBarAdapter(this, mediaList, new MediaBarAdapter.OnAddBtnClick() {
            @Override public void onClick(boolean isVideo) {
                if (isVideo) pickVideo();
                else         pickImage();
            }
        }, new MediaBarAdapter.OnDeleteBtnClick() {
            @Override public void onClick(int position) {
                // Drops the tile at position and its link: both lists grow together on each
                // finished upload. Then deletes that tile's file; list removal does not wait for
                // this result.
                mediaList.remove(position);
                // The file key is the link from "pics/" onward, e.g. ".../test-123/pics/123.jpg"
                // gives "pics/123.jpg", the same key used for the upload; links built in
                // onActivityResult always contain it.
                String url = pics.remove(position);
                PresignUploader.delete(
                        url.substring(url.lastIndexOf("pics/")),   // 文件名
                        () -> {
                            // 删除成功 UI
                        },
                        () -> {
                            // 删除失败 UI
                        }
                );
                // The notify comes after both lists have shrunk, so the adapter sees the new size.
                adapter.notifyItemRemoved(position);
            }
        });
        rvMedia.setAdapter(adapter);
    }

    /* ---------- 选媒体 ---------- */
    private void pickImage() {
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        i.setType("image/*");
        startActivityForResult(i, REQ_PICK_IMAGE);
    }
    private void pickVideo() {
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        i.setType("video/*");
        startActivityForResult(i, REQ_PICK_VIDEO);
    }
    /* ---------- 回调 ---------- */
    @Override
    protected void onActivityResult(int req, int res, Intent data) {
        super.onActivityResult(req, res, data);
        // A cancelled pick or a result without data adds nothing.
        if (res == RESULT_OK && data != null) {
            Uri uri = data.getData();
            boolean isVideo = (req == REQ_PICK_VIDEO);
            // Every pick gets a .jpg key under pics/, videos included; each upload keeps its own.
            String key = "pics/" + System.currentTimeMillis() + ".jpg";   // 文件名随意


            PresignUploader.upload(
                    this,
                    uri,
                    key,                    // 远端文件名
                    () -> { // 成功
                        // Public link = oss.url system property (or its built-in default) +
                        // "/test-123/" + key, matching the key the upload was signed for.
                        String accessUrl = System.getProperty("oss.url", "https://cn-nb1.rains3.com") + "/test-123/" + key;
                        pics.add(accessUrl);
                        mediaList.add(new MediaItem(uri, isVideo));
                        // After the append, size - 1 is the new tile's index, e.g. a third upload
                        // lands at 2 in both lists.
                        adapter.notifyItemInserted(mediaList.size() - 1);
                        adapter.markUploadComplete(mediaList.size() - 1, accessUrl);
                        Toast.makeText(this, "上传完成", Toast.LENGTH_LONG).show();
                        Log.d("ROS", "上传完成，外链=" + accessUrl);
                    },
                    () -> { // 失败
                        // Nothing is appended on failure, so mediaList and pics stay aligned.
                        Toast.makeText(this, "上传失败", Toast.LENGTH_SHORT).show();
                    });

        }
    }

    private void publish() {
        User u = UserHolder.getInstance().getUser();
        String titleText = title.getText().toString().trim();
        String contentText = content.getText().toString().trim();
        // Checks the trimmed text, so input of only spaces counts as empty.
        if(contentText.isEmpty()&&titleText.isEmpty()){
            Toast.makeText(this,"请先输入内容或标题" ,Toast.LENGTH_SHORT).show();
        }
        else{
            // Video is always null; links of uploaded videos also travel in pics.
            DeliverPost deliverPost = new DeliverPost(u.getId(),titleText,contentText,pics,null);
            api.deliverPost(deliverPost).enqueue(new Callback<DeliverPostRes>() {
                @Override
                public void onResponse(Call<DeliverPostRes> call, Response<DeliverPostRes> response) {
                    // The short-circuit reads the body only for a 2xx reply; a non-2xx reply or ok
                    // false both show the failure toast.
                    if(response.isSuccessful()&&response.body().isOk()){
                        Toast.makeText(DeliverPostActivity.this,"发布成功,请等待审核",Toast.LENGTH_SHORT).show();
                        finish();
                    }else Toast.makeText(DeliverPostActivity.this,"发布失败",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<DeliverPostRes> call, Throwable t) {
                    // Network or conversion errors land here, and the screen stays open.
                    Toast.makeText(DeliverPostActivity.this,"发布失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public int layoutRes() {
        return  R.layout.activity_deliverpost;
    }
}
