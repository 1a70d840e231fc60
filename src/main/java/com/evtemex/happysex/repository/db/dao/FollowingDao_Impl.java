/*
 * Stores and reads rows of the t_following_list table through Room, matching rows by the pair of
 * uid and userId. The constructor builds three reusable statement adapters: insert-or-replace,
 * delete and update-or-replace. Each binds an entity's fields to positional parameters. Every
 * write method wraps one adapter call in its own transaction on the shared RoomDatabase. Reads
 * come in three forms: a LiveData list for one uid that re-runs whenever the table changes, a
 * blocking list for one uid, and a blocking single-row lookup by both keys; each maps cursor
 * columns back onto FollowingItemEntity by column name.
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

import com.evtemex.happysex.repository.db.entity.FollowingItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class FollowingDao_Impl implements FollowingDao {
  /**
   * Database that every adapter and query runs against; the write methods also open their
   * transactions on it, and the LiveData read registers with its invalidation tracker.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FollowingItemEntity> __insertionAdapterOfFollowingItemEntity;

  private final EntityDeletionOrUpdateAdapter<FollowingItemEntity> __deletionAdapterOfFollowingItemEntity;

  private final EntityDeletionOrUpdateAdapter<FollowingItemEntity> __updateAdapterOfFollowingItemEntity;

  public FollowingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Because of INSERT OR REPLACE, a row that conflicts with a uniqueness constraint of the table
    // is replaced by the new values instead of making the insert fail.
    this.__insertionAdapterOfFollowingItemEntity = new EntityInsertionAdapter<FollowingItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_following_list` (`uid`,`userId`,`nickname`,`gender`,`birthday`,`bodyHeight`,`headImg`,`tags`,`signText`,`location`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowingItemEntity value) {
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
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        // Birthday is bound without a null check, so its getter's value always goes in as an
        // integer.
        stmt.bindLong(5, value.getBirthday());
        // Body height may be absent and is stored as SQL NULL; the read paths turn that NULL back
        // into null rather than 0.
        if (value.getBodyHeight() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getBodyHeight());
        }
        if (value.getHeadImg() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHeadImg());
        }
        if (value.getTags() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTags());
        }
        if (value.getSignText() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSignText());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocation());
        }
        stmt.bindLong(11, value.getLogTime());
      }
    };
    // Only the two key fields are bound, so the other fields of the entity play no part in
    // choosing the row. Because `= NULL` is never true in SQL, an entity whose uid or userId is
    // null deletes nothing.
    this.__deletionAdapterOfFollowingItemEntity = new EntityDeletionOrUpdateAdapter<FollowingItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_following_list` WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowingItemEntity value) {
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
    // The row is located by the entity's own uid and userId, which are bound again at positions 12
    // and 13 for the WHERE clause. The SET part writes those same key values back, so the keys of
    // the matched row stay unchanged. With OR REPLACE, a uniqueness conflict caused by the new
    // values removes the conflicting row instead of failing.
    this.__updateAdapterOfFollowingItemEntity = new EntityDeletionOrUpdateAdapter<FollowingItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_following_list` SET `uid` = ?,`userId` = ?,`nickname` = ?,`gender` = ?,`birthday` = ?,`bodyHeight` = ?,`headImg` = ?,`tags` = ?,`signText` = ?,`location` = ?,`logTime` = ? WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowingItemEntity value) {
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
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        stmt.bindLong(5, value.getBirthday());
        if (value.getBodyHeight() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getBodyHeight());
        }
        if (value.getHeadImg() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHeadImg());
        }
        if (value.getTags() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTags());
        }
        if (value.getSignText() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSignText());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocation());
        }
        stmt.bindLong(11, value.getLogTime());
        // Positions 12 and 13 repeat the keys for the WHERE clause; they must stay in step with
        // positions 1 and 2.
        if (value.uid == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.userId);
        }
      }
    };
  }

  /**
   * Fails fast if the caller is inside a suspending transaction on this thread. If the insert
   * throws, setTransactionSuccessful is skipped and endTransaction rolls the write back.
   */
  @Override
  public void save(final FollowingItemEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFollowingItemEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final FollowingItemEntity... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFollowingItemEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose uid and userId both equal the entity's; when no row matches, nothing
   * changes and no error is raised.
   */
  @Override
  public void delete(final FollowingItemEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFollowingItemEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each item gets its own delete statement, but all of them share one transaction and commit or
   * roll back together.
   */
  @Override
  public void delete(final FollowingItemEntity... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFollowingItemEntity.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The count of changed rows returned by handle is discarded, so updating an entity that has no
   * stored row silently does nothing.
   */
  @Override
  public void update(final FollowingItemEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFollowingItemEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<FollowingItemEntity>> loadFollowingItemEntityList(final String uid) {
    final String _sql = "select `t_following_list`.`uid` AS `uid`, `t_following_list`.`userId` AS `userId`, `t_following_list`.`nickname` AS `nickname`, `t_following_list`.`gender` AS `gender`, `t_following_list`.`birthday` AS `birthday`, `t_following_list`.`bodyHeight` AS `bodyHeight`, `t_following_list`.`headImg` AS `headImg`, `t_following_list`.`tags` AS `tags`, `t_following_list`.`signText` AS `signText`, `t_following_list`.`location` AS `location`, `t_following_list`.`logTime` AS `logTime` from t_following_list where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_following_list"}, false, new Callable<List<FollowingItemEntity>>() {
      @Override
      public List<FollowingItemEntity> call() throws Exception {
        // Queries without a cancellation signal and without copying the cursor into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name on every run, so they match the aliases in the
          // SELECT. getColumnIndexOrThrow throws if an alias is removed from the query.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
          final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // The result list is sized from the cursor's row count, so it never grows while the rows
          // are added.
          final List<FollowingItemEntity> _result = new ArrayList<FollowingItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FollowingItemEntity _item;
            _item = new FollowingItemEntity();
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.setNickname(_cursor.getString(_cursorIndexOfNickname));
            _item.setGender(_cursor.getString(_cursorIndexOfGender));
            _item.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
            // getInt alone cannot signal SQL NULL, so the isNull check keeps a missing body height
            // as null instead of a number.
            if (_cursor.isNull(_cursorIndexOfBodyHeight)) {
              _item.setBodyHeight(null);
            } else {
              _item.setBodyHeight(_cursor.getInt(_cursorIndexOfBodyHeight));
            }
            _item.setHeadImg(_cursor.getString(_cursorIndexOfHeadImg));
            _item.setTags(_cursor.getString(_cursorIndexOfTags));
            _item.setSignText(_cursor.getString(_cursorIndexOfSignText));
            _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
            _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement stays alive because the next
          // invalidation reuses it.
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
  public List<FollowingItemEntity> getFollowingItemEntityList(final String uid) {
    final String _sql = "select `t_following_list`.`uid` AS `uid`, `t_following_list`.`userId` AS `userId`, `t_following_list`.`nickname` AS `nickname`, `t_following_list`.`gender` AS `gender`, `t_following_list`.`birthday` AS `birthday`, `t_following_list`.`bodyHeight` AS `bodyHeight`, `t_following_list`.`headImg` AS `headImg`, `t_following_list`.`tags` AS `tags`, `t_following_list`.`signText` AS `signText`, `t_following_list`.`location` AS `location`, `t_following_list`.`logTime` AS `logTime` from t_following_list where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    // Checked after binding but before the query runs, so a call from inside a suspending
    // transaction fails without touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
      final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      // Capacity comes from the cursor's row count, so the list holds exactly the matched rows
      // without resizing.
      final List<FollowingItemEntity> _result = new ArrayList<FollowingItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FollowingItemEntity _item;
        _item = new FollowingItemEntity();
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.setNickname(_cursor.getString(_cursorIndexOfNickname));
        _item.setGender(_cursor.getString(_cursorIndexOfGender));
        _item.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
        // A NULL body height is kept as null rather than read through getInt.
        if (_cursor.isNull(_cursorIndexOfBodyHeight)) {
          _item.setBodyHeight(null);
        } else {
          _item.setBodyHeight(_cursor.getInt(_cursorIndexOfBodyHeight));
        }
        _item.setHeadImg(_cursor.getString(_cursorIndexOfHeadImg));
        _item.setTags(_cursor.getString(_cursorIndexOfTags));
        _item.setSignText(_cursor.getString(_cursorIndexOfSignText));
        _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData path, the statement is used only once here, so it is released back to
      // the pool in the same finally block that closes the cursor.
      _statement.release();
    }
  }

  @Override
  public FollowingItemEntity getFollowingItemEntity(final String uid, final String userId) {
    final String _sql = "select `t_following_list`.`uid` AS `uid`, `t_following_list`.`userId` AS `userId`, `t_following_list`.`nickname` AS `nickname`, `t_following_list`.`gender` AS `gender`, `t_following_list`.`birthday` AS `birthday`, `t_following_list`.`bodyHeight` AS `bodyHeight`, `t_following_list`.`headImg` AS `headImg`, `t_following_list`.`tags` AS `tags`, `t_following_list`.`signText` AS `signText`, `t_following_list`.`location` AS `location`, `t_following_list`.`logTime` AS `logTime` from t_following_list where uid = ? and userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    if (userId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
      final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final FollowingItemEntity _result;
      // Only the first row is read; if several rows share the key pair, the others are ignored.
      if(_cursor.moveToFirst()) {
        _result = new FollowingItemEntity();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.setNickname(_cursor.getString(_cursorIndexOfNickname));
        _result.setGender(_cursor.getString(_cursorIndexOfGender));
        _result.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
        // Body height keeps the same NULL-to-null mapping as the list reads.
        if (_cursor.isNull(_cursorIndexOfBodyHeight)) {
          _result.setBodyHeight(null);
        } else {
          _result.setBodyHeight(_cursor.getInt(_cursorIndexOfBodyHeight));
        }
        _result.setHeadImg(_cursor.getString(_cursorIndexOfHeadImg));
        _result.setTags(_cursor.getString(_cursorIndexOfTags));
        _result.setSignText(_cursor.getString(_cursorIndexOfSignText));
        _result.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _result.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
      } else {
        // Returns null instead of throwing when no row has this uid and userId.
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled statement are released even when mapping a column throws.
      _cursor.close();
      _statement.release();
    }
  }
}
