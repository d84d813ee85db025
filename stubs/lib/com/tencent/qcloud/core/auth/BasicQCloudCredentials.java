// Stand-in for the Tencent COS SDK type of the same name, which no registry here serves: a key pair,
// a session token and the key time "start;end" in epoch seconds.
package com.tencent.qcloud.core.auth;

public class BasicQCloudCredentials implements QCloudCredentials {
    private final String secretId;
    private final String secretKey;
    private final String token;
    private final String keyTime;

    public BasicQCloudCredentials(String secretId, String secretKey, String token, String keyTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.keyTime = keyTime;
    }

    public String getSecretId() { return secretId; }
    public String getSecretKey() { return secretKey; }
    public String getKeyTime() { return keyTime; }
}
