package com.test.demo1.Chat;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the messages tab: the other user, the owner (toid) and whether it was read.
 */
@Entity(tableName = "tb_contact")
public class ContactUser {
    /**
     * The key is id alone, so there is one row per id whatever toid holds.
     */
    @PrimaryKey
    public int id;
    public String name;
    public String avatar;
    public long lastTime;
    public int toid;
    public boolean read;
}
