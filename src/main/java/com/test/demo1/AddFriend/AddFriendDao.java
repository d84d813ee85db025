/*
 * Room access to the friend-request table tb_addfriendmsg: insert a row, list one recipient's rows
 * newest first, count and mark unread rows, and delete by id.
 */
package com.test.demo1.AddFriend;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AddFriendDao {
    /**
     * ABORT makes inserting an id that already exists throw instead of replacing the row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(AddFriendMsg m);

    /**
     * Covers every unread row, whatever its toid, and returns how many rows changed.
     */
    @Query("UPDATE tb_addfriendmsg SET read=1 WHERE read=0")
    int markAllRead();


    @Query("DELETE FROM tb_addfriendmsg WHERE id = :id")
    void deleteById(int id);
    @Query("SELECT * FROM tb_addfriendmsg WHERE toid = :uid ORDER BY lastTime DESC")
    List<AddFriendMsg> getAll(int uid);

    @Query("SELECT COUNT(*) FROM tb_addfriendmsg WHERE read=0")
    int unreadCount();
}
