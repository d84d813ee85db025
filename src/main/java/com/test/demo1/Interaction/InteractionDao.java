/*
 * Room data access for tb_interaction: insert one notice, list one user's notices newest first,
 * and count or mark unread rows.
 */
package com.test.demo1.Interaction;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface InteractionDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(InteracitonMess mess);

    @Query("SELECT * FROM tb_interaction WHERE toid =? ORDER BY lastTime DESC")
    List<InteracitonMess> getAll(int uid);

    /**
     * Counts unread rows across every toid, not just one user's.
     */
    @Query("SELECT COUNT(*) FROM tb_interaction WHERE read=0")
    int unreadCount();
    @Query("UPDATE tb_interaction SET read=1 WHERE read=0")
    int markAllRead();

}
