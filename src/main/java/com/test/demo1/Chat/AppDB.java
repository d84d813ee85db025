package com.test.demo1.Chat;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.test.demo1.AddFriend.AddFriendDao;
import com.test.demo1.AddFriend.AddFriendMsg;
import com.test.demo1.Broadcast.Broadcast;
import com.test.demo1.Broadcast.BroadcastDao;
import com.test.demo1.Interaction.InteractionDao;
import com.test.demo1.Interaction.InteracitonMess;

/**
 * Raising the version with no migration rebuilds the database, discarding stored chats, contacts
 * and broadcasts.
 */
@Database(
        entities = {
                Chat.class,
                ContactUser.class,
                AddFriendMsg.class,
                InteracitonMess.class,
                Broadcast.class
        },
        version = 12,
        exportSchema = true
)
public abstract class AppDB extends RoomDatabase {
    private static volatile AppDB INST;

    // Double-checked locking: volatile INST makes a fully built instance visible, and the second
    // null check stops a race from building two instances.
    public static AppDB get(Context ctx) {
        if (INST == null) {
            synchronized (AppDB.class) {
                if (INST == null) {
                    // The database lives in the file im.db; every DAO below shares this one
                    // instance.
                    INST = Room.databaseBuilder(
                                    ctx,
                                    AppDB.class,
                                    "im.db"
                            ).fallbackToDestructiveMigration()   // 关键：直接重建，旧数据丢弃
                            .build();
                }
            }
        }
        return INST;
    }

    public abstract ChatDao chatDao();

    public abstract ContactUserDao userDao();
    public abstract AddFriendDao addFriendDao();
    public abstract InteractionDao interactionDao();
    public abstract BroadcastDao broadcastDao();
}
