/*
 * Order request holding user id, type, product id and channel, all set once in the constructor and
 * exposed only through getters.
 */
package com.test.demo1.Util;

public class CreateOrderRequest {
    private int userId;
    private String type;
    private String productId;
    private String channel;

    /**
     * No argument is checked here; null strings are stored as given.
     */
    public CreateOrderRequest(int userId, String type, String productId, String channel) {
        this.userId = userId;
        this.type = type;
        this.productId = productId;
        this.channel = channel;
    }

    public int getUserId() {
        return userId;
    }

    public String getType() {
        return type;
    }

    public String getProductId() {
        return productId;
    }

    public String getChannel() {
        return channel;
    }
}
