/*
 * Stores and reads one membership record per user in t_vip, keyed by userId. The constructor
 * builds an insert adapter and an update adapter against the given database, and save and update
 * each run inside their own transaction. Both readers map the first matching row to a VipEntity,
 * or return null. loadVipEntity observes the table through the invalidation tracker, while
 * getVipEntity runs the query once on the calling thread.
 */
package com.evtemex.happysex.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtemex.happysex.db.entity.VipEntity;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class VipDao_Impl implements VipDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VipEntity> __insertionAdapterOfVipEntity;

  private final EntityDeletionOrUpdateAdapter<VipEntity> __updateAdapterOfVipEntity;

  public VipDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVipEntity = new EntityInsertionAdapter<VipEntity>(__db) {
      @Override
      public String createQuery() {
        // Bind order follows the column list: userId is 1, the three times are 2 to 4, vip is 5
        // and logTime is 6. REPLACE lets a save for an existing userId overwrite that row.
        return "INSERT OR REPLACE INTO `t_vip` (`userId`,`startTime`,`endTime`,`updateTime`,`vip`,`logTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VipEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        stmt.bindLong(2, value.startTime);
        stmt.bindLong(3, value.endTime);
        stmt.bindLong(4, value.updateTime);
        final int _tmp;
        // vip is stored as an integer: 1 for true, 0 for false.
        _tmp = value.vip ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.logTime);
      }
    };
    this.__updateAdapterOfVipEntity = new EntityDeletionOrUpdateAdapter<VipEntity>(__db) {
      @Override
      public String createQuery() {
        // userId is bound twice, once as the new value and once in WHERE, so the statement
        // rewrites the row keyed by the entity's own userId. A null userId matches no row and
        // updates nothing.
        return "UPDATE OR REPLACE `t_vip` SET `userId` = ?,`startTime` = ?,`endTime` = ?,`updateTime` = ?,`vip` = ?,`logTime` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VipEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        stmt.bindLong(2, value.startTime);
        stmt.bindLong(3, value.endTime);
        stmt.bindLong(4, value.updateTime);
        final int _tmp;
        _tmp = value.vip ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.logTime);
        // Position 7 is the WHERE key, so it must carry the same userId as position 1.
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
      __updateAdapterOfVipEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<VipEntity> loadVipEntity(final String userId) {
    final String _sql = "select * from t_vip where userId = ?";
    // Acquires a pooled statement with one argument slot. It stays bound for the whole life of the
    // LiveData, because the callable below may run many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Naming only t_vip means that writes to that table re-run the callable and push a new value;
    // false marks the query as not needing a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_vip"}, false, new Callable<VipEntity>() {
      @Override
      public VipEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so their order in the table does not matter, but a
          // missing column throws.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final VipEntity _result;
          // An empty cursor gives null rather than an empty entity, so observers see null for an
          // unknown user.
          if(_cursor.moveToFirst()) {
            _result = new VipEntity();
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.startTime = _cursor.getLong(_cursorIndexOfStartTime);
            _result.endTime = _cursor.getLong(_cursorIndexOfEndTime);
            _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVip);
            // Any nonzero stored value reads back as true, so 1 gives true and 0 gives false.
            _result.vip = _tmp != 0;
            _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement goes back to the pool only when the callable is collected, since each re-run
      // reuses the same bound argument.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public VipEntity getVipEntity(final String userId) {
    final String _sql = "select * from t_vip where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Guards against running this blocking read inside a suspending transaction.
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
        _result.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _result.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVip);
        _result.vip = _tmp != 0;
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData path, the statement is released right after this single read.
      _statement.release();
    }
  }
}
