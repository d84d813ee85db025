/*
 * Uploads to and deletes from an S3-compatible store directly through the AWS SDK client, without
 * presigned URLs. init must run once first, because it builds the static client the other methods
 * share, set to region us-east-1 and the oss.url endpoint or its default. uploadUri copies the
 * content to a cache file and puts it into bucket test-123 as public-read, posting its callback to
 * the main thread. deleteObject runs in the background and only logs its outcome.
 */
package com.test.demo1.Post.Deliver;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.util.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 单例直连 ROS 上传
 */
public class ROSUploader {

    /**
     * Null until init runs; a call before that fails inside the worker thread, giving onError for
     * uploads and a log line for deletes.
     */
    private static AmazonS3Client s3;

    /* 使用前先调用一次 */
    public static void init(Context ctx) {
        BasicAWSCredentials cred = new BasicAWSCredentials("", "");
        s3 = new AmazonS3Client(cred, Region.getRegion("us-east-1"));
        s3.setEndpoint(System.getProperty("oss.url", "https://cn-nb1.rains3.com"));
    }

    public static void uploadUri(Context ctx, Uri uri, String remoteKey,
                                 Runnable onSuccess, Runnable onError) {
        new Thread(() -> {
            try {
                // Cache copy of the picked content, later read back as the object stream.
                File tmp = new File(ctx.getCacheDir(), "tmp_upload.jpg");
                try (InputStream in = ctx.getContentResolver().openInputStream(uri);
                     OutputStream os = new FileOutputStream(tmp)) {
                    IOUtils.copy(in, os);
                }
                ObjectMetadata meta = new ObjectMetadata();
                meta.setContentType("image/jpeg");
                // The length comes from the copied file, so the SDK is told the exact size of the
                // stream.
                meta.setContentLength(tmp.length());

                PutObjectRequest por = new PutObjectRequest("test-123", remoteKey,
                        new FileInputStream(tmp), meta);
                // Public-read makes the object reachable by the plain link the activity builds,
                // without signing.
                por.withCannedAcl(CannedAccessControlList.PublicRead);
                s3.putObject(por);

                new Handler(Looper.getMainLooper()).post(onSuccess);
            } catch (Exception e) {
                e.printStackTrace();
                new Handler(Looper.getMainLooper()).post(onError);
            }
        }).start();
    }

    /**
     * Takes the bucket name from the caller rather than fixing it to test-123; the caller is not
     * told whether the delete worked.
     */
    public static void deleteObject(String bucket, String objectKey) {
        new Thread(() -> {
                try {
                    s3.deleteObject(bucket, objectKey);
                    Log.d("ROS", "已删除: " + objectKey);
                } catch (Exception e) {
                    Log.e("ROS", "删除失败", e);
                }
        }).start();
    }

}
