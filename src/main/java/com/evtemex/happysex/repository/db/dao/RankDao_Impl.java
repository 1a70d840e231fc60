/*
 * Stores two leaderboard tables, RankRichEntity and RankCharmEntity, which share the same ten
 * columns, through a Room database. The constructor builds one prepared-statement adapter per
 * table for each operation: insert-or-replace, delete by userId, and update-or-replace by userId.
 * Each write method wraps its adapter call in its own transaction, so a batch commits as a whole
 * or not at all. Reads come in two forms: load methods return LiveData that re-runs the query
 * whenever its table changes, and get methods run the query once on the calling thread and return
 * a plain list.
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

import com.evtemex.happysex.repository.db.entity.RankCharmEntity;
import com.evtemex.happysex.repository.db.entity.RankRichEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The two entity types share a column layout but live in separate tables, so each operation exists
 * twice, once per table; when a column changes, the statement text, the bind positions and the
 * cursor reads for both tables must change together.
 */
public final class RankDao_Impl implements RankDao {
  /**
   * Owns the connection, the transactions and the invalidation tracker used by every method below;
   * all six adapters are tied to it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Room compiles each adapter's statement from createQuery and reuses it, calling bind once per
   * entity written.
   */
  private final EntityInsertionAdapter<RankRichEntity> __insertionAdapterOfRankRichEntity;

  private final EntityInsertionAdapter<RankCharmEntity> __insertionAdapterOfRankCharmEntity;

  /**
   * Delete adapters bind only userId, since their statements match rows on that column alone.
   */
  private final EntityDeletionOrUpdateAdapter<RankRichEntity> __deletionAdapterOfRankRichEntity;

  private final EntityDeletionOrUpdateAdapter<RankCharmEntity> __deletionAdapterOfRankCharmEntity;

