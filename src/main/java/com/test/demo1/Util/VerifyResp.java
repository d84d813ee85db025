/*
 * Holds whether verification passed and the matching user id.
 */
package com.test.demo1.Util;

//验证结果响应
public class VerifyResp {
    public boolean valid;
    public int uid;
}
