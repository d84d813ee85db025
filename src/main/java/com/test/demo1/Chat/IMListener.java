/*
 * Callbacks IMCore makes on the main thread, one for each kind of incoming event.
 */
package com.test.demo1.Chat;

public interface IMListener {
    void onNewMsg(NewMsgEvent e);
    void onContactUpdate(ContactUpdateEvent e);
    void onInteraction(InteractionEvent e);
    void onAddFriend(AddFriendEvent e);
    void onBroadcast(BroadcastEvent e);
}
