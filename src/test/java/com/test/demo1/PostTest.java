/*
 * Robolectric tests that drive the post screens against the shared stub server: opening a feed
 * post, liking, favouriting, commenting, reporting, viewing its media and author, publishing with
 * uploaded pictures, and the ROSUploader calls. Each test clicks real views and then polls with
 * waitFor until the UI or the server's recorded state (likes, favourites, posts, stored objects)
 * reaches the expected value. openPost, detailRow and picked are shared helpers that SocialTest
 * also calls, so the feed positions and row counts passed to them depend on the server's seeded
 * posts.
 */
package com.test.demo1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.test.demo1.Adaper.MediaBarAdapter;
import com.test.demo1.Post.ImageviewActivity;
import com.test.demo1.Post.PostDetailActivity;
import com.test.demo1.Post.Deliver.DeliverPostActivity;
import com.test.demo1.Post.Deliver.ROSUploader;
import com.test.demo1.Post.Report.ReportActivity;
import com.test.demo1.Profile.UserProfileActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

public class PostTest extends AppTestBase {

    /** Opens the feed post at the position from the home tab; waits for its comments. */
    static PostDetailActivity openPost(MainActivity main, int position, int rows) {
        RecyclerView feed = main.findViewById(R.id.home_recyclerView);
        // The feed fills asynchronously, so the row at position only exists once the adapter holds
        // more than position items; position 3 needs at least four.
        waitFor(() -> feed.getAdapter().getItemCount() > position);
        // The click goes to the post_view inside the row, not to the row view itself.
        row(feed, position).findViewById(R.id.post_view).performClick();
        PostDetailActivity detail = next(main, PostDetailActivity.class);
        // The rows argument is the detail list's expected size; every caller here passes 4,
        // matching header, text, media or bar, and one more row.
        list(detail, R.id.post_detailRecycleView, rows);
        return detail;
    }

    /**
     * Row 0 is the header with the avatar, and later rows depend on the post: for post 12 row 2 is
     * the comment bar, for posts 9 and 4 it holds the media.
     */
    static View detailRow(Activity a, int position) {
        return row(a.findViewById(R.id.post_detailRecycleView), position);
    }

    @Test
    public void likeAndFavouriteToggleTheirOwnCounts() {
        // post 12 (newest): header, text, bar and one comment
        PostDetailActivity detail = openPost(openMain(), 0, 4);
        // Post 12 is seeded with one comment; the same count is checked again after favouriting to
        // show that toggle leaves it alone.
        assertEquals("1", text(detail, R.id.tv_comment_count));
        detail.findViewById(R.id.iv_like).performClick();
        // Asserted straight after the click with no wait, so the count must change locally before
        // any reply; the server's count is polled separately.
        assertEquals("1", text(detail, R.id.tv_like_count));
        waitFor(() -> server.likesOf(12) == 1);
        // A second click must undo the first, taking both the label and likesOf(12) from 1 back to
        // 0.
        detail.findViewById(R.id.iv_like).performClick();
        assertEquals("0", text(detail, R.id.tv_like_count));
        waitFor(() -> server.likesOf(12) == 0);

        // Favouriting uses its own view and its own server counter, independent of the like toggle
        // above.
        detail.findViewById(R.id.iv_collect).performClick();
        assertEquals("1", text(detail, R.id.tv_fav_count));
        assertEquals("1", text(detail, R.id.tv_comment_count));
        waitFor(() -> server.favoritesOf(12) == 1);
        detail.findViewById(R.id.iv_collect).performClick();
        assertEquals("0", text(detail, R.id.tv_fav_count));
        waitFor(() -> server.favoritesOf(12) == 0);
    }

    @Test
    public void aCommentIsSentAndListed() {
        PostDetailActivity detail = openPost(openMain(), 0, 4);
        View bar = detailRow(detail, 2);
        EditText input = bar.findViewById(R.id.et_comment);
        // Whitespace-only input is sent first; row 4 later holding the real text shows that the
        // blank one was never added as a comment.
        input.setText("   ");
        bar.findViewById(R.id.btn_send).performClick();
        input.setText("我也想去");
        bar.findViewById(R.id.btn_send).performClick();
        RecyclerView rv = detail.findViewById(R.id.post_detailRecycleView);
        // The new comment lands as the fifth row (index 4), after the header, text, bar and seeded
        // comment.
        waitFor(() -> rv.getAdapter().getItemCount() == 5);
        assertEquals("我也想去", text(detailRow(detail, 4), R.id.tvContent));
        // A successful send clears the input box.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void reportNeedsAReason() {
        PostDetailActivity detail = openPost(openMain(), 0, 4);
        detail.findViewById(R.id.tv_report).performClick();
        ReportActivity report = next(detail, ReportActivity.class);
        // Submitting with no reason must toast and keep the screen open; only after a reason is
        // checked does submit finish it.
        report.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
        ((RadioButton) report.findViewById(R.id.rb_ad)).setChecked(true);
        report.findViewById(R.id.btn_submit).performClick();
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }

