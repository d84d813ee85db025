package com.test.demo1.Chat;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One chat message between two users; ts is epoch milliseconds.
 */
@Entity(tableName = "tb_chat")
public class Chat {
    /**
     * An id of 0 means not yet stored. The insert then lets SQLite assign the key.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int fromUid;
    public int toUid;
    public String content;
    public long ts;
}
