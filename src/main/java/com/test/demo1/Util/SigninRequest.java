/*
 * Carries the user id for a sign-in request.
 */
package com.test.demo1.Util;

public class SigninRequest {
    private int userId;

    public SigninRequest(int userId) {
        this.userId = userId;
    }
}
