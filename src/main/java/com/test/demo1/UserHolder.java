/*
 * Holds the signed-in User for the whole process in a lazily created singleton; setUser stores it,
 * getUser returns it, and clear resets it to null.
 */
package com.test.demo1;

import com.test.demo1.Post.User;

public class UserHolder {
    private static UserHolder INSTANCE;
    private User user;

    private UserHolder() { }

    public static synchronized UserHolder getInstance() {
        if (INSTANCE == null) INSTANCE = new UserHolder();
        return INSTANCE;
    }
    public void setUser(User user) { this.user = user; }
    public User getUser() { return user; }
    public void clear(){ user = null; }
}
