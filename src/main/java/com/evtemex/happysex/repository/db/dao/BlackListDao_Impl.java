/*
 * Persists blocked-user records in the t_black_items table of a Room database and reads them back,
 * either once or as a LiveData list that refreshes after writes. The constructor builds three
 * statement adapters over the shared database handle: one inserts, one deletes and one updates.
 * Each write method wraps its adapter call in a transaction that commits only if the call returns
 * normally. Deletes, updates and single lookups all match rows on the pair uid and userId, while
 * the list query filters on uid alone and sorts by logTime, largest first.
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

import com.evtemex.happysex.repository.db.entity.BlackListItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BlackListDao_Impl implements BlackListDao {
  // Database handle shared by all three adapters and both queries; the transactions and the
  // invalidation tracker behind the LiveData both come from it.
  private final RoomDatabase __db;

  // Insert statement that replaces any existing row colliding on a uniqueness constraint, so
  // saving an already stored record overwrites its nickname, avatar and logTime instead of
  // failing.
  private final EntityInsertionAdapter<BlackListItemEntity> __insertionAdapterOfBlackListItemEntity;

  private final EntityDeletionOrUpdateAdapter<BlackListItemEntity> __deletionAdapterOfBlackListItemEntity;

  private final EntityDeletionOrUpdateAdapter<BlackListItemEntity> __updateAdapterOfBlackListItemEntity;

  public BlackListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlackListItemEntity = new EntityInsertionAdapter<BlackListItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_black_items` (`uid`,`userId`,`nickname`,`avatar`,`logTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlackListItemEntity value) {
        // String fields bind NULL when the field is null because bindString does not accept null;
        // logTime is a primitive long and is always bound directly.
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.getNickname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickname());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatar());
        }
        stmt.bindLong(5, value.getLogTime());
      }
    };
    this.__deletionAdapterOfBlackListItemEntity = new EntityDeletionOrUpdateAdapter<BlackListItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on both uid and userId; if either field is null it binds NULL, and
        // because `= NULL` is never true in SQL, no row is deleted.
        return "DELETE FROM `t_black_items` WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlackListItemEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
      }
    };
    this.__updateAdapterOfBlackListItemEntity = new EntityDeletionOrUpdateAdapter<BlackListItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_black_items` SET `uid` = ?,`userId` = ?,`nickname` = ?,`avatar` = ?,`logTime` = ? WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlackListItemEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.getNickname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickname());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatar());
        }
        stmt.bindLong(5, value.getLogTime());
        // Parameters 6 and 7 repeat the key from the same entity for the WHERE clause, so the key
        // columns are set to their own values: uid "a" with userId "b" rewrites only the row where
        // uid = "a" and userId = "b", and updates nothing if no such row exists.
        if (value.uid == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.userId);
        }
      }
    };
  }

  @Override
  public void saveBlackListItemEntity(final BlackListItemEntity itemEntity) {
    // Checks that the call is not made inside a suspending transaction, then opens its own
    // transaction; if the insert throws, setTransactionSuccessful is skipped and endTransaction in
    // finally rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlackListItemEntity.insert(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveBlackListItemEntity(final BlackListItemEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are inserted inside one transaction, so a failure partway through leaves none
      // of them written.
      __insertionAdapterOfBlackListItemEntity.insert(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BlackListItemEntity itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row matching this entity's key; a missing row is not treated as an error.
      __deletionAdapterOfBlackListItemEntity.handle(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BlackListItemEntity itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rewrites the row matching this entity's key; with no match, nothing changes and nothing is
      // inserted.
      __updateAdapterOfBlackListItemEntity.handle(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<BlackListItemEntity>> loadBlackListItemEntities(final String uid) {
    // Returns every row with the given uid, sorted so that the largest logTime comes first:
    // logTimes 5, 9 and 7 come out as 9, 7, 5.
    final String _sql = "select `t_black_items`.`uid` AS `uid`, `t_black_items`.`userId` AS `userId`, `t_black_items`.`nickname` AS `nickname`, `t_black_items`.`avatar` AS `avatar`, `t_black_items`.`logTime` AS `logTime` from t_black_items where uid = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The statement is bound once here and reused on every re-run; the tracker re-runs the
    // callable whenever t_black_items is written, and false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_black_items"}, false, new Callable<List<BlackListItemEntity>>() {
      @Override
      public List<BlackListItemEntity> call() throws Exception {
        // Each run opens a fresh cursor and closes it in finally, but leaves the shared statement
        // open for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // The list is sized to the row count; no matching rows gives an empty list, not null.
          final List<BlackListItemEntity> _result = new ArrayList<BlackListItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BlackListItemEntity _item;
            _item = new BlackListItemEntity();
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            _item.uid = _tmpUid;
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.userId = _tmpUserId;
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            _item.setNickname(_tmpNickname);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            _item.setAvatar(_tmpAvatar);
            final long _tmpLogTime;
            _tmpLogTime = _cursor.getLong(_cursorIndexOfLogTime);
            _item.setLogTime(_tmpLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable itself is finalized, because every
        // refresh still needs it bound.
        _statement.release();
      }
    });
  }

  @Override
  public BlackListItemEntity getBlackListItemEntity(final String uid, final String userId) {
    final String _sql = "select `t_black_items`.`uid` AS `uid`, `t_black_items`.`userId` AS `userId`, `t_black_items`.`nickname` AS `nickname`, `t_black_items`.`avatar` AS `avatar`, `t_black_items`.`logTime` AS `logTime` from t_black_items where uid = ? and userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the caller's thread and returns a snapshot, with no later refresh.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final BlackListItemEntity _result;
      // Only the first row is read, which is enough because uid and userId together pick the row;
      // no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new BlackListItemEntity();
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        _result.uid = _tmpUid;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.userId = _tmpUserId;
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        _result.setNickname(_tmpNickname);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _result.setAvatar(_tmpAvatar);
        final long _tmpLogTime;
        _tmpLogTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.setLogTime(_tmpLogTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the statement is released, so the statement is only given back
      // once nothing still reads through it.
      _statement.release();
    }
  }
}
