package com.test.demo1.Chat;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ContactUserDao {
    /**
     * The same contact comes with every message, so a second insert replaces the row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ContactUser user);

    /**
     * This returns null when there is no such contact or its name is NULL.
     */
    @Query("SELECT name FROM tb_contact WHERE id = :id")
    String getName(int id);

    /**
     * For an unknown id this changes nothing and does not fail.
     */
    @Query("UPDATE tb_contact SET read=1 WHERE id = :id")
    void makeRead(int id);

    /**
     * Contacts of uid, newest first.
     */
    @Query("SELECT * FROM tb_contact WHERE toid = :uid ORDER BY lastTime DESC")
    List<ContactUser> getAll(int uid);
}
