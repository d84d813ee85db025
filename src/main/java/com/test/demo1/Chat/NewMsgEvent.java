/*
 * Wraps the Chat that IMCore stored, for delivery through onNewMsg.
 */
package com.test.demo1.Chat;

public  class NewMsgEvent {
    public final Chat chat;
    public NewMsgEvent(Chat c) { this.chat = c; }
}
