/*
 * Maps UserBean to the five-column user table and back. Inserts go through two adapters that
 * differ only in conflict handling, and single-column updates share one helper that binds
 * arguments in order and runs the statement in a transaction. Lookups read one row by userId,
 * either once or as LiveData that reruns when the user table changes. All values are bound through
 * bindString, so null strings become SQL NULL, and readUser fills only the stored columns.
 */
package com.im.framework.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.im.framework.bean.UserBean;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the `user` table, written like GroupDao_Impl.
 */
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase db;

  /**
   * INSERT OR REPLACE: an existing row with the same userId is replaced whole, so fields passed as
   * null overwrite the stored values.
   */
  private final EntityInsertionAdapter<UserBean> insertionAdapterOfUserBean;

  /**
   * INSERT OR IGNORE: a row whose userId already exists is skipped, and the stored data is kept.
   */
  private final EntityInsertionAdapter<UserBean> insertionAdapterOfUserBean_1;

  /**
   * Each shared statement compiles its query once and is reused; acquire and release in update
   * bracket each use.
   */
  private final SharedSQLiteStatement preparedStmtOfUpdateName;

  private final SharedSQLiteStatement preparedStmtOfUpdateAlias;

  private final SharedSQLiteStatement preparedStmtOfUpdateSAccount;

  private final SharedSQLiteStatement preparedStmtOfUpdatePortrait;

  private final SharedSQLiteStatement preparedStmtOfUpdateNameAndPortrait;

  public UserDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfUserBean = new EntityInsertionAdapter<UserBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user` (`userId`,`nick`,`img`,`friendName`,`sAccount`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserBean value) {
        bindUser(stmt, value);
      }
    };
    this.insertionAdapterOfUserBean_1 = new EntityInsertionAdapter<UserBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `user` (`userId`,`nick`,`img`,`friendName`,`sAccount`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserBean value) {
        bindUser(stmt, value);
      }
    };
    this.preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE `user` SET nick=? WHERE userId=?";
      }
    };
    this.preparedStmtOfUpdateAlias = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE `user` SET friendName=? WHERE userId=?";
      }
    };
    this.preparedStmtOfUpdateSAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE `user` SET sAccount=? WHERE userId=?";
      }
    };
    this.preparedStmtOfUpdatePortrait = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE `user` SET img=? WHERE userId=?";
      }
    };
    this.preparedStmtOfUpdateNameAndPortrait = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE `user` SET nick=?, img=? WHERE userId=?";
      }
    };
  }

  /**
   * Nulls go through bindNull because the framework's bindString rejects a null value.
   */
  private static void bindString(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * Indexes 1 to 5 match the column order userId, nick, img, friendName, sAccount in both insert
   * queries.
   */
  private static void bindUser(SupportSQLiteStatement stmt, UserBean value) {
    bindString(stmt, 1, value.getUserId());
    bindString(stmt, 2, value.getNick());
    bindString(stmt, 3, value.getImg());
    bindString(stmt, 4, value.getFriendName());
    bindString(stmt, 5, value.getSAccount());
  }

  @Override
  public void insertUser(final UserBean userBean) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfUserBean.insert(userBean);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertUserList(final List<UserBean> userList) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // One transaction covers the whole list, so if any row fails, endTransaction runs without
      // setTransactionSuccessful and every row of it is rolled back.
      insertionAdapterOfUserBean.insert(userList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertUserListIgnoreExist(final List<UserBean> userList) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Example: with userId 7 already stored and a list holding 7 and 8, only 8 is written.
      insertionAdapterOfUserBean_1.insert(userList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Runs one shared UPDATE statement with the given values bound in order; returns the rows changed.
   */
  private int update(final SharedSQLiteStatement shared, final String... args) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = shared.acquire();
    // Arguments bind to placeholders 1 to n in the order passed, so callers list the SET values
    // first and userId last, e.g. updateNameAndPortrait binds name to 1, portrait to 2 and userId
    // to 3.
    for (int _i = 0; _i < args.length; _i++) {
      bindString(_stmt, _i + 1, args[_i]);
    }
    // The statement is bound before the transaction opens, and release in finally returns it for
    // reuse even when the update throws.
    db.beginTransaction();
    try {
      // The row count is 0 when no row has that userId; no row is inserted in that case.
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      shared.release(_stmt);
    }
  }

  @Override
  public int updateName(final String userId, final String nickName) {
    // The argument order is swapped relative to the signature because nick is the first
    // placeholder.
    return update(preparedStmtOfUpdateName, nickName, userId);
  }

  @Override
  public int updateAlias(final String userId, final String alias) {
    return update(preparedStmtOfUpdateAlias, alias, userId);
  }

  @Override
  public int updateSAccount(final String userId, final String sAccount) {
    return update(preparedStmtOfUpdateSAccount, sAccount, userId);
  }

  @Override
  public int updatePortrait(final String userId, final String portraitUri) {
    return update(preparedStmtOfUpdatePortrait, portraitUri, userId);
  }

  @Override
  public int updateNameAndPortrait(final String userId, final String name, final String portraitUri) {
    return update(preparedStmtOfUpdateNameAndPortrait, name, portraitUri, userId);
  }

  @Override
  public LiveData<UserBean> getUserById(final String userId) {
    final String _sql = "SELECT * FROM `user` WHERE userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindString(_statement, 1, userId);
    // Reruns the query on every change to the user table; the statement is released only when the
    // Callable is finalized, because it must survive each rerun.
    return db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<UserBean>() {
      @Override
      public UserBean call() throws Exception {
        return readUser(DBUtil.query(db, _statement, false, null));
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public UserBean getUserByIdSync(final String userId) {
    final String _sql = "SELECT * FROM `user` WHERE userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindString(_statement, 1, userId);
    db.assertNotSuspendingTransaction();
    try {
      return readUser(DBUtil.query(db, _statement, false, null));
    } finally {
      // Released in finally because the query runs only once here.
      _statement.release();
    }
  }

  /**
   * Reads the first row into a UserBean (null when there is none) and closes the cursor.
   */
  private static UserBean readUser(final Cursor _cursor) {
    try {
      // An empty result, e.g. an unknown userId, yields null rather than an empty bean.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // Fields not stored in the table, such as hasFriend or onlineStatus, keep their defaults.
      final UserBean _result = new UserBean();
      _result.setUserId(readString(_cursor, "userId"));
      _result.setNick(readString(_cursor, "nick"));
      _result.setImg(readString(_cursor, "img"));
      _result.setFriendName(readString(_cursor, "friendName"));
      _result.setSAccount(readString(_cursor, "sAccount"));
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private static String readString(final Cursor _cursor, final String column) {
    // Looks columns up by name and throws if a column is absent from the result.
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    return _cursor.isNull(_index) ? null : _cursor.getString(_index);
  }
}
