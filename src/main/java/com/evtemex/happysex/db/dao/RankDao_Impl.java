/*
 * Room data access for two ranking tables, RankRichEntity and RankCharmEntity, which share the
 * same ten columns and are keyed in their DELETE and UPDATE statements by userId. The constructor
 * builds six statement adapters, one insert, one delete and one update per table, over the shared
 * database handle. Each write method runs a single adapter call inside a database transaction.
 * Reads come in two forms per table: a blocking list query, and a LiveData whose query Room runs
 * again whenever its table is written.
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

import com.evtemex.happysex.db.entity.RankCharmEntity;
import com.evtemex.happysex.db.entity.RankRichEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RankDao_Impl implements RankDao {
  /**
   * Shared by every adapter, write transaction and query, and the source of the invalidation
   * tracker behind the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so a row that collides on a unique key is swapped for the new one
   * instead of failing the save.
   */
  private final EntityInsertionAdapter<RankRichEntity> __insertionAdapterOfRankRichEntity;

  private final EntityInsertionAdapter<RankCharmEntity> __insertionAdapterOfRankCharmEntity;

  /**
   * Matches rows by userId alone, so the other fields of the entity passed in have no effect on
   * what is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<RankRichEntity> __deletionAdapterOfRankRichEntity;

  private final EntityDeletionOrUpdateAdapter<RankCharmEntity> __deletionAdapterOfRankCharmEntity;

  /**
   * Rewrites every column of the row whose userId matches the entity's userId.
   */
  private final EntityDeletionOrUpdateAdapter<RankRichEntity> __updateAdapterOfRankRichEntity;

  private final EntityDeletionOrUpdateAdapter<RankCharmEntity> __updateAdapterOfRankCharmEntity;

  /**
   * Each adapter pairs a SQL string with a bind method that fills its placeholders by 1-based
   * position. The order of the bind calls must match the column order in createQuery, or values
   * land in the wrong columns.
   */
  public RankDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRankRichEntity = new EntityInsertionAdapter<RankRichEntity>(__db) {
      @Override
      public String createQuery() {
        // There are ten placeholders, bound in this column order, from position 1 for userId to
        // position 10 for logTime.
        return "INSERT OR REPLACE INTO `RankRichEntity` (`userId`,`rankIndex`,`nickname`,`gender`,`avatar`,`bodyHeight`,`birthday`,`vip`,`upOrDown`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RankRichEntity value) {
        // Object fields are null-checked so that a null reference is stored as SQL NULL rather
        // than passed to bindString.
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        // Numeric fields are bound as 64-bit integers. The read side takes rankIndex and
        // bodyHeight back with getInt.
        stmt.bindLong(2, value.rankIndex);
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
        if (value.avatar == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.avatar);
        }
        stmt.bindLong(6, value.bodyHeight);
        stmt.bindLong(7, value.birthday);
        final int _tmp;
        // SQLite has no boolean type, so vip is stored as an integer: true becomes 1 and false
        // becomes 0. The readers below treat any nonzero value as true.
        _tmp = value.vip ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.upOrDown == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.upOrDown);
        }
        stmt.bindLong(10, value.logTime);
      }
    };
    this.__insertionAdapterOfRankCharmEntity = new EntityInsertionAdapter<RankCharmEntity>(__db) {
      @Override
      public String createQuery() {
        // This has the same column list and binding order as the RankRichEntity insert, but it
        // writes to the RankCharmEntity table.
        return "INSERT OR REPLACE INTO `RankCharmEntity` (`userId`,`rankIndex`,`nickname`,`gender`,`avatar`,`bodyHeight`,`birthday`,`vip`,`upOrDown`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RankCharmEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        stmt.bindLong(2, value.rankIndex);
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
        if (value.avatar == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.avatar);
        }
        stmt.bindLong(6, value.bodyHeight);
        stmt.bindLong(7, value.birthday);
        final int _tmp;
        _tmp = value.vip ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.upOrDown == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.upOrDown);
        }
        stmt.bindLong(10, value.logTime);
      }
    };
    this.__deletionAdapterOfRankRichEntity = new EntityDeletionOrUpdateAdapter<RankRichEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound. If userId is null, the condition userId = NULL is never true in
        // SQL, so nothing is deleted.
        return "DELETE FROM `RankRichEntity` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RankRichEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
      }
    };
    this.__deletionAdapterOfRankCharmEntity = new EntityDeletionOrUpdateAdapter<RankCharmEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RankCharmEntity` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RankCharmEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
      }
    };
    this.__updateAdapterOfRankRichEntity = new EntityDeletionOrUpdateAdapter<RankRichEntity>(__db) {
      @Override
      public String createQuery() {
        // There are eleven placeholders: ten for the new values, and the last for the WHERE key.
        // With UPDATE OR REPLACE, a unique-key clash removes the other row instead of aborting the
        // update.
        return "UPDATE OR REPLACE `RankRichEntity` SET `userId` = ?,`rankIndex` = ?,`nickname` = ?,`gender` = ?,`avatar` = ?,`bodyHeight` = ?,`birthday` = ?,`vip` = ?,`upOrDown` = ?,`logTime` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RankRichEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        stmt.bindLong(2, value.rankIndex);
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
        if (value.avatar == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.avatar);
        }
        stmt.bindLong(6, value.bodyHeight);
        stmt.bindLong(7, value.birthday);
        final int _tmp;
        _tmp = value.vip ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.upOrDown == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.upOrDown);
        }
        stmt.bindLong(10, value.logTime);
        // The WHERE key is bound from the same userId as position 1, so the key is rewritten to
        // its own value. A null userId matches no row, and the update changes nothing.
        if (value.userId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.userId);
        }
      }
    };
    this.__updateAdapterOfRankCharmEntity = new EntityDeletionOrUpdateAdapter<RankCharmEntity>(__db) {
      @Override
      public String createQuery() {
        // This mirrors the RankRichEntity update, with the same eleven placeholders, on the
        // RankCharmEntity table.
        return "UPDATE OR REPLACE `RankCharmEntity` SET `userId` = ?,`rankIndex` = ?,`nickname` = ?,`gender` = ?,`avatar` = ?,`bodyHeight` = ?,`birthday` = ?,`vip` = ?,`upOrDown` = ?,`logTime` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RankCharmEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        stmt.bindLong(2, value.rankIndex);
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
        if (value.avatar == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.avatar);
        }
        stmt.bindLong(6, value.bodyHeight);
        stmt.bindLong(7, value.birthday);
        final int _tmp;
        _tmp = value.vip ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.upOrDown == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.upOrDown);
        }
        stmt.bindLong(10, value.logTime);
        if (value.userId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.userId);
        }
      }
    };
  }

  @Override
  public void save(final RankRichEntity itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRankRichEntity.insert(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final RankRichEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRankRichEntity.insert(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final RankCharmEntity itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRankCharmEntity.insert(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final RankCharmEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRankCharmEntity.insert(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RankRichEntity itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRankRichEntity.handle(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RankRichEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRankRichEntity.handleMultiple(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RankCharmEntity itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRankCharmEntity.handle(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RankCharmEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRankCharmEntity.handleMultiple(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RankRichEntity itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRankRichEntity.handle(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RankCharmEntity itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRankCharmEntity.handle(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RankRichEntity>> loadRankRichEntityList() {
    // With no ORDER BY, row order is whatever SQLite returns. Callers that need the ranking order
    // must sort by rankIndex themselves.
    final String _sql = "select * from RankRichEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"RankRichEntity"}, false, new Callable<List<RankRichEntity>>() {
      @Override
      public List<RankRichEntity> call() throws Exception {
        // A fresh cursor is opened for each run and closed in the finally block. The statement
        // itself stays held, because later runs need it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, and the lookup throws if a column is missing.
          // A schema mismatch therefore fails loudly instead of filling in default values.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfRankIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "rankIndex");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfUpOrDown = CursorUtil.getColumnIndexOrThrow(_cursor, "upOrDown");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // The list is sized from the cursor's row count. An empty table yields an empty list,
          // never null.
          final List<RankRichEntity> _result = new ArrayList<RankRichEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RankRichEntity _item;
            _item = new RankRichEntity();
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.rankIndex = _cursor.getInt(_cursorIndexOfRankIndex);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.gender = _cursor.getString(_cursorIndexOfGender);
            _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
            _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVip);
            // Any nonzero stored value reads as true. For example, 1 becomes true and 0 becomes
            // false.
            _item.vip = _tmp != 0;
            _item.upOrDown = _cursor.getString(_cursorIndexOfUpOrDown);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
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
  public List<RankRichEntity> getRankRichEntityList() {
    final String _sql = "select * from RankRichEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRankIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "rankIndex");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfUpOrDown = CursorUtil.getColumnIndexOrThrow(_cursor, "upOrDown");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final List<RankRichEntity> _result = new ArrayList<RankRichEntity>(_cursor.getCount());
      // Each row becomes a new entity. The column mapping, including the vip conversion from
      // integer to boolean, is the same as in loadRankRichEntityList.
      while(_cursor.moveToNext()) {
        final RankRichEntity _item;
        _item = new RankRichEntity();
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.rankIndex = _cursor.getInt(_cursorIndexOfRankIndex);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.gender = _cursor.getString(_cursorIndexOfGender);
        _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
        _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVip);
        _item.vip = _tmp != 0;
        _item.upOrDown = _cursor.getString(_cursorIndexOfUpOrDown);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<RankCharmEntity>> loadRankCharmEntityList() {
    final String _sql = "select * from RankCharmEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"RankCharmEntity"}, false, new Callable<List<RankCharmEntity>>() {
      @Override
      public List<RankCharmEntity> call() throws Exception {
        // The cursor is closed after each run, while the shared statement stays alive until
        // finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfRankIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "rankIndex");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfUpOrDown = CursorUtil.getColumnIndexOrThrow(_cursor, "upOrDown");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final List<RankCharmEntity> _result = new ArrayList<RankCharmEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RankCharmEntity _item;
            _item = new RankCharmEntity();
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.rankIndex = _cursor.getInt(_cursorIndexOfRankIndex);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.gender = _cursor.getString(_cursorIndexOfGender);
            _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
            _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVip);
            _item.vip = _tmp != 0;
            _item.upOrDown = _cursor.getString(_cursorIndexOfUpOrDown);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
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
  public List<RankCharmEntity> getRankCharmEntityList() {
    final String _sql = "select * from RankCharmEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRankIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "rankIndex");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfUpOrDown = CursorUtil.getColumnIndexOrThrow(_cursor, "upOrDown");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final List<RankCharmEntity> _result = new ArrayList<RankCharmEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RankCharmEntity _item;
        _item = new RankCharmEntity();
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.rankIndex = _cursor.getInt(_cursorIndexOfRankIndex);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.gender = _cursor.getString(_cursorIndexOfGender);
        _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
        _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVip);
        _item.vip = _tmp != 0;
        _item.upOrDown = _cursor.getString(_cursorIndexOfUpOrDown);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
