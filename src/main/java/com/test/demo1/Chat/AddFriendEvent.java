package com.test.demo1.Chat;

import com.test.demo1.AddFriend.AddFriendMsg;

/**
 * Carries one friend request message to IMListener.onAddFriend.
 */
public class AddFriendEvent {
    public final AddFriendMsg addFriendMsg;

    public AddFriendEvent(AddFriendMsg addFriendMsg) {
        this.addFriendMsg = addFriendMsg;
    }
}
