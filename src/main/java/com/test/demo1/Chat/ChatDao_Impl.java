/*
 * Implements ChatDao with raw SQL against tb_chat through the owning RoomDatabase. Inserts go
 * through a reusable insertion adapter inside a transaction. The conversation query binds both ids
 * twice, maps each cursor row to a new Chat, and releases the cursor and statement even when
 * mapping throws.
 */
package com.test.demo1.Chat;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDao_Impl implements ChatDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Chat> __insertionAdapterOfChat;

  public ChatDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChat = new EntityInsertionAdapter<Chat>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new Chat with the default id gets an
        // AUTOINCREMENT value. A non-zero id is inserted as given and aborts if that id already
        // exists.
        return "INSERT OR ABORT INTO `tb_chat` (`id`,`fromUid`,`toUid`,`content`,`ts`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Chat entity) {
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.fromUid);
        statement.bindLong(3, entity.toUid);
        // content is the only nullable column, so null has to be bound explicitly rather than as a
        // string.
        if (entity.content == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.content);
        }
        statement.bindLong(5, entity.ts);
      }
    };
  }

  @Override
  public void insert(final Chat chat) {
    // Throws if called inside a coroutine-suspending transaction; the blocking transaction below
    // makes the insert atomic.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChat.insert(chat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Chat> getChatBetween(final int a, final int b) {
    // With a=3 and b=7, the binds below give fromUid=3 AND toUid=7, or fromUid=7 AND toUid=3, so
    // both sides of the conversation come back in one time-ordered list.
    final String _sql = "SELECT * FROM tb_chat WHERE (fromUid = ? AND toUid = ?) OR (fromUid = ? AND toUid = ?) ORDER BY ts ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, a);
    _argIndex = 2;
    _statement.bindLong(_argIndex, b);
    _argIndex = 3;
    _statement.bindLong(_argIndex, b);
    _argIndex = 4;
    _statement.bindLong(_argIndex, a);
    __db.assertNotSuspendingTransaction();
    // Column indices are looked up by name once, before the loop, so each row uses them without
    // further lookups.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUid");
      final int _cursorIndexOfToUid = CursorUtil.getColumnIndexOrThrow(_cursor, "toUid");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      final List<Chat> _result = new ArrayList<Chat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Chat _item;
        _item = new Chat();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.fromUid = _cursor.getInt(_cursorIndexOfFromUid);
        _item.toUid = _cursor.getInt(_cursorIndexOfToUid);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.ts = _cursor.getLong(_cursorIndexOfTs);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The statement goes back to Room's pool only after the cursor is closed.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
