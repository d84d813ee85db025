package com.test.demo1.Broadcast;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface BroadcastDao {
    @Insert void insert(Broadcast b);
    /**
     * Newest first; an empty table yields an empty list.
     */
    @Query("SELECT * FROM tb_broadcast ORDER BY lastTime DESC") List<Broadcast> getAll();
    @Query("SELECT COUNT(*) FROM tb_broadcast WHERE read=0") int unreadCount();
    /**
     * Returns the number of rows it changed, zero when none were unread.
     */
    @Query("UPDATE tb_broadcast SET read=1 WHERE read=0") int markAllRead();
}
