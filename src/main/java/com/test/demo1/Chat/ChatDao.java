/*
 * Room access to tb_chat: insert stores one message, and getChatBetween returns every message
 * exchanged by two user ids.
 */
package com.test.demo1.Chat;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ChatDao {
    @Insert
    void insert(Chat chat);

    /**
     * Both directions of one conversation, oldest first.
     */
    @Query("SELECT * FROM tb_chat WHERE (fromUid = :a AND toUid = :b) OR (fromUid = :b AND toUid = :a) ORDER BY ts ASC")
    List<Chat> getChatBetween(int a, int b);
}
