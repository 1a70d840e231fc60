/*
 * Maps rows of t_following_list to and from entity objects through Room. Three adapters built in
 * the constructor over the shared RoomDatabase hold the insert, delete and update statements, and
 * every write method wraps one adapter call in its own transaction. Rows are matched on the pair
 * uid and userId. Reads come in three forms: a LiveData list that reruns when the table changes, a
 * blocking list read on the calling thread, and a blocking single-row lookup that returns null
 * when nothing matches.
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

import com.evtemex.happysex.db.entity.FollowingItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class FollowingDao_Impl implements FollowingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FollowingItemEntity> __insertionAdapterOfFollowingItemEntity;

  private final EntityDeletionOrUpdateAdapter<FollowingItemEntity> __deletionAdapterOfFollowingItemEntity;

  /**
   * Same base type as the delete adapter, but its statement is an UPDATE. handle runs it once for
   * the given entity.
   */
  private final EntityDeletionOrUpdateAdapter<FollowingItemEntity> __updateAdapterOfFollowingItemEntity;

  public FollowingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFollowingItemEntity = new EntityInsertionAdapter<FollowingItemEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets save overwrite a conflicting row rather than throw. The column order
        // here fixes the bind positions 1 to 11 used below.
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
        if (value.nickname == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.nickname);
        }
        if (value.gender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gender);
        }
        // birthday and logTime are primitive longs, so they always bind a number and are never
        // written as NULL from here.
        stmt.bindLong(5, value.birthday);
        // bodyHeight is nullable, so a missing height is stored as NULL rather than 0, and the
        // readers below turn that back into null.
        if (value.bodyHeight == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.bodyHeight);
        }
        if (value.headImg == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.headImg);
        }
        if (value.tags == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.tags);
        }
        if (value.signText == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.signText);
        }
        if (value.location == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.location);
        }
        stmt.bindLong(11, value.logTime);
      }
    };
    this.__deletionAdapterOfFollowingItemEntity = new EntityDeletionOrUpdateAdapter<FollowingItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Only uid and userId are bound, so delete needs just those two fields set on the entity
        // and ignores the rest.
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
    this.__updateAdapterOfFollowingItemEntity = new EntityDeletionOrUpdateAdapter<FollowingItemEntity>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites every column, and WHERE finds the row by uid and userId. Positions 12 and
        // 13 reuse the entity's own uid and userId, so update can change the other fields but
        // cannot move a row to new keys. With uid "a" and userId "b" it runs SET uid='a',
        // userId='b' … WHERE uid='a' AND userId='b', and touches nothing if that pair is absent.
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
        if (value.nickname == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.nickname);
        }
        if (value.gender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gender);
        }
        stmt.bindLong(5, value.birthday);
        if (value.bodyHeight == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.bodyHeight);
        }
        if (value.headImg == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.headImg);
        }
        if (value.tags == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.tags);
        }
        if (value.signText == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.signText);
        }
        if (value.location == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.location);
        }
        stmt.bindLong(11, value.logTime);
        // Positions 12 and 13 feed the WHERE clause and bind the same values as positions 1 and 2.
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

  @Override
  public void save(final FollowingItemEntity itemEntity) {
    // Room throws here if called from within a suspending transaction; the same check opens every
    // write and blocking read in this class.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFollowingItemEntity.insert(itemEntity);
      // When insert throws, this line is skipped and endTransaction in finally rolls the write
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final FollowingItemEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    // The varargs save shares the insert adapter with the single-entity overload. Its whole array
    // is one transaction, so a failure partway through keeps none of that call's rows.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFollowingItemEntity.insert(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FollowingItemEntity itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFollowingItemEntity.handle(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FollowingItemEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity inside this one transaction. Entities with
      // no matching row simply affect nothing.
      __deletionAdapterOfFollowingItemEntity.handleMultiple(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FollowingItemEntity itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row whose uid and userId match nothing is left as it is, and no row is inserted in its
      // place.
      __updateAdapterOfFollowingItemEntity.handle(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<FollowingItemEntity>> loadFollowingItemEntityList(final String uid) {
    // There is no ORDER BY, so rows arrive in whatever order SQLite returns them. A null uid binds
    // NULL and yields an empty list.
    final String _sql = "select * from t_following_list where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    // While the LiveData is observed, Room reruns the callable on a background executor whenever
    // t_following_list changes, reusing this same bound statement each time.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_following_list"}, false, new Callable<List<FollowingItemEntity>>() {
      @Override
      public List<FollowingItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name rather than position. getColumnIndexOrThrow throws if the
          // result lacks one of them.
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
          final List<FollowingItemEntity> _result = new ArrayList<FollowingItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FollowingItemEntity _item;
            _item = new FollowingItemEntity();
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.gender = _cursor.getString(_cursorIndexOfGender);
            _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            // Cursor.getInt gives 0 for a NULL cell, so this check is what keeps an unknown height
            // apart from a height of 0.
            if (_cursor.isNull(_cursorIndexOfBodyHeight)) {
              _item.bodyHeight = null;
            } else {
              _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
            }
            _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
            _item.tags = _cursor.getString(_cursorIndexOfTags);
            _item.signText = _cursor.getString(_cursorIndexOfSignText);
            _item.location = _cursor.getString(_cursorIndexOfLocation);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only on garbage collection, because each rerun of call binds nothing new and
      // needs this statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same query as the LiveData variant, but it runs once, synchronously, on the calling thread.
   * Room's main-thread query check applies unless the database allows such queries.
   */
  @Override
  public List<FollowingItemEntity> getFollowingItemEntityList(final String uid) {
    final String _sql = "select * from t_following_list where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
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
      final List<FollowingItemEntity> _result = new ArrayList<FollowingItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FollowingItemEntity _item;
        _item = new FollowingItemEntity();
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.gender = _cursor.getString(_cursorIndexOfGender);
        _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        if (_cursor.isNull(_cursorIndexOfBodyHeight)) {
          _item.bodyHeight = null;
        } else {
          _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
        }
        _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
        _item.tags = _cursor.getString(_cursorIndexOfTags);
        _item.signText = _cursor.getString(_cursorIndexOfSignText);
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement serves this one query, so it goes back to Room's pool with the cursor close,
      // whether or not reading threw.
      _statement.release();
    }
  }

  @Override
  public FollowingItemEntity getFollowingItemEntity(final String uid, final String userId) {
    // If either uid or userId is null, its `= ?` test never matches, so the method returns null.
    final String _sql = "select * from t_following_list where uid = ? and userId = ?";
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
      // Only the first row is read, so any further rows with this uid and userId are ignored. An
      // empty cursor gives null.
      if(_cursor.moveToFirst()) {
        _result = new FollowingItemEntity();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.gender = _cursor.getString(_cursorIndexOfGender);
        _result.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        if (_cursor.isNull(_cursorIndexOfBodyHeight)) {
          _result.bodyHeight = null;
        } else {
          _result.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
        }
        _result.headImg = _cursor.getString(_cursorIndexOfHeadImg);
        _result.tags = _cursor.getString(_cursorIndexOfTags);
        _result.signText = _cursor.getString(_cursorIndexOfSignText);
        _result.location = _cursor.getString(_cursorIndexOfLocation);
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
