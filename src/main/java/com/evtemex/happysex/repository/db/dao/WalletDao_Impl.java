/*
 * Stores and reads wallet balances keyed by userId in the t_wallet table through Room, following
 * the same pattern as the VIP table. The constructor prepares insert-or-replace and update
 * adapters that bind userId, three amount columns and two timestamps in a fixed order. save and
 * update apply them inside a transaction. loadWalletEntity returns a LiveData that re-queries
 * whenever t_wallet changes, while getWalletEntity performs the same lookup once on the calling
 * thread. Both reads return null when no row matches.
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

import com.evtemex.happysex.repository.db.entity.WalletEntity;

import java.util.concurrent.Callable;

public final class WalletDao_Impl implements WalletDao {
  /**
   * The shared database that supplies transactions, cursors and table invalidation for every
   * method here.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WalletEntity> __insertionAdapterOfWalletEntity;

  private final EntityDeletionOrUpdateAdapter<WalletEntity> __updateAdapterOfWalletEntity;

  public WalletDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWalletEntity = new EntityInsertionAdapter<WalletEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes save overwrite a row that conflicts on a unique or primary-key
        // constraint, for example an existing row for the same userId if that column is the key.
        return "INSERT OR REPLACE INTO `t_wallet` (`userId`,`sysVal`,`val`,`withdrawVal`,`updateTime`,`logTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WalletEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        // The amounts are bound with bindLong here, but both read paths fetch them with getInt, so
        // they come back as int values.
        stmt.bindLong(2, value.getSysVal());
        stmt.bindLong(3, value.getVal());
        stmt.bindLong(4, value.getWithdrawVal());
        stmt.bindLong(5, value.getUpdateTime());
        stmt.bindLong(6, value.getLogTime());
      }
    };
    this.__updateAdapterOfWalletEntity = new EntityDeletionOrUpdateAdapter<WalletEntity>(__db) {
      @Override
      public String createQuery() {
        // The seventh placeholder repeats the entity's userId for the WHERE clause. A wallet can
        // therefore only be updated in place, never re-keyed through this statement.
        return "UPDATE OR REPLACE `t_wallet` SET `userId` = ?,`sysVal` = ?,`val` = ?,`withdrawVal` = ?,`updateTime` = ?,`logTime` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WalletEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        stmt.bindLong(2, value.getSysVal());
        stmt.bindLong(3, value.getVal());
        stmt.bindLong(4, value.getWithdrawVal());
        stmt.bindLong(5, value.getUpdateTime());
        stmt.bindLong(6, value.getLogTime());
        // With a null userId, the WHERE comparison against NULL matches nothing, so the update is
        // a no-op.
        if (value.userId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.userId);
        }
      }
    };
  }

  @Override
  public void save(final WalletEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWalletEntity.insert(entity);
      // Commits only if insert returned normally. An exception leaves the flag unset, and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final WalletEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows changed, but that count is ignored, so a missing wallet row
      // is not signalled to the caller.
      __updateAdapterOfWalletEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<WalletEntity> loadWalletEntity(final String userId) {
    final String _sql = "select `t_wallet`.`userId` AS `userId`, `t_wallet`.`sysVal` AS `sysVal`, `t_wallet`.`val` AS `val`, `t_wallet`.`withdrawVal` AS `withdrawVal`, `t_wallet`.`updateTime` AS `updateTime`, `t_wallet`.`logTime` AS `logTime` from t_wallet where userId = ?";
    // This query object holds one bind slot for userId and is reused by every re-run of the
    // LiveData callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Registers t_wallet with the invalidation tracker. Any committed write to that table,
    // including save and update above, makes active observers re-run the callable on a background
    // executor.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_wallet"}, false, new Callable<WalletEntity>() {
      @Override
      public WalletEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfSysVal = CursorUtil.getColumnIndexOrThrow(_cursor, "sysVal");
          final int _cursorIndexOfVal = CursorUtil.getColumnIndexOrThrow(_cursor, "val");
          final int _cursorIndexOfWithdrawVal = CursorUtil.getColumnIndexOrThrow(_cursor, "withdrawVal");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final WalletEntity _result;
          // The first matching row is mapped field by field. An empty cursor yields null, which is
          // delivered to observers as the current value.
          if(_cursor.moveToFirst()) {
            _result = new WalletEntity();
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.setSysVal(_cursor.getInt(_cursorIndexOfSysVal));
            _result.setVal(_cursor.getInt(_cursorIndexOfVal));
            _result.setWithdrawVal(_cursor.getInt(_cursorIndexOfWithdrawVal));
            _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
            _result.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement is kept for later re-runs and
          // released in finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public WalletEntity getWalletEntity(final String userId) {
    final String _sql = "select `t_wallet`.`userId` AS `userId`, `t_wallet`.`sysVal` AS `sysVal`, `t_wallet`.`val` AS `val`, `t_wallet`.`withdrawVal` AS `withdrawVal`, `t_wallet`.`updateTime` AS `updateTime`, `t_wallet`.`logTime` AS `logTime` from t_wallet where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // A synchronous read on the caller's thread, unlike the LiveData variant, so the caller must
    // choose a thread where blocking database I/O is acceptable.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSysVal = CursorUtil.getColumnIndexOrThrow(_cursor, "sysVal");
      final int _cursorIndexOfVal = CursorUtil.getColumnIndexOrThrow(_cursor, "val");
      final int _cursorIndexOfWithdrawVal = CursorUtil.getColumnIndexOrThrow(_cursor, "withdrawVal");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final WalletEntity _result;
      // The column mapping is the same as in the LiveData callable: three amounts via getInt, two
      // timestamps via getLong, and null when nothing matches.
      if(_cursor.moveToFirst()) {
        _result = new WalletEntity();
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.setSysVal(_cursor.getInt(_cursorIndexOfSysVal));
        _result.setVal(_cursor.getInt(_cursorIndexOfVal));
        _result.setWithdrawVal(_cursor.getInt(_cursorIndexOfWithdrawVal));
        _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after use because this path runs the query only once. The release sits in
      // finally so that a column-lookup failure does not leak the statement.
      _statement.release();
    }
  }
}
