/*
 * Mutable state for one picked media file: uri and type are fixed, while MediaBarAdapter rewrites
 * the upload fields.
 */
package com.test.demo1.Adaper;

import android.net.Uri;

public class MediaItem {
    public final Uri     uri;
    public final boolean isVideo;
    public int progress;          // 0~100
    public boolean uploadSuccess; // 是否上传完成
    public boolean uploading;     // 正在上传
    public boolean uploadFailed;  // 上传失败
    public String remoteUrl;      // 上传成功后的访问地址

    public MediaItem(Uri uri, boolean isVideo) {
        this.uri = uri; this.isVideo = isVideo;
    }
}
