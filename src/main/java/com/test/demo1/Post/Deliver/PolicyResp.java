/*
 * Carries the ak, sk, token and expire strings of a response; only ak and sk have getters.
 */
package com.test.demo1.Post.Deliver;

public class PolicyResp {
    public String ak;
    public String sk;
    public String token;
    public String expire;

    public String getAk() { return ak; }
    public String getSk() { return sk; }
}
