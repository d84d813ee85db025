package com.test.demo1.Broadcast;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Rows of this table are what the broadcast list shows, newest first by lastTime.
 */
@Entity(tableName = "tb_broadcast")
public class Broadcast {
    @PrimaryKey     public int id;
    public String body;
    public long lastTime;
    public boolean read;
}
