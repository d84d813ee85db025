/*
 * Implements ContactUserDao for tb_contact. Inserts replace any row with the same id. makeRead
 * reuses one shared UPDATE statement, while getName and getAll build pooled queries and map cursor
 * rows by hand. Every write runs in its own transaction, and every cursor and statement is
 * released in a finally block.
 */
package com.test.demo1.Chat;

import android.database.Cursor;
import androidx.annotation.NonNull;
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
public final class ContactUserDao_Impl implements ContactUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContactUser> __insertionAdapterOfContactUser;

  private final SharedSQLiteStatement __preparedStmtOfMakeRead;

  public ContactUserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactUser = new EntityInsertionAdapter<ContactUser>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes the existing row with the same id and inserts the new one. A repeated
        // contact therefore overwrites name, avatar, lastTime, toid and read, including setting
        // read back to false if the new object has it false.
        return "INSERT OR REPLACE INTO `tb_contact` (`id`,`name`,`avatar`,`lastTime`,`toid`,`read`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final ContactUser entity) {
        statement.bindLong(1, entity.id);
        if (entity.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.name);
        }
        if (entity.avatar == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.avatar);
        }
        statement.bindLong(4, entity.lastTime);
        statement.bindLong(5, entity.toid);
        // SQLite has no boolean type, so read is stored as 1 for true and 0 for false; getAll
        // converts it back.
        final int _tmp = entity.read ? 1 : 0;
        statement.bindLong(6, _tmp);
      }
    };
    // The UPDATE is compiled once and shared; acquire hands out the compiled statement, and
    // release must follow so that later calls can reuse it.
    this.__preparedStmtOfMakeRead = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE tb_contact SET read=1 WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ContactUser user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void makeRead(final int id) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction starts. An id with no row updates nothing and raises
    // no error.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMakeRead.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The release sits in the outer finally, so the shared statement is returned even if the
      // transaction throws.
      __preparedStmtOfMakeRead.release(_stmt);
    }
  }

  @Override
  public String getName(final int id) {
    final String _sql = "SELECT name FROM tb_contact WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // null is returned both when no contact has this id and when the contact's name column is
      // NULL; callers cannot tell the two apart.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ContactUser> getAll(final int uid) {
    // Only contacts whose toid equals uid are returned, with the largest lastTime first.
    final String _sql = "SELECT * FROM tb_contact WHERE toid = ? ORDER BY lastTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
      final int _cursorIndexOfToid = CursorUtil.getColumnIndexOrThrow(_cursor, "toid");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final List<ContactUser> _result = new ArrayList<ContactUser>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ContactUser _item;
        _item = new ContactUser();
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
        _item.lastTime = _cursor.getLong(_cursorIndexOfLastTime);
        _item.toid = _cursor.getInt(_cursorIndexOfToid);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        // Any non-zero stored value reads as true, not just 1.
        _item.read = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
