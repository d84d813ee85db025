/*
 * Holds the server's reply to a post submission as one ok flag.
 */
package com.test.demo1.Post.Deliver;

public class DeliverPostRes {
    private boolean ok;

    public boolean isOk() {
        return ok;
    }
}
