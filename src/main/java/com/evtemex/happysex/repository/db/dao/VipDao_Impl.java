/*
 * Stores and reads VIP records keyed by userId in the t_vip table through Room. The constructor
 * builds an insert adapter and an update adapter that bind the same six columns in the same order.
 * save and update run those adapters inside a transaction on the calling thread. loadVipEntity and
 * getVipEntity run one shared query, as an observable LiveData and as a one-off blocking read, and
 * both map only the first matching row or return null. The vip flag is stored as the integer 1 or
 * 0 and read back as true for any non-zero value.
 */
package com.evtemex.happysex.repository.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtemex.happysex.repository.db.entity.VipEntity;

import java.util.concurrent.Callable;

public final class VipDao_Impl implements VipDao {
  /**
   * The database whose transactions, query execution and invalidation tracker every method in this
   * class relies on.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VipEntity> __insertionAdapterOfVipEntity;

  private final EntityDeletionOrUpdateAdapter<VipEntity> __updateAdapterOfVipEntity;

  public VipDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVipEntity = new EntityInsertionAdapter<VipEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite deletes any existing row that conflicts on a unique or
        // primary-key constraint before inserting, so save can also overwrite an existing record.
        return "INSERT OR REPLACE INTO `t_vip` (`userId`,`startTime`,`endTime`,`updateTime`,`vip`,`logTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VipEntity value) {
        // Placeholders 1 to 6 follow the column list above, and a null userId is bound as SQL NULL
        // instead of a string.
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        stmt.bindLong(2, value.getStartTime());
        stmt.bindLong(3, value.getEndTime());
        stmt.bindLong(4, value.getUpdateTime());
        final int _tmp;
        // The boolean is written as 1 for true and 0 for false, and the read paths below turn any
        // non-zero value back into true.
        _tmp = value.getVip() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getLogTime());
      }
    };
    this.__updateAdapterOfVipEntity = new EntityDeletionOrUpdateAdapter<VipEntity>(__db) {
      @Override
      public String createQuery() {
        // userId is both assigned and used as the WHERE key, and both values come from the same
        // entity, so a row is matched by the entity's own userId. OR REPLACE removes another row
        // if the new values collide with it on a unique constraint.
        return "UPDATE OR REPLACE `t_vip` SET `userId` = ?,`startTime` = ?,`endTime` = ?,`updateTime` = ?,`vip` = ?,`logTime` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VipEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        stmt.bindLong(2, value.getStartTime());
        stmt.bindLong(3, value.getEndTime());
        stmt.bindLong(4, value.getUpdateTime());
        final int _tmp;
        _tmp = value.getVip() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getLogTime());
        // Placeholder 7 feeds the WHERE clause. If userId is null, the comparison `userId = NULL`
        // is never true in SQL, so the update matches no row.
        if (value.userId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.userId);
        }
      }
    };
  }

  @Override
  public void save(final VipEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVipEntity.insert(entity);
      // If insert throws, this line is skipped and endTransaction rolls the write back. Only a
      // normal return commits.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final VipEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so updating a userId that has no row
      // finishes silently with no change.
      __updateAdapterOfVipEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<VipEntity> loadVipEntity(final String userId) {
    final String _sql = "select `t_vip`.`userId` AS `userId`, `t_vip`.`startTime` AS `startTime`, `t_vip`.`endTime` AS `endTime`, `t_vip`.`updateTime` AS `updateTime`, `t_vip`.`vip` AS `vip`, `t_vip`.`logTime` AS `logTime` from t_vip where userId = ?";
    // Takes a query object with one bind slot. That object must be released exactly once, in
    // finalize for the LiveData path and in finally for the blocking path.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The callable runs off the calling thread while the LiveData is active. It runs again each
    // time t_vip is invalidated by a write, so observers see a fresh entity or null after every
    // save or update. The false argument marks the query as not transactional.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_vip"}, false, new Callable<VipEntity>() {
      @Override
      public VipEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by the aliases in the SELECT. A missing column throws instead of
          // reading the wrong index.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final VipEntity _result;
          // Only the first row is mapped. An empty result gives null, which observers receive for
          // a userId that has no record.
          if(_cursor.moveToFirst()) {
            _result = new VipEntity();
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
            _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
            _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
            final boolean _tmpVip;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVip);
            _tmpVip = _tmp != 0;
            _result.setVip(_tmpVip);
            _result.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement must stay alive as long as the callable, because the callable re-runs it
        // on every invalidation. It is released only when the callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public VipEntity getVipEntity(final String userId) {
    final String _sql = "select `t_vip`.`userId` AS `userId`, `t_vip`.`startTime` AS `startTime`, `t_vip`.`endTime` AS `endTime`, `t_vip`.`updateTime` AS `updateTime`, `t_vip`.`vip` AS `vip`, `t_vip`.`logTime` AS `logTime` from t_vip where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // This read blocks the calling thread, unlike loadVipEntity.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final VipEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new VipEntity();
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        final boolean _tmpVip;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVip);
        _tmpVip = _tmp != 0;
        _result.setVip(_tmpVip);
        _result.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is used once here, so it is released as soon as the cursor is closed, even
      // when mapping throws.
      _statement.release();
    }
  }
}
