// Stand-in for the Tencent COS SDK type of the same name, which no registry here serves: the source
// of credentials that the SDK signs its requests with.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
    QCloudCredentials getCredentials();

    void refresh();
}