    @Test
    public void aPictureOpensInTheViewerAndTheAvatarOpensTheAuthor() {
        // post 9 by 小红: header, text, one picture, bar
        PostDetailActivity detail = openPost(openMain(), 3, 4);
        // For post 9, row 2 is its single picture.
        detailRow(detail, 2).findViewById(R.id.ivImage).performClick();
        ImageviewActivity viewer = next(detail, ImageviewActivity.class);
        // The viewer gets the picture's full link in the "url" extra, formed as the server base
        // plus "/" plus the object key.
        assertEquals(server.baseUrl() + "/test-123/seed/9.png", viewer.getIntent().getStringExtra("url"));
        assertNotNull(viewer.findViewById(R.id.photo));

        // The header avatar opens the author's profile, whose title is built from the author's
        // name.
        detailRow(detail, 0).findViewById(R.id.ivAvatar).performClick();
        UserProfileActivity author = next(detail, UserProfileActivity.class);
        assertEquals("小红的个人主页", text(author, R.id.iv_title));
    }

    /**
     * Builds the result Intent a picker returns: its data is a file Uri of a new temporary .jpg
     * holding exactly the given bytes.
     */
    static Intent picked(byte[] bytes) throws Exception {
        File f = File.createTempFile("pick", ".jpg");
        Files.write(f.toPath(), bytes);
        return new Intent().setData(Uri.fromFile(f));
    }

