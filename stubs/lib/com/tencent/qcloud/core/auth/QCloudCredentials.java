// Stand-in for the Tencent COS SDK type of the same name, which no registry here serves.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
}
