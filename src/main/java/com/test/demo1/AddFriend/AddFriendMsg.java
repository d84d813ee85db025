package com.test.demo1.AddFriend;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One friend request row, keyed by id. Inserting a duplicate id aborts.
 */
@Entity(tableName = "tb_addfriendmsg")
public class AddFriendMsg {
    @PrimaryKey
    public int id;
    public String name;
    public String avatar;
    /**
     * The recipient's user id, which getAll filters on.
     */
    public int toid;
    public long lastTime;
    /**
     * Stored as 0 or 1. It is cleared by markAllRead.
     */
    public boolean read;
}