    @Test
    public void publishUploadsThePictureAndWaitsForReview() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.btnCenter).performClick();
        DeliverPostActivity deliver = next(main, DeliverPostActivity.class);
        RecyclerView media = deliver.findViewById(R.id.rv_media);
        // The media bar starts with one tile; clicking it shows a chooser dialog whose first item
        // must start an ACTION_PICK request.
        row(media, 0).performClick();
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        pick.getListView().performItemClick(null, 0, 0);
        Intent request = shadowOf(deliver).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, request.getAction());
        // Feeding the pick back starts the upload, which finishes asynchronously, so the
        // completion toast is polled rather than asserted.
        shadowOf(deliver).receiveResult(request, Activity.RESULT_OK, picked(new byte[]{1, 2, 3}));
        waitFor(() -> "上传完成".equals(ShadowToast.getTextOfLatestToast()));
        // Two tiles now: the uploaded picture plus the tile that was there before.
        assertEquals(2, media.getAdapter().getItemCount());

        ((TextView) deliver.findViewById(R.id.et_post_title)).setText("新相册");
        ((TextView) deliver.findViewById(R.id.et_post_content)).setText("今天拍的");
        deliver.findViewById(R.id.btn_publish).performClick();
        waitFor(() -> "发布成功,请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(deliver.isFinishing());
        // User 1 is the logged-in user, so the first of its posts on the server is the one just
        // published; its status is stored as 0.
        StubServer.Post mine = server.postsOf(1).get(0);
        assertEquals(0, mine.stut);
        assertEquals("新相册", mine.title);
        String link = mine.pics.get(0);
        // The stored link is base + "/" + key, so cutting base length + 1 characters leaves the
        // object key, e.g. "<base>/test-123/x.jpg" gives "test-123/x.jpg".
        assertArrayEquals(new byte[]{1, 2, 3}, server.object(link.substring(server.baseUrl().length() + 1)));
        RecyclerView feed = main.findViewById(R.id.home_recyclerView);
        // The feed's first row still shows the seeded post, so the new, unreviewed post is not
        // placed at the top.
        assertEquals("春天的樱花", text(row(feed, 0), R.id.tvContent));
    }

    @Test
    public void publishWithoutTitleOrTextIsRefused() {
        MainActivity main = openMain();
        main.findViewById(R.id.btnCenter).performClick();
        DeliverPostActivity deliver = next(main, DeliverPostActivity.class);
        // Title and content are both empty here, so publishing is refused with a toast and the
        // screen stays open.
        deliver.findViewById(R.id.btn_publish).performClick();
        assertEquals("请先输入内容或标题", ShadowToast.getTextOfLatestToast());
        assertFalse(deliver.isFinishing());
    }

    @Test
    public void deletingAPictureRemovesItsOwnObjectAndLink() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.btnCenter).performClick();
        DeliverPostActivity deliver = next(main, DeliverPostActivity.class);
        List<String> keys = new ArrayList<>();
        // Two one-byte pictures, 8 then 9, are uploaded in turn so each can be traced to its own
        // object key.
        for (byte b : new byte[]{8, 9}) {
            // The pick is started directly instead of through the chooser dialog; receiveResult
            // then answers this request.
            deliver.startActivityForResult(new Intent(Intent.ACTION_PICK), 1001);
            Intent request = shadowOf(deliver).getNextStartedActivityForResult().intent;
            // Resetting the toast keeps the second round's wait from passing on the first upload's
            // completion toast.
            ShadowToast.reset();
            shadowOf(deliver).receiveResult(request, Activity.RESULT_OK, picked(new byte[]{b}));
            waitFor(() -> "上传完成".equals(ShadowToast.getTextOfLatestToast()));
            // Only new, non-seed keys are collected, so after both rounds keys[0] holds byte 8 and
            // keys[1] holds byte 9, provided each upload stores one object, which the size check
            // confirms.
            server.objectKeys().stream().filter(k -> !k.contains("/seed/") && !keys.contains(k)).forEach(keys::add);
        }
        assertEquals(2, keys.size());
        RecyclerView media = deliver.findViewById(R.id.rv_media);
        // A finished tile hides its percent text.
        assertEquals(View.GONE, row(media, 0).findViewById(R.id.tv_percent).getVisibility());
        // a failed tile stays failed when it is drawn again
        ((MediaBarAdapter) media.getAdapter()).markUploadFailed(1);
        // The redraw after markUploadFailed is not immediate, so the failed tile's progress bar is
        // polled until visible.
        waitFor(() -> row(media, 1).findViewById(R.id.pb).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(media, 1).findViewById(R.id.tv_percent).getVisibility());

        // Deleting tile 0 must remove only its own object (byte 8) from the server, leaving byte 9
        // under keys[1].
        row(media, 0).findViewById(R.id.iv_del).performClick();
        waitFor(() -> server.object(keys.get(0)) == null);
        assertArrayEquals(new byte[]{9}, server.object(keys.get(1)));
        // Two tiles remain: the surviving picture and the other tile, consistent with one picture
        // giving two tiles in the test above.
        assertEquals(2, media.getAdapter().getItemCount());
        ((TextView) deliver.findViewById(R.id.et_post_title)).setText("一张");
        deliver.findViewById(R.id.btn_publish).performClick();
        waitFor(() -> deliver.isFinishing());
        // The published post lists only the surviving picture's link, so the deleted one's link
        // was dropped as well.
        assertEquals(List.of(server.baseUrl() + "/" + keys.get(1)), server.postsOf(1).get(0).pics);
    }

    @Test
    public void aVideoRowTakesTheShapeOfTheVideo() {
        // The video's size is registered with the shadow retriever before the post opens, so the
        // detail screen reads 1920 by 1080 for this link.
        String video = server.baseUrl() + "/test-123/seed/4.mp4";
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
        // post 4 by 阿强: header, text, video, bar
        PostDetailActivity detail = openPost(openMain(), 8, 4);
        View player = detailRow(detail, 2).findViewById(R.id.playerView);
        // Expected width is the screen width minus 24dp; with widthPixels 320 at density 1 that is
        // 296, and 296 * 1080 / 1920 gives 166 after integer division.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels
                - (int) (24 * detail.getResources().getDisplayMetrics().density);
        // The height is set only after the metadata is read, so it is polled rather than read at
        // once.
        waitFor(() -> player.getLayoutParams().height == width * 1080 / 1920);
    }

    @Test
    public void rosUploaderStoresAndDeletesObjects() throws Exception {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        // init is called before any upload in this test.
        ROSUploader.init(ctx);
        // done[0] is set by the success callback and done[1] by the failure one; waiting for
        // either, then asserting the first, turns a failure into a test failure rather than a
        // timeout.
        boolean[] done = new boolean[2];
        ROSUploader.uploadUri(ctx, picked(new byte[]{7, 8, 9}).getData(), "ros/a.jpg",
                () -> done[0] = true, () -> done[1] = true);
        waitFor(() -> done[0] || done[1]);
        assertTrue(done[0]);
        // uploadUri was given "ros/a.jpg", yet the object is stored under the "test-123/" bucket
        // prefix.
        assertArrayEquals(new byte[]{7, 8, 9}, server.object("test-123/ros/a.jpg"));
        // deleteObject takes bucket and key as separate arguments, the reverse of how the server's
        // object map joins them.
        ROSUploader.deleteObject("test-123", "ros/a.jpg");
        waitFor(() -> server.object("test-123/ros/a.jpg") == null);
    }
}
