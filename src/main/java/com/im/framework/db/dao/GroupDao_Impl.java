/*
 * Implements GroupDao on a RoomDatabase against the SQL table `group`. The constructor prepares
 * one INSERT OR REPLACE adapter and four shared UPDATE/DELETE statements. Each write method binds
 * its arguments, runs inside its own transaction, and always ends that transaction and hands the
 * shared statement back in a finally block. Both reads run the same SELECT by groupId and copy the
 * first row column by column into a new GroupBean, or yield null when no row matches. The LiveData
 * read re-runs that query whenever the `group` table is written through this database.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.im.framework.bean.GroupBean;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class GroupDao_Impl implements GroupDao {
  /**
   * Provides the transactions, the statement compilation and the invalidation tracker that every
   * method below depends on.
   */
  private final RoomDatabase db;

  /**
   * Built once and reused for every insert. INSERT OR REPLACE means a row that collides with an
   * existing row on a uniqueness constraint replaces it instead of failing the insert.
   */
  private final EntityInsertionAdapter<GroupBean> insertionAdapterOfGroupBean;

  /**
   * Each SharedSQLiteStatement field holds one compiled statement that is reused across calls.
   * Every acquire must be paired with a release, or later callers fall back to compiling a new
   * statement.
   */
  private final SharedSQLiteStatement preparedStmtOfUpdateGroupPortrait;

  private final SharedSQLiteStatement preparedStmtOfUpdateGroupName;

  private final SharedSQLiteStatement preparedStmtOfUpdateGroupSeeNotice;

  private final SharedSQLiteStatement preparedStmtOfDeleteGroup;

  /**
   * Only builds the statement holders. No SQL is compiled or run until a method first acquires or
   * inserts.
   */
  public GroupDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfGroupBean = new EntityInsertionAdapter<GroupBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `group` (`userId`,`groupId`,`groupName`,`groupMemberCount`,`introduce`,`introduceTime`,`hasSeenIntroduce`,`selfIn`,`invite`,`editName`,`total`,`url`,`mute`,`role`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The binding positions 1 to 14 must follow the column order written in the INSERT text
      // above. Reordering one side without the other stores values in the wrong columns. Each
      // String field is bound as SQL NULL when it is null.
      @Override
      public void bind(SupportSQLiteStatement stmt, GroupBean value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupId());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        // groupMemberCount, hasSeenIntroduce and total are ints. They are widened to long and
        // bound directly with no null branch, so these three columns are always written with a
        // number.
        stmt.bindLong(4, value.getGroupMemberCount());
        if (value.getIntroduce() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIntroduce());
        }
        if (value.getIntroduceTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIntroduceTime());
        }
        stmt.bindLong(7, value.getHasSeenIntroduce());
        if (value.getSelfIn() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSelfIn());
        }
        if (value.getInvite() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInvite());
        }
        if (value.getEditName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEditName());
        }
        stmt.bindLong(11, value.getTotal());
        if (value.getUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUrl());
        }
        if (value.getMute() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMute());
        }
        if (value.getRole() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRole());
        }
      }
    };
    this.preparedStmtOfUpdateGroupPortrait = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The portrait is stored in the url column. Parameter 1 is the new value and parameter 2
        // selects the row, which is the reverse of the method's argument order.
        final String _query = "UPDATE `group` SET url=? WHERE groupId=?";
        return _query;
      }
    };
    this.preparedStmtOfUpdateGroupName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `group` SET groupName=?  WHERE groupId=?";
        return _query;
      }
    };
    this.preparedStmtOfUpdateGroupSeeNotice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This update and the name update bind a new value at position 1 and the groupId at
        // position 2, following the order of the ? marks.
        final String _query = "UPDATE `group` SET hasSeenIntroduce=?  WHERE groupId=?";
        return _query;
      }
    };
    this.preparedStmtOfDeleteGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose groupId matches. No other table is touched.
        final String _query = "DELETE FROM `group` WHERE groupId=?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces a single group. If insert throws, setTransactionSuccessful is skipped and
   * endTransaction rolls the write back.
   */
  @Override
  public void insertGroup(final GroupBean group) {
    // Room throws here when a transaction begun by suspending code is active for this thread but
    // this thread holds no transaction, so a blocking write cannot slip outside that transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfGroupBean.insert(group);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction. If one row fails, none of the list is kept. An empty
   * list commits an empty transaction.
   */
  @Override
  public void insertGroup(final List<GroupBean> groupBeans) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfGroupBean.insert(groupBeans);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed, which is 0 when no row has that groupId. A null groupId
   * binds NULL, and `groupId=NULL` is never true in SQL, so that call also returns 0 and changes
   * nothing.
   */
  @Override
  public int updateGroupPortrait(final String groupId, final String groupPhotoUri) {
    db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. It must go back through release in the finally block
    // below, even when execution throws.
    final SupportSQLiteStatement _stmt = preparedStmtOfUpdateGroupPortrait.acquire();
    int _argIndex = 1;
    if (groupPhotoUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupPhotoUri);
    }
    _argIndex = 2;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    // The statement is bound before the transaction starts. Only the execute step runs inside the
    // transaction.
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      // Released after endTransaction, so the statement goes back for reuse whether the update
      // committed or was rolled back.
      preparedStmtOfUpdateGroupPortrait.release(_stmt);
    }
  }

  @Override
  public int updateGroupName(final String groupId, final String groupName) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfUpdateGroupName.acquire();
    int _argIndex = 1;
    if (groupName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupName);
    }
    _argIndex = 2;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      preparedStmtOfUpdateGroupName.release(_stmt);
    }
  }

  /**
   * Sets the hasSeenIntroduce column for one group and returns the count of rows changed. The int
   * is bound as given, so any value, including negatives, is stored unchanged.
   */
  @Override
  public int updateGroupSeeNotice(final String groupId, final int hasSeenIntroduce) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfUpdateGroupSeeNotice.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, hasSeenIntroduce);
    _argIndex = 2;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      preparedStmtOfUpdateGroupSeeNotice.release(_stmt);
    }
  }

  /**
   * Deletes by groupId and discards the affected-row count. A caller cannot tell from this method
   * whether a row existed. As with the updates, a null groupId matches nothing.
   */
  @Override
  public void deleteGroup(final String groupId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteGroup.acquire();
    int _argIndex = 1;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      preparedStmtOfDeleteGroup.release(_stmt);
    }
  }

  /**
   * Returns a LiveData that emits the group's current row, or null when none exists. It emits
   * again after each committed write to `group` through this database, including writes to other
   * groups' rows.
   */
  @Override
  public LiveData<GroupBean> getGroupInfo(final String groupId) {
    final String _sql = "SELECT * from `group` where groupId=?";
    // Takes a query object with one argument slot from Room's pool. It is bound once here, so
    // every later re-run of the query uses this same groupId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    // The table list decides which writes trigger a re-query. Only changes to `group` refresh this
    // LiveData. The false flag means the query is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"group"}, false, new Callable<GroupBean>() {
      @Override
      public GroupBean call() throws Exception {
        // Runs on every evaluation of the Callable, each with a fresh cursor. The false argument
        // keeps the live cursor rather than a copied one, and null means there is no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the result does not depend on the column
          // order that SELECT * returns. A missing column throws instead of reading the wrong
          // field.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfGroupMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMemberCount");
          final int _cursorIndexOfIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "introduce");
          final int _cursorIndexOfIntroduceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "introduceTime");
          final int _cursorIndexOfHasSeenIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSeenIntroduce");
          final int _cursorIndexOfSelfIn = CursorUtil.getColumnIndexOrThrow(_cursor, "selfIn");
          final int _cursorIndexOfInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "invite");
          final int _cursorIndexOfEditName = CursorUtil.getColumnIndexOrThrow(_cursor, "editName");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfMute = CursorUtil.getColumnIndexOrThrow(_cursor, "mute");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final GroupBean _result;
          // Only the first row is mapped. If several rows share the groupId, the rest are ignored.
          // With no rows the LiveData emits null.
          if(_cursor.moveToFirst()) {
            _result = new GroupBean();
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            }
            _result.setGroupId(_tmpGroupId);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            _result.setGroupName(_tmpGroupName);
            final int _tmpGroupMemberCount;
            // The three int columns are read with getInt and no isNull check, unlike the String
            // columns, which map SQL NULL to a null field.
            _tmpGroupMemberCount = _cursor.getInt(_cursorIndexOfGroupMemberCount);
            _result.setGroupMemberCount(_tmpGroupMemberCount);
            final String _tmpIntroduce;
            if (_cursor.isNull(_cursorIndexOfIntroduce)) {
              _tmpIntroduce = null;
            } else {
              _tmpIntroduce = _cursor.getString(_cursorIndexOfIntroduce);
            }
            _result.setIntroduce(_tmpIntroduce);
            final String _tmpIntroduceTime;
            if (_cursor.isNull(_cursorIndexOfIntroduceTime)) {
              _tmpIntroduceTime = null;
            } else {
              _tmpIntroduceTime = _cursor.getString(_cursorIndexOfIntroduceTime);
            }
            _result.setIntroduceTime(_tmpIntroduceTime);
            final int _tmpHasSeenIntroduce;
            _tmpHasSeenIntroduce = _cursor.getInt(_cursorIndexOfHasSeenIntroduce);
            _result.setHasSeenIntroduce(_tmpHasSeenIntroduce);
            final String _tmpSelfIn;
            if (_cursor.isNull(_cursorIndexOfSelfIn)) {
              _tmpSelfIn = null;
            } else {
              _tmpSelfIn = _cursor.getString(_cursorIndexOfSelfIn);
            }
            _result.setSelfIn(_tmpSelfIn);
            final String _tmpInvite;
            if (_cursor.isNull(_cursorIndexOfInvite)) {
              _tmpInvite = null;
            } else {
              _tmpInvite = _cursor.getString(_cursorIndexOfInvite);
            }
            _result.setInvite(_tmpInvite);
            final String _tmpEditName;
            if (_cursor.isNull(_cursorIndexOfEditName)) {
              _tmpEditName = null;
            } else {
              _tmpEditName = _cursor.getString(_cursorIndexOfEditName);
            }
            _result.setEditName(_tmpEditName);
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            _result.setTotal(_tmpTotal);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _result.setUrl(_tmpUrl);
            final String _tmpMute;
            if (_cursor.isNull(_cursorIndexOfMute)) {
              _tmpMute = null;
            } else {
              _tmpMute = _cursor.getString(_cursorIndexOfMute);
            }
            _result.setMute(_tmpMute);
            final String _tmpRole;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmpRole = null;
            } else {
              _tmpRole = _cursor.getString(_cursorIndexOfRole);
            }
            _result.setRole(_tmpRole);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor after each evaluation, including when mapping throws, because the
          // Callable may run many times over the LiveData's life.
          _cursor.close();
        }
      }

      // The pooled query must stay bound for as long as the LiveData can re-query. It is therefore
      // returned to the pool only when this Callable is garbage-collected, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the same query as getGroupInfo but on the calling thread, blocking until the row is read.
   * It returns null when no row matches.
   */
  @Override
  public GroupBean getGroupInfoSync(final String groupId) {
    final String _sql = "SELECT * from `group` where groupId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    // Checked after binding and before touching the database, so a blocking read inside a
    // suspending transaction context fails before any query runs.
    db.assertNotSuspendingTransaction();
    // The false argument leaves the cursor uncopied, and null means the query has no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfGroupMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMemberCount");
      final int _cursorIndexOfIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "introduce");
      final int _cursorIndexOfIntroduceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "introduceTime");
      final int _cursorIndexOfHasSeenIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSeenIntroduce");
      final int _cursorIndexOfSelfIn = CursorUtil.getColumnIndexOrThrow(_cursor, "selfIn");
      final int _cursorIndexOfInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "invite");
      final int _cursorIndexOfEditName = CursorUtil.getColumnIndexOrThrow(_cursor, "editName");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfMute = CursorUtil.getColumnIndexOrThrow(_cursor, "mute");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final GroupBean _result;
      // Mapping works as in getGroupInfo: named column lookups, only the first row, String columns
      // nullable, and int columns read directly.
      if(_cursor.moveToFirst()) {
        _result = new GroupBean();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        _result.setGroupId(_tmpGroupId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _result.setGroupName(_tmpGroupName);
        final int _tmpGroupMemberCount;
        _tmpGroupMemberCount = _cursor.getInt(_cursorIndexOfGroupMemberCount);
        _result.setGroupMemberCount(_tmpGroupMemberCount);
        final String _tmpIntroduce;
        if (_cursor.isNull(_cursorIndexOfIntroduce)) {
          _tmpIntroduce = null;
        } else {
          _tmpIntroduce = _cursor.getString(_cursorIndexOfIntroduce);
        }
        _result.setIntroduce(_tmpIntroduce);
        final String _tmpIntroduceTime;
        if (_cursor.isNull(_cursorIndexOfIntroduceTime)) {
          _tmpIntroduceTime = null;
        } else {
          _tmpIntroduceTime = _cursor.getString(_cursorIndexOfIntroduceTime);
        }
        _result.setIntroduceTime(_tmpIntroduceTime);
        final int _tmpHasSeenIntroduce;
        _tmpHasSeenIntroduce = _cursor.getInt(_cursorIndexOfHasSeenIntroduce);
        _result.setHasSeenIntroduce(_tmpHasSeenIntroduce);
        final String _tmpSelfIn;
        if (_cursor.isNull(_cursorIndexOfSelfIn)) {
          _tmpSelfIn = null;
        } else {
          _tmpSelfIn = _cursor.getString(_cursorIndexOfSelfIn);
        }
        _result.setSelfIn(_tmpSelfIn);
        final String _tmpInvite;
        if (_cursor.isNull(_cursorIndexOfInvite)) {
          _tmpInvite = null;
        } else {
          _tmpInvite = _cursor.getString(_cursorIndexOfInvite);
        }
        _result.setInvite(_tmpInvite);
        final String _tmpEditName;
        if (_cursor.isNull(_cursorIndexOfEditName)) {
          _tmpEditName = null;
        } else {
          _tmpEditName = _cursor.getString(_cursorIndexOfEditName);
        }
        _result.setEditName(_tmpEditName);
        final int _tmpTotal;
        _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
        _result.setTotal(_tmpTotal);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpMute;
        if (_cursor.isNull(_cursorIndexOfMute)) {
          _tmpMute = null;
        } else {
          _tmpMute = _cursor.getString(_cursorIndexOfMute);
        }
        _result.setMute(_tmpMute);
        final String _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(_cursorIndexOfRole);
        }
        _result.setRole(_tmpRole);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to the pool right after this single use. That is the difference from
      // the LiveData variant, which keeps it until its Callable is collected.
      _statement.release();
    }
  }

  /**
   * Empty because every GroupBean column here is bound and read directly as String or int, so no
   * type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
