/*
 * Implements InteractionDao on a RoomDatabase with Room's runtime helpers. Writes (insert,
 * markAllRead) run inside a transaction that is committed only if the statement finishes without
 * throwing. Reads run a RoomSQLiteQuery through DBUtil and map each cursor row onto an
 * InteracitonMess by column name. The insert adapter and the shared update statement are built
 * once in the constructor and reused for every call.
 */
package com.test.demo1.Interaction;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InteractionDao_Impl implements InteractionDao {
  private final RoomDatabase __db;

  // Holds the INSERT OR ABORT statement and binds one InteracitonMess to it per insert.
  private final EntityInsertionAdapter<InteracitonMess> __insertionAdapterOfInteracitonMess;

  // Pooled UPDATE statement; markAllRead must acquire it and release it after each use.
  private final SharedSQLiteStatement __preparedStmtOfMarkAllRead;

  public InteractionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInteracitonMess = new EntityInsertionAdapter<InteracitonMess>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 7 used in bind below.
        return "INSERT OR ABORT INTO `tb_interaction` (`id`,`name`,`avatar`,`action`,`toid`,`lastTime`,`read`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InteracitonMess value) {
        stmt.bindLong(1, value.id);
        // Null strings are bound as SQL NULL; getAll maps NULL back to null.
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.avatar == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.avatar);
        }
        if (value.action == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.action);
        }
        stmt.bindLong(5, value.toid);
        stmt.bindLong(6, value.lastTime);
        final int _tmp;
        // SQLite has no boolean type, so read is stored as 1 or 0; getAll turns any non-zero value
        // back into true.
        _tmp = value.read ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__preparedStmtOfMarkAllRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tb_interaction SET read=1 WHERE read=0";
        return _query;
      }
    };
  }

  @Override
  public void insert(final InteracitonMess mess) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With ABORT, a row whose id already exists makes this throw, so setTransactionSuccessful is
      // skipped and endTransaction rolls the transaction back.
      __insertionAdapterOfInteracitonMess.insert(mess);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int markAllRead() {
    __db.assertNotSuspendingTransaction();
    // The release in the finally block returns the shared statement even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllRead.acquire();
    __db.beginTransaction();
    try {
      // Number of rows changed, e.g. 3 if three rows had read=0, and 0 if none did.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkAllRead.release(_stmt);
    }
  }

  @Override
  public List<InteracitonMess> getAll(final int uid) {
    final String _sql = "SELECT * FROM tb_interaction WHERE toid =? ORDER BY lastTime DESC";
    // One bind slot for toid; the pooled query object goes back through release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the loop; a missing column throws instead of
      // yielding -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfToid = CursorUtil.getColumnIndexOrThrow(_cursor, "toid");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      // Presized to the row count; no matching rows gives an empty list, not null.
      final List<InteracitonMess> _result = new ArrayList<InteracitonMess>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InteracitonMess _item;
        _item = new InteracitonMess();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _item.avatar = null;
        } else {
          _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _item.action = null;
        } else {
          _item.action = _cursor.getString(_cursorIndexOfAction);
        }
        _item.toid = _cursor.getInt(_cursorIndexOfToid);
        _item.lastTime = _cursor.getLong(_cursorIndexOfLastTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        _item.read = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int unreadCount() {
    final String _sql = "SELECT COUNT(*) FROM tb_interaction WHERE read=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row; the 0 fallback covers only a cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column maps to a primitive or String field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
