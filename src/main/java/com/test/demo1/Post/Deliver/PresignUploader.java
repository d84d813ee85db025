/*
 * Uploads and deletes media through presigned URLs using OkHttp. Each call runs on its own new
 * thread. It first asks the presign endpoint, from the presign.url system property or a built-in
 * default, for a signed URL for the action and key. It then sends the PUT or DELETE to that URL.
 * Any exception, including an unexpected status, ends in onError; otherwise onSuccess runs, and
 * either callback is posted to the main looper so it may touch views.
 */
package com.test.demo1.Post.Deliver;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.util.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class PresignUploader {

    /**
     * One client shared by every upload and delete.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** 上传 */
    public static void upload(Context ctx, Uri uri, String key,
                              Runnable onSuccess, Runnable onError) {
        new Thread(() -> {
            try {
                /* 让后端给一条 PUT 签名 URL */
                String presignUrl = System.getProperty("presign.url", "https://uploads.example/presign") + "?action=put&key=" + key;
                Request getReq = new Request.Builder().url(presignUrl).build();
                Response getResp = CLIENT.newCall(getReq).execute();
                // The presign reply must be JSON with a "url" string; a missing field throws and
                // reaches onError.
                String putUrl = new JSONObject(getResp.body().string()).getString("url");

                /* 把媒体内容写入临时文件 */
                File tmp = new File(ctx.getCacheDir(), "up.jpg");
                try (InputStream in = ctx.getContentResolver().openInputStream(uri);
                     OutputStream os = new FileOutputStream(tmp)) {
                    IOUtils.copy(in, os);
                }

                /* PUT 到 ROS */
                RequestBody body = RequestBody.create(tmp, MediaType.parse("image/jpeg"));
                Request put = new Request.Builder()
                        .url(putUrl)
                        .put(body)
                        .build();
                Response putResp = CLIENT.newCall(put).execute();
                putResp.close();
                // Only 200 counts as success; any other code is turned into an exception so the
                // catch posts onError.
                if (putResp.code() != 200) {
                    throw new IOException("PUT " + putResp.code());
                }

                /* 回调主线程 */
                new Handler(Looper.getMainLooper()).post(onSuccess);

            } catch (Exception e) {
                e.printStackTrace();
                new Handler(Looper.getMainLooper()).post(onError);          // 失败
            }
        }).start();
    }

    /** 删除 */
    public static void delete(String key, Runnable onSuccess, Runnable onError) {
        new Thread(() -> {
            try {
                /* 让后端给一条 DELETE 签名 URL */
                String delApi = System.getProperty("presign.url", "http://192.168.1.49:3000/presign") + "?action=delete&key=" + key;
                Request getReq = new Request.Builder().url(delApi).build();
                Response getResp = CLIENT.newCall(getReq).execute();
                String delUrl = new JSONObject(getResp.body().string()).getString("url");

                /* 客户端带签名删除 */
                Request del = new Request.Builder().url(delUrl).delete().build();
                Response delResp = CLIENT.newCall(del).execute();
                delResp.close();
                // Only 204 counts as a successful delete; other codes go to onError.
                if (delResp.code() != 204) {
                    throw new IOException("DELETE " + delResp.code());
                }

                /* 回调主线程 */
                new Handler(Looper.getMainLooper()).post(onSuccess);

            } catch (Exception e) {
                e.printStackTrace();
                new Handler(Looper.getMainLooper()).post(onError);
            }
        }).start();
    }
}
