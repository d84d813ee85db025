/*
 * Room implementation of AddFriendDao that runs each query on the RoomDatabase it is given. The
 * two write methods that use SQL statements borrow a shared prepared statement, run it in a
 * transaction and give it back in finally; insert runs its insertion adapter in a transaction the
 * same way. Reads borrow a pooled RoomSQLiteQuery, bind arguments, map cursor columns by name onto
 * AddFriendMsg fields, and close the cursor and release the query in finally. The read flag is
 * stored as the integer 1 or 0, and null text fields are stored as SQL NULL.
 */
package com.test.demo1.AddFriend;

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
public final class AddFriendDao_Impl implements AddFriendDao {
  private final RoomDatabase __db;

  // Reused for every insert; its query's column order fixes the bind indexes 1 to 6 used in bind.
  private final EntityInsertionAdapter<AddFriendMsg> __insertionAdapterOfAddFriendMsg;

  // Shared statements are built once and reused across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfMarkAllRead;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public AddFriendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddFriendMsg = new EntityInsertionAdapter<AddFriendMsg>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `tb_addfriendmsg` (`id`,`name`,`avatar`,`toid`,`lastTime`,`read`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddFriendMsg value) {
        stmt.bindLong(1, value.id);
        // bindString cannot take null, so a null name or avatar is bound as SQL NULL instead.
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
        stmt.bindLong(4, value.toid);
        stmt.bindLong(5, value.lastTime);
        // Stores read as 1 or 0 so it matches the read=0 and read=1 conditions in the queries.
        final int _tmp = value.read ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__preparedStmtOfMarkAllRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tb_addfriendmsg SET read=1 WHERE read=0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_addfriendmsg WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AddFriendMsg m) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAddFriendMsg.insert(m);
      __db.setTransactionSuccessful();
    } finally {
      // If insert throws, for example on a duplicate id under ABORT, the transaction ends without
      // being marked successful and is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public int markAllRead() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed here and given back in finally so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllRead.acquire();
    __db.beginTransaction();
    try {
      // Returns the count of changed rows: with 3 unread rows the first call returns 3 and a
      // second call returns 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkAllRead.release(_stmt);
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The single placeholder in the DELETE is index 1; deleting an id that does not exist changes
    // nothing and raises no error.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<AddFriendMsg> getAll(final int uid) {
    final String _sql = "SELECT * FROM tb_addfriendmsg WHERE toid = ? ORDER BY lastTime DESC";
    // The 1 is the number of bound arguments this pooled query needs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor without copying it, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the result lacks a column, so the table and AddFriendMsg fields have to match.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfToid = CursorUtil.getColumnIndexOrThrow(_cursor, "toid");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      // Sized to the row count, so an empty result gives an empty list, never null.
      final List<AddFriendMsg> _result = new ArrayList<AddFriendMsg>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AddFriendMsg _item;
        _item = new AddFriendMsg();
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
        _item.toid = _cursor.getInt(_cursorIndexOfToid);
        _item.lastTime = _cursor.getLong(_cursorIndexOfLastTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        // Any stored value other than 0 reads back as true.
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
    final String _sql = "SELECT COUNT(*) FROM tb_addfriendmsg WHERE read=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns one row, so the 0 fallback only covers an empty cursor.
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

  // These queries need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
