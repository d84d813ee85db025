/*
 * Room database implementation for five tables: chat messages, contacts, friend-request messages,
 * interactions and broadcasts. createOpenHelper builds a RoomOpenHelper whose delegate creates,
 * drops, opens and validates these tables. Room then hands the resulting SupportSQLiteOpenHelper
 * to the base class, which owns the connection that every DAO uses. Each DAO accessor creates its
 * implementation lazily on first call and then returns that same instance, sharing this database
 * object. clearAllTables empties every table in one transaction and compacts the file afterwards.
 */
package com.test.demo1.Chat;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.test.demo1.AddFriend.AddFriendDao;
import com.test.demo1.AddFriend.AddFriendDao_Impl;
import com.test.demo1.Broadcast.BroadcastDao;
import com.test.demo1.Broadcast.BroadcastDao_Impl;
import com.test.demo1.Interaction.InteractionDao;
import com.test.demo1.Interaction.InteractionDao_Impl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDB_Impl extends AppDB {
  // One lazily created DAO per table. Each field is volatile so that a thread skipping the lock in
  // its accessor still sees a fully built instance.
  private volatile ChatDao _chatDao;

  private volatile ContactUserDao _contactUserDao;

  private volatile AddFriendDao _addFriendDao;

  private volatile InteractionDao _interactionDao;

  private volatile BroadcastDao _broadcastDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 12 passed to the Delegate is the schema version that RoomOpenHelper compares with the
    // version stored in the database file. The two hash strings after the delegate are the
    // identity values it checks against room_master_table on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(12) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // id is AUTOINCREMENT here only; every other table uses a plain integer primary key
        // supplied by the caller.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_chat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromUid` INTEGER NOT NULL, `toUid` INTEGER NOT NULL, `content` TEXT, `ts` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_contact` (`id` INTEGER NOT NULL, `name` TEXT, `avatar` TEXT, `lastTime` INTEGER NOT NULL, `toid` INTEGER NOT NULL, `read` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_addfriendmsg` (`id` INTEGER NOT NULL, `name` TEXT, `avatar` TEXT, `toid` INTEGER NOT NULL, `lastTime` INTEGER NOT NULL, `read` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_interaction` (`id` INTEGER NOT NULL, `name` TEXT, `avatar` TEXT, `action` TEXT, `toid` INTEGER NOT NULL, `lastTime` INTEGER NOT NULL, `read` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_broadcast` (`id` INTEGER NOT NULL, `body` TEXT, `lastTime` INTEGER NOT NULL, `read` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds a single row with id 42 and the schema identity hash. A later
        // open compares this stored hash, so a table change without a matching hash update fails
        // the identity check.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e3ceec5408916a6f3f61e83f790c018')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the five entity tables are dropped; room_master_table stays and is rewritten when
        // createAllTables runs again.
        db.execSQL("DROP TABLE IF EXISTS `tb_chat`");
        db.execSQL("DROP TABLE IF EXISTS `tb_contact`");
        db.execSQL("DROP TABLE IF EXISTS `tb_addfriendmsg`");
        db.execSQL("DROP TABLE IF EXISTS `tb_interaction`");
        db.execSQL("DROP TABLE IF EXISTS `tb_broadcast`");
        // mCallbacks is copied to a local before the null check, so the loop uses the same list it
        // tested.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Each registered callback learns that the data was wiped by a destructive migration.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before the invalidation tracker is initialised, and both happen
        // before user onOpen callbacks, so callbacks can already query and observe tables.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Triggers that sync FTS tables are removed before migrations run so that they cannot fire
        // on half-migrated tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Each table is validated in turn: the expected TableInfo is built from the entity
      // definition, the actual one is read from the file, and the first mismatch returns a failure
      // naming both.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsTbChat = new HashMap<String, TableInfo.Column>(5);
        // The arguments are name, SQL type, NOT NULL, primary-key position (1 for the key column,
        // 0 otherwise) and default value. For example, content is TEXT, nullable and not part of
        // the key.
        _columnsTbChat.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChat.put("fromUid", new TableInfo.Column("fromUid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChat.put("toUid", new TableInfo.Column("toUid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChat.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbChat.put("ts", new TableInfo.Column("ts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbChat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbChat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbChat = new TableInfo("tb_chat", _columnsTbChat, _foreignKeysTbChat, _indicesTbChat);
        final TableInfo _existingTbChat = TableInfo.read(db, "tb_chat");
        // TableInfo equality compares columns, foreign keys and indices, so an extra column or a
        // changed nullability in the file also fails here.
        if (!_infoTbChat.equals(_existingTbChat)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_chat(com.test.demo1.Chat.Chat).\n"
                  + " Expected:\n" + _infoTbChat + "\n"
                  + " Found:\n" + _existingTbChat);
        }
        final HashMap<String, TableInfo.Column> _columnsTbContact = new HashMap<String, TableInfo.Column>(6);
        _columnsTbContact.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContact.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContact.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContact.put("lastTime", new TableInfo.Column("lastTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContact.put("toid", new TableInfo.Column("toid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContact.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbContact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbContact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbContact = new TableInfo("tb_contact", _columnsTbContact, _foreignKeysTbContact, _indicesTbContact);
        final TableInfo _existingTbContact = TableInfo.read(db, "tb_contact");
        if (!_infoTbContact.equals(_existingTbContact)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_contact(com.test.demo1.Chat.ContactUser).\n"
                  + " Expected:\n" + _infoTbContact + "\n"
                  + " Found:\n" + _existingTbContact);
        }
        final HashMap<String, TableInfo.Column> _columnsTbAddfriendmsg = new HashMap<String, TableInfo.Column>(6);
        _columnsTbAddfriendmsg.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbAddfriendmsg.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbAddfriendmsg.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbAddfriendmsg.put("toid", new TableInfo.Column("toid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbAddfriendmsg.put("lastTime", new TableInfo.Column("lastTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbAddfriendmsg.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbAddfriendmsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbAddfriendmsg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbAddfriendmsg = new TableInfo("tb_addfriendmsg", _columnsTbAddfriendmsg, _foreignKeysTbAddfriendmsg, _indicesTbAddfriendmsg);
        final TableInfo _existingTbAddfriendmsg = TableInfo.read(db, "tb_addfriendmsg");
        if (!_infoTbAddfriendmsg.equals(_existingTbAddfriendmsg)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_addfriendmsg(com.test.demo1.AddFriend.AddFriendMsg).\n"
                  + " Expected:\n" + _infoTbAddfriendmsg + "\n"
                  + " Found:\n" + _existingTbAddfriendmsg);
        }
        final HashMap<String, TableInfo.Column> _columnsTbInteraction = new HashMap<String, TableInfo.Column>(7);
        _columnsTbInteraction.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbInteraction.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbInteraction.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbInteraction.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbInteraction.put("toid", new TableInfo.Column("toid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbInteraction.put("lastTime", new TableInfo.Column("lastTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbInteraction.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbInteraction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbInteraction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbInteraction = new TableInfo("tb_interaction", _columnsTbInteraction, _foreignKeysTbInteraction, _indicesTbInteraction);
        final TableInfo _existingTbInteraction = TableInfo.read(db, "tb_interaction");
        if (!_infoTbInteraction.equals(_existingTbInteraction)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_interaction(com.test.demo1.Interaction.InteracitonMess).\n"
                  + " Expected:\n" + _infoTbInteraction + "\n"
                  + " Found:\n" + _existingTbInteraction);
        }
        final HashMap<String, TableInfo.Column> _columnsTbBroadcast = new HashMap<String, TableInfo.Column>(4);
        _columnsTbBroadcast.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBroadcast.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBroadcast.put("lastTime", new TableInfo.Column("lastTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBroadcast.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbBroadcast = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbBroadcast = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbBroadcast = new TableInfo("tb_broadcast", _columnsTbBroadcast, _foreignKeysTbBroadcast, _indicesTbBroadcast);
        final TableInfo _existingTbBroadcast = TableInfo.read(db, "tb_broadcast");
        if (!_infoTbBroadcast.equals(_existingTbBroadcast)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_broadcast(com.test.demo1.Broadcast.Broadcast).\n"
                  + " Expected:\n" + _infoTbBroadcast + "\n"
                  + " Found:\n" + _existingTbBroadcast);
        }
        // Reached only when all five tables match; the null message signals success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3e3ceec5408916a6f3f61e83f790c018", "457475158e47078ab06b26e210bcee9c");
    // The open helper is named after config.name and uses the delegate above as its callback; the
    // factory in config decides which SQLite implementation backs it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist, so both maps are empty and only the five base
    // tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_chat","tb_contact","tb_addfriendmsg","tb_interaction","tb_broadcast");
  }

  // Deletes all rows but keeps the schema and room_master_table intact.
  @Override
  public void clearAllTables() {
    // Deleting rows and VACUUM block on disk I/O, so calling this on the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes commit together or none do.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_chat`");
      _db.execSQL("DELETE FROM `tb_contact`");
      _db.execSQL("DELETE FROM `tb_addfriendmsg`");
      _db.execSQL("DELETE FROM `tb_interaction`");
      _db.execSQL("DELETE FROM `tb_broadcast`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the checkpoint and VACUUM because SQLite refuses VACUUM
      // inside an open transaction.
      super.endTransaction();
      // A full WAL checkpoint writes the deletions back into the main file so that VACUUM can
      // reclaim their pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If an outer transaction is still open, VACUUM is skipped, since it would fail there.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converters its implementation needs; Room checks that each
  // one was supplied when the database was built.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatDao.class, ChatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactUserDao.class, ContactUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AddFriendDao.class, AddFriendDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InteractionDao.class, InteractionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BroadcastDao.class, BroadcastDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // There are no auto-migrations, so both the spec set and the migration list are empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked creation: the unlocked read serves later calls, while the synchronized block
  // re-checks so that two racing first calls still build only one ChatDao_Impl.
  @Override
  public ChatDao chatDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }

  // Same lazy pattern as chatDao; the accessor name differs from the DAO type, so callers use
  // userDao() to reach contacts.
  @Override
  public ContactUserDao userDao() {
    if (_contactUserDao != null) {
      return _contactUserDao;
    } else {
      synchronized(this) {
        if(_contactUserDao == null) {
          _contactUserDao = new ContactUserDao_Impl(this);
        }
        return _contactUserDao;
      }
    }
  }

  @Override
  public AddFriendDao addFriendDao() {
    if (_addFriendDao != null) {
      return _addFriendDao;
    } else {
      synchronized(this) {
        if(_addFriendDao == null) {
          _addFriendDao = new AddFriendDao_Impl(this);
        }
        return _addFriendDao;
      }
    }
  }

  @Override
  public InteractionDao interactionDao() {
    if (_interactionDao != null) {
      return _interactionDao;
    } else {
      synchronized(this) {
        if(_interactionDao == null) {
          _interactionDao = new InteractionDao_Impl(this);
        }
        return _interactionDao;
      }
    }
  }

  @Override
  public BroadcastDao broadcastDao() {
    if (_broadcastDao != null) {
      return _broadcastDao;
    } else {
      synchronized(this) {
        if(_broadcastDao == null) {
          _broadcastDao = new BroadcastDao_Impl(this);
        }
        return _broadcastDao;
      }
    }
  }
}