  /**
   * Update adapters rewrite all ten columns of the row whose userId matches, binding userId twice:
   * once as the new value and once in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<RankRichEntity> __updateAdapterOfRankRichEntity;

  private final EntityDeletionOrUpdateAdapter<RankCharmEntity> __updateAdapterOfRankCharmEntity;

  /**
   * Creates all six adapters up front against the same database; no SQL runs until a public method
   * uses them.
   */
  public RankDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRankRichEntity = new EntityInsertionAdapter<RankRichEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that saving an entity whose row conflicts on a unique constraint
        // overwrites that row instead of failing. The ten placeholders are filled by bind below in
        // the same column order.
        return "INSERT OR REPLACE INTO `RankRichEntity` (`userId`,`rankIndex`,`nickname`,`gender`,`avatar`,`bodyHeight`,`birthday`,`vip`,`upOrDown`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RankRichEntity value) {
        // Bind positions are 1-based and follow the column list above: 1 userId, 2 rankIndex, up
        // to 10 logTime. Reordering either side without the other writes values into the wrong
        // columns. A nullable string gets an explicit bindNull, so a null field is stored as SQL
        // NULL.
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        stmt.bindLong(2, value.getRankIndex());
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
        if (value.getAvatar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatar());
        }
        stmt.bindLong(6, value.getBodyHeight());
        stmt.bindLong(7, value.getBirthday());
        final int _tmp;
        // SQLite has no boolean type, so vip is stored as 1 for true and 0 for false; the readers
        // below turn any nonzero value back into true.
        _tmp = value.getVip() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getUpOrDown() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpOrDown());
        }
        stmt.bindLong(10, value.getLogTime());
      }
    };
    // Same column order and binding as the RankRichEntity insert adapter, aimed at the
    // RankCharmEntity table.
    this.__insertionAdapterOfRankCharmEntity = new EntityInsertionAdapter<RankCharmEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RankCharmEntity` (`userId`,`rankIndex`,`nickname`,`gender`,`avatar`,`bodyHeight`,`birthday`,`vip`,`upOrDown`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RankCharmEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        stmt.bindLong(2, value.getRankIndex());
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
        if (value.getAvatar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatar());
        }
        stmt.bindLong(6, value.getBodyHeight());
        stmt.bindLong(7, value.getBirthday());
        final int _tmp;
        _tmp = value.getVip() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getUpOrDown() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpOrDown());
        }
        stmt.bindLong(10, value.getLogTime());
      }
    };
    // Deletes match on userId alone. A null userId binds NULL, and because userId = NULL is never
    // true in SQL, such a delete removes nothing.
    this.__deletionAdapterOfRankRichEntity = new EntityDeletionOrUpdateAdapter<RankRichEntity>(__db) {
      @Override
      public String createQuery() {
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
    // Mirror of the rich-table delete adapter for RankCharmEntity, with the same null rule.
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
        // With UPDATE OR REPLACE, if the new values would collide with another row on a unique
        // constraint, SQLite deletes that other row instead of aborting the update. Only the row
        // whose userId equals the entity's is rewritten, and no row matches a null userId.
        return "UPDATE OR REPLACE `RankRichEntity` SET `userId` = ?,`rankIndex` = ?,`nickname` = ?,`gender` = ?,`avatar` = ?,`bodyHeight` = ?,`birthday` = ?,`vip` = ?,`upOrDown` = ?,`logTime` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RankRichEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        stmt.bindLong(2, value.getRankIndex());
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
        if (value.getAvatar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatar());
        }
        stmt.bindLong(6, value.getBodyHeight());
        stmt.bindLong(7, value.getBirthday());
        final int _tmp;
        _tmp = value.getVip() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getUpOrDown() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpOrDown());
        }
        stmt.bindLong(10, value.getLogTime());
        // Slot 11 is the WHERE userId = ? placeholder, bound from the same field as slot 1, so the
        // key keeps its value while the other nine columns are overwritten.
        if (value.userId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.userId);
        }
      }
    };
    // Mirror of the RankRichEntity update adapter for RankCharmEntity, with the same eleven slots.
    this.__updateAdapterOfRankCharmEntity = new EntityDeletionOrUpdateAdapter<RankCharmEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `RankCharmEntity` SET `userId` = ?,`rankIndex` = ?,`nickname` = ?,`gender` = ?,`avatar` = ?,`bodyHeight` = ?,`birthday` = ?,`vip` = ?,`upOrDown` = ?,`logTime` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RankCharmEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        stmt.bindLong(2, value.getRankIndex());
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
        if (value.getAvatar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatar());
        }
        stmt.bindLong(6, value.getBodyHeight());
        stmt.bindLong(7, value.getBirthday());
        final int _tmp;
        _tmp = value.getVip() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getUpOrDown() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpOrDown());
        }
        stmt.bindLong(10, value.getLogTime());
        if (value.userId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.userId);
        }
      }
    };
  }

  /**
   * The single-row insert runs inside its own transaction. If insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the insert back.
   */
  @Override
  public void save(final RankRichEntity itemEntity) {
    // Room's check that this blocking call is not made from inside a suspending transaction
    // context; it throws in that case.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRankRichEntity.insert(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally always closes the transaction, and it commits only if
      // setTransactionSuccessful ran first.
      __db.endTransaction();
    }
  }

  /**
   * All entities are inserted in one transaction, so a failure partway through also undoes the
   * rows inserted before it. An empty array inserts nothing and commits an empty transaction.
   */
  @Override
  public void saveRankRichEntity(final RankRichEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRankRichEntity.insert(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overload of save for the charm table; Java picks between the two save methods by the
   * argument's static type.
   */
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

  /**
   * Same batch rule as saveRankRichEntity: one transaction covers every entity passed.
   */
  @Override
  public void saveRankCharmEntity(final RankCharmEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRankCharmEntity.insert(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose userId equals the entity's; the other fields play no part in the match.
   */
  @Override
  public void delete(final RankRichEntity itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which this method discards. A userId with no
      // matching row deletes nothing and raises no error.
      __deletionAdapterOfRankRichEntity.handle(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRankRichEntity(final RankRichEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity inside the surrounding transaction, so
      // either all the deletes apply or none do.
      __deletionAdapterOfRankRichEntity.handleMultiple(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Charm-table counterpart of delete, matching on userId in the same way.
   */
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

  /**
   * Charm-table batch delete under a single transaction.
   */
  @Override
  public void deleteRankCharmEntity(final RankCharmEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRankCharmEntity.handleMultiple(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the row matched by userId with the entity's values. Unlike save, it inserts nothing
   * when no row matches.
   */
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

  /**
   * Charm-table counterpart of update, with the same rule that a missing row is left missing.
   */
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
    final String _sql = "select `RankRichEntity`.`userId` AS `userId`, `RankRichEntity`.`rankIndex` AS `rankIndex`, `RankRichEntity`.`nickname` AS `nickname`, `RankRichEntity`.`gender` AS `gender`, `RankRichEntity`.`avatar` AS `avatar`, `RankRichEntity`.`bodyHeight` AS `bodyHeight`, `RankRichEntity`.`birthday` AS `birthday`, `RankRichEntity`.`vip` AS `vip`, `RankRichEntity`.`upOrDown` AS `upOrDown`, `RankRichEntity`.`logTime` AS `logTime` from RankRichEntity";
    // Zero bind arguments, since the query has no placeholders. The pooled statement is kept for
    // the LiveData's lifetime and released only in finalize below, because the callable may run
    // many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker watches the RankRichEntity table and re-runs call() after writes to
    // it, delivering each new list to active observers. The false argument means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RankRichEntity"}, false, new Callable<List<RankRichEntity>>() {
      @Override
      public List<RankRichEntity> call() throws Exception {
        // A fresh cursor is opened on every run and closed in finally, so no cursor outlives one
        // emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once per run, not once per row.
          // getColumnIndexOrThrow throws if the result lacks a column, so the SELECT aliases must
          // keep these names.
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
          // The cursor count presizes the list. An empty table yields an empty list, never null.
          final List<RankRichEntity> _result = new ArrayList<>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row once and ends
          // after the last.
          while(_cursor.moveToNext()) {
            final RankRichEntity _item;
            _item = new RankRichEntity();
            // userId is assigned directly as a field, while the other nine columns go through
            // setters.
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.setRankIndex(_cursor.getInt(_cursorIndexOfRankIndex));
            _item.setNickname(_cursor.getString(_cursorIndexOfNickname));
            _item.setGender(_cursor.getString(_cursorIndexOfGender));
            _item.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
            _item.setBodyHeight(_cursor.getInt(_cursorIndexOfBodyHeight));
            _item.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
            // For example, a stored 1 reads back as true and a 0 as false; any other nonzero
            // integer also maps to true.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVip);
            _item.setVip(_tmp != 0);
            _item.setUpOrDown(_cursor.getString(_cursorIndexOfUpOrDown));
            _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement once the callable becomes unreachable and is finalized, so
      // when it is released depends on the garbage collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the query once on the caller's thread and returns a snapshot that does not change when
   * the table does.
   */
  @Override
  public List<RankRichEntity> getRankRichEntityList() {
    final String _sql = "select `RankRichEntity`.`userId` AS `userId`, `RankRichEntity`.`rankIndex` AS `rankIndex`, `RankRichEntity`.`nickname` AS `nickname`, `RankRichEntity`.`gender` AS `gender`, `RankRichEntity`.`avatar` AS `avatar`, `RankRichEntity`.`bodyHeight` AS `bodyHeight`, `RankRichEntity`.`birthday` AS `birthday`, `RankRichEntity`.`vip` AS `vip`, `RankRichEntity`.`upOrDown` AS `upOrDown`, `RankRichEntity`.`logTime` AS `logTime` from RankRichEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same blocking-call check as in the write methods, made before the cursor is opened.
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
      final List<RankRichEntity> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RankRichEntity _item;
        _item = new RankRichEntity();
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.setRankIndex(_cursor.getInt(_cursorIndexOfRankIndex));
        _item.setNickname(_cursor.getString(_cursorIndexOfNickname));
        _item.setGender(_cursor.getString(_cursorIndexOfGender));
        _item.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
        _item.setBodyHeight(_cursor.getInt(_cursorIndexOfBodyHeight));
        _item.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVip);
        _item.setVip(_tmp != 0);
        _item.setUpOrDown(_cursor.getString(_cursorIndexOfUpOrDown));
        _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData form, the statement serves a single query, so it returns to the pool
      // as soon as the cursor closes.
      _statement.release();
    }
  }

  /**
   * Same observable query as loadRankRichEntityList, but tracking the RankCharmEntity table;
   * writes to the rich table do not re-run it.
   */
  @Override
  public LiveData<List<RankCharmEntity>> loadRankCharmEntityList() {
    final String _sql = "select `RankCharmEntity`.`userId` AS `userId`, `RankCharmEntity`.`rankIndex` AS `rankIndex`, `RankCharmEntity`.`nickname` AS `nickname`, `RankCharmEntity`.`gender` AS `gender`, `RankCharmEntity`.`avatar` AS `avatar`, `RankCharmEntity`.`bodyHeight` AS `bodyHeight`, `RankCharmEntity`.`birthday` AS `birthday`, `RankCharmEntity`.`vip` AS `vip`, `RankCharmEntity`.`upOrDown` AS `upOrDown`, `RankCharmEntity`.`logTime` AS `logTime` from RankCharmEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches only RankCharmEntity, and the statement is again released in finalize
    // because every re-run of call() reuses it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RankCharmEntity"}, false, new Callable<List<RankCharmEntity>>() {
      @Override
      public List<RankCharmEntity> call() throws Exception {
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
          // Presized from the cursor count; an empty charm table gives an empty list.
          final List<RankCharmEntity> _result = new ArrayList<>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RankCharmEntity _item;
            _item = new RankCharmEntity();
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.setRankIndex(_cursor.getInt(_cursorIndexOfRankIndex));
            _item.setNickname(_cursor.getString(_cursorIndexOfNickname));
            _item.setGender(_cursor.getString(_cursorIndexOfGender));
            _item.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
            _item.setBodyHeight(_cursor.getInt(_cursorIndexOfBodyHeight));
            _item.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVip);
            _item.setVip(_tmp != 0);
            _item.setUpOrDown(_cursor.getString(_cursorIndexOfUpOrDown));
            _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement only when the callable is finalized, mirroring the
      // rich-table loader.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking snapshot of the charm table, built row by row in the same way as
   * getRankRichEntityList.
   */
  @Override
  public List<RankCharmEntity> getRankCharmEntityList() {
    final String _sql = "select `RankCharmEntity`.`userId` AS `userId`, `RankCharmEntity`.`rankIndex` AS `rankIndex`, `RankCharmEntity`.`nickname` AS `nickname`, `RankCharmEntity`.`gender` AS `gender`, `RankCharmEntity`.`avatar` AS `avatar`, `RankCharmEntity`.`bodyHeight` AS `bodyHeight`, `RankCharmEntity`.`birthday` AS `birthday`, `RankCharmEntity`.`vip` AS `vip`, `RankCharmEntity`.`upOrDown` AS `upOrDown`, `RankCharmEntity`.`logTime` AS `logTime` from RankCharmEntity";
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
      final List<RankCharmEntity> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RankCharmEntity _item;
        _item = new RankCharmEntity();
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.setRankIndex(_cursor.getInt(_cursorIndexOfRankIndex));
        _item.setNickname(_cursor.getString(_cursorIndexOfNickname));
        _item.setGender(_cursor.getString(_cursorIndexOfGender));
        _item.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
        _item.setBodyHeight(_cursor.getInt(_cursorIndexOfBodyHeight));
        _item.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVip);
        _item.setVip(_tmp != 0);
        _item.setUpOrDown(_cursor.getString(_cursorIndexOfUpOrDown));
        _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The one-shot statement goes back to the pool after the cursor closes, even if mapping a
      // row threw.
      _statement.release();
    }
  }
}
