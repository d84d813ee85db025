/*
 * Supplies credentials to the storage SDK from a fixed id and key. A new validity window is built
 * on every getCredentials call, so nothing is cached. The window starts now and lasts 30 years of
 * 365 days.
 */
package com.test.demo1.Post.Deliver;

import android.util.Log;

import com.tencent.qcloud.core.auth.BasicQCloudCredentials;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudCredentials;

public class MySessionCredentialProvider implements QCloudCredentialProvider {

        private final String secretId;
        private final String secretKey;

        public MySessionCredentialProvider(String secretId, String secretKey) {
            this.secretId = secretId;
            this.secretKey = secretKey;
        }

        @Override
        public QCloudCredentials getCredentials() {
            Log.e("COS", "secretId=" + secretId);
            long now = System.currentTimeMillis() / 1000;
            // Window "start;end" in epoch seconds, end = now + 31,536,000 × 30 = now +
            // 946,080,000; e.g. now 1000 gives "1000;946081000".
            String keyTime = now + ";" + (now + 31_536_000 * 30L); // 30 年
            return new BasicQCloudCredentials(
                    secretId,          // tmpSecretId
                    secretKey,     // tmpSecretKey
                    "", // token（无则传空）
                    keyTime);
        }

        @Override
        public void refresh() { /* 空实现 */ }

}
