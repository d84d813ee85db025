package com.test.demo1.Broadcast;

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
public final class BroadcastDao_Impl implements BroadcastDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Broadcast> __insertionAdapterOfBroadcast;

  private final SharedSQLiteStatement __preparedStmtOfMarkAllRead;

  public BroadcastDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert binds columns in the order id, body, lastTime, read, matching the four placeholders.
    this.__insertionAdapterOfBroadcast = new EntityInsertionAdapter<Broadcast>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes inserting an id that already exists fail instead of replacing the row.
        return "INSERT OR ABORT INTO `tb_broadcast` (`id`,`body`,`lastTime`,`read`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Broadcast value) {
        stmt.bindLong(1, value.id);
        // A null body is stored as SQL NULL, and getAll reads it back as null.
        if (value.body == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.body);
        }
        stmt.bindLong(3, value.lastTime);
        final int _tmp;
        // SQLite has no boolean type, so read is stored as 1 or 0.
        _tmp = value.read ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__preparedStmtOfMarkAllRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tb_broadcast SET read=1 WHERE read=0";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Broadcast b) {
    // Fails when called inside a suspending transaction, which plain blocking calls must not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBroadcast.insert(b);
      __db.setTransactionSuccessful();
    } finally {
      // Without setTransactionSuccessful, for example after an exception, ending the transaction
      // rolls the insert back.
      __db.endTransaction();
    }
  }

  @Override
  public int markAllRead() {
    __db.assertNotSuspendingTransaction();
    // The prepared statement is shared; it must be released in finally so later calls can reuse
    // it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllRead.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is not reused while this update is
      // still open.
      __preparedStmtOfMarkAllRead.release(_stmt);
    }
  }

  @Override
  public List<Broadcast> getAll() {
    final String _sql = "SELECT * FROM tb_broadcast ORDER BY lastTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Neither cancellation nor a requested transaction is needed for this single read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      // Presizing to the row count avoids regrowing the list while the rows are copied.
      final List<Broadcast> _result = new ArrayList<Broadcast>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Broadcast _item;
        _item = new Broadcast();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _item.body = null;
        } else {
          _item.body = _cursor.getString(_cursorIndexOfBody);
        }
        _item.lastTime = _cursor.getLong(_cursorIndexOfLastTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        // Any nonzero stored value reads as true.
        _item.read = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both happen even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int unreadCount() {
    final String _sql = "SELECT COUNT(*) FROM tb_broadcast WHERE read=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row; the zero branch only covers an empty cursor.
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
