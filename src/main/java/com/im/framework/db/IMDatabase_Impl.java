/*
 * Implements IMDatabase for Room: createOpenHelper builds the SQLite helper whose delegate creates
 * the user, group and master tables and, on open, stores the database and starts invalidation
 * tracking. Each DAO getter creates its DAO once and caches it. The tracker watches both tables,
 * which lets UserDao_Impl's LiveData query rerun after writes to user.
 */
package com.im.framework.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.im.framework.db.dao.GroupDao;
import com.im.framework.db.dao.GroupDao_Impl;
import com.im.framework.db.dao.UserDao;
import com.im.framework.db.dao.UserDao_Impl;

import java.util.HashMap;
import java.util.Set;

/**
 * Room 通过 Room.databaseBuilder(..., IMDatabase.class, ...) 以 "IMDatabase_Impl" 的名字加载本类.
 */
public final class IMDatabase_Impl extends IMDatabase {
  /**
   * Written into the master table on create and passed as both the current and the legacy hash;
   * RoomOpenHelper compares the stored value against it when opening an existing file.
   */
  private static final String IDENTITY_HASH = "im_db_user_group_v1";

  private volatile UserDao _userDao;

  private volatile GroupDao _groupDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // userId is the NOT NULL primary key, so inserting a UserBean with a null userId fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`userId` TEXT NOT NULL, `nick` TEXT, `img` TEXT, `friendName` TEXT, `sAccount` TEXT, PRIMARY KEY(`userId`))");
        // group is backquoted because GROUP is an SQL keyword, and queries against it must quote
        // it too.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `group` (`userId` TEXT, `groupId` TEXT NOT NULL, `groupName` TEXT, `groupMemberCount` INTEGER NOT NULL, `introduce` TEXT, `introduceTime` TEXT, `hasSeenIntroduce` INTEGER NOT NULL, `selfIn` TEXT, `invite` TEXT, `editName` TEXT, `total` INTEGER NOT NULL, `url` TEXT, `mute` TEXT, `role` TEXT, PRIMARY KEY(`groupId`))");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `group`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened handle in RoomDatabase and sets up invalidation tracking on it before
        // any registered callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Always reports the schema as valid, so an existing file's columns are not checked
        // against these tables.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No views or shadow tables, only the two table names that observers can watch.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "user", "group");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread even though DBManager allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `group`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction ends, because VACUUM cannot run inside
      // one; the inTransaction check skips it while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Double-checked: the volatile read skips locking once the DAO is set, and the second check
    // under the lock keeps two threads from creating two DAOs.
    if (_userDao != null) {
      return _userDao;
    }
    synchronized (this) {
      if (_userDao == null) {
        _userDao = new UserDao_Impl(this);
      }
      return _userDao;
    }
  }

  @Override
  public GroupDao groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    }
    synchronized (this) {
      if (_groupDao == null) {
        _groupDao = new GroupDao_Impl(this);
      }
      return _groupDao;
    }
  }
}
