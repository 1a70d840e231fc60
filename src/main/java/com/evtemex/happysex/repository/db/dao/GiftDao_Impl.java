/*
 * Stores and reads three kinds of gift rows in a Room SQLite database: catalogue gifts in
 * t_gift_list matched by giftId, items in t_my_gift_list matched by itemId, and per-user gifts in
 * t_user_gift_list matched by userId together with giftId. The constructor builds an insert, a
 * delete and an update adapter for each table, and each adapter pairs a fixed SQL string with a
 * bind method that copies entity fields into numbered parameters. The write methods hand entities
 * to these adapters inside a transaction on the shared RoomDatabase. Reads either run a query at
 * once and return a list, or wrap the same row mapping in a Callable that a LiveData reruns after
 * its table changes.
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

import com.evtemex.happysex.repository.db.entity.GiftItemEntity;
import com.evtemex.happysex.repository.db.entity.MyGiftItemEntity;
import com.evtemex.happysex.repository.db.entity.UserGiftItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class GiftDao_Impl implements GiftDao {
  /**
   * The one database every statement, transaction and invalidation tracker in this class goes
   * through; all adapters below are built against it, so they share its connection and transaction
   * state.
   */
  private final RoomDatabase __db;

  /**
   * Each insert adapter uses INSERT OR REPLACE, so when a new row clashes with an existing one on
   * a unique or primary key, SQLite removes the old row and stores the new one instead of failing.
   */
  private final EntityInsertionAdapter<GiftItemEntity> __insertionAdapterOfGiftItemEntity;

  private final EntityInsertionAdapter<MyGiftItemEntity> __insertionAdapterOfMyGiftItemEntity;

  private final EntityInsertionAdapter<UserGiftItemEntity> __insertionAdapterOfUserGiftItemEntity;

  /**
   * Delete adapters bind only the columns named in their WHERE clause, so only those entity fields
   * matter when deleting; the rest of the entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<GiftItemEntity> __deletionAdapterOfGiftItemEntity;

  private final EntityDeletionOrUpdateAdapter<MyGiftItemEntity> __deletionAdapterOfMyGiftItemEntity;

  private final EntityDeletionOrUpdateAdapter<UserGiftItemEntity> __deletionAdapterOfUserGiftItemEntity;

  /**
   * Update adapters bind every column for SET and then bind the key again at the end for WHERE, so
   * parameter counts are one or two more than the column count.
   */
  private final EntityDeletionOrUpdateAdapter<GiftItemEntity> __updateAdapterOfGiftItemEntity;

  private final EntityDeletionOrUpdateAdapter<MyGiftItemEntity> __updateAdapterOfMyGiftItemEntity;

  private final EntityDeletionOrUpdateAdapter<UserGiftItemEntity> __updateAdapterOfUserGiftItemEntity;

  /**
   * All nine adapters are built once here and reused by every write call, so the SQL text and bind
   * order are fixed for the lifetime of this object.
   */
  public GiftDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGiftItemEntity = new EntityInsertionAdapter<GiftItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, GiftItemEntity value) {
        // Nullable String fields go through bindNull instead of bindString; numeric fields further
        // down have no null branch because their getters are bound with bindLong.
        if (value.giftId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.giftId);
        }
        if (value.uid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uid);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imgUrl);
        }
        // Parameters 5 to 7 must stay in the same order as discount, price and logTime in the
        // column list of createQuery; swapping either side alone would store values in the wrong
        // columns.
        stmt.bindLong(5, value.getDiscount());
        stmt.bindLong(6, value.getPrice());
        stmt.bindLong(7, value.getLogTime());
      }

      @Override
      public String createQuery() {
        // Seven placeholders match the seven bind calls above, giftId at 1 through logTime at 7.
        return "INSERT OR REPLACE INTO `t_gift_list` (`giftId`,`uid`,`name`,`imgUrl`,`discount`,`price`,`logTime`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfMyGiftItemEntity = new EntityInsertionAdapter<MyGiftItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, MyGiftItemEntity value) {
        // itemId, uid and userId are read as public fields while the other columns use getters, so
        // a field change here must follow how the entity exposes each value.
        if (value.itemId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.itemId);
        }
        if (value.uid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.userId);
        }
        if (value.getNickname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickname());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatar());
        }
        if (value.getGiftId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGiftId());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImgUrl());
        }
        // count, discount, price and logTime fill parameters 9 to 12; the read methods later take
        // the first three back with getInt and logTime with getLong.
        stmt.bindLong(9, value.getCount());
        stmt.bindLong(10, value.getDiscount());
        stmt.bindLong(11, value.getPrice());
        stmt.bindLong(12, value.getLogTime());
      }

      @Override
      public String createQuery() {
        // Twelve placeholders for twelve columns; itemId is parameter 1 and is the value the
        // delete and update adapters for this table match on.
        return "INSERT OR REPLACE INTO `t_my_gift_list` (`itemId`,`uid`,`userId`,`nickname`,`avatar`,`giftId`,`name`,`imgUrl`,`count`,`discount`,`price`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfUserGiftItemEntity = new EntityInsertionAdapter<UserGiftItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, UserGiftItemEntity value) {
        // giftId is parameter 1 and userId parameter 2 here, the reverse of the order used in the
        // WHERE clauses of this table's delete and update.
        if (value.giftId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.giftId);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImgUrl());
        }
        // Only count and logTime are numeric here; this table has no discount or price column.
        stmt.bindLong(5, value.getCount());
        stmt.bindLong(6, value.getLogTime());
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_user_gift_list` (`giftId`,`userId`,`name`,`imgUrl`,`count`,`logTime`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfGiftItemEntity = new EntityDeletionOrUpdateAdapter<GiftItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, GiftItemEntity value) {
        // Only giftId is bound; an entity whose giftId is null deletes nothing, since SQL's
        // `giftId = NULL` is never true.
        if (value.giftId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.giftId);
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `t_gift_list` WHERE `giftId` = ?";
      }
    };
    this.__deletionAdapterOfMyGiftItemEntity = new EntityDeletionOrUpdateAdapter<MyGiftItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, MyGiftItemEntity value) {
        // Rows are removed by itemId alone, so two entities with the same itemId delete the same
        // row and the second delete affects nothing.
        if (value.itemId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.itemId);
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `t_my_gift_list` WHERE `itemId` = ?";
      }
    };
    this.__deletionAdapterOfUserGiftItemEntity = new EntityDeletionOrUpdateAdapter<UserGiftItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, UserGiftItemEntity value) {
        // userId is parameter 1 and giftId parameter 2 here, matching the WHERE order below,
        // unlike the insert order where giftId comes first.
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.giftId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.giftId);
        }
      }

      @Override
      public String createQuery() {
        // userId and giftId are matched together, so other users' rows with this giftId are left
        // in place.
        return "DELETE FROM `t_user_gift_list` WHERE `userId` = ? AND `giftId` = ?";
      }
    };
    this.__updateAdapterOfGiftItemEntity = new EntityDeletionOrUpdateAdapter<GiftItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, GiftItemEntity value) {
        // Parameters 1 to 7 fill SET in the same order as the insert adapter; parameter 8 repeats
        // giftId for the WHERE clause.
        if (value.giftId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.giftId);
        }
        if (value.uid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uid);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imgUrl);
        }
        stmt.bindLong(5, value.getDiscount());
        stmt.bindLong(6, value.getPrice());
        stmt.bindLong(7, value.getLogTime());
        // Because the same giftId is written to SET and used in WHERE, an update never moves a row
        // to another key; changing the key needs a delete plus a save.
        if (value.giftId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.giftId);
        }
      }

      @Override
      public String createQuery() {
        // UPDATE OR REPLACE makes a clash on a unique key remove the other conflicting row instead
        // of aborting the update; if no row has this giftId nothing is written and nothing is
        // inserted.
        return "UPDATE OR REPLACE `t_gift_list` SET `giftId` = ?,`uid` = ?,`name` = ?,`imgUrl` = ?,`discount` = ?,`price` = ?,`logTime` = ? WHERE `giftId` = ?";
      }
    };
    this.__updateAdapterOfMyGiftItemEntity = new EntityDeletionOrUpdateAdapter<MyGiftItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, MyGiftItemEntity value) {
        // Same twelve SET values as the insert adapter for this table, followed by itemId once
        // more as parameter 13 for WHERE.
        if (value.itemId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.itemId);
        }
        if (value.uid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.userId);
        }
        if (value.getNickname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickname());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatar());
        }
        if (value.getGiftId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGiftId());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImgUrl());
        }
        stmt.bindLong(9, value.getCount());
        stmt.bindLong(10, value.getDiscount());
        stmt.bindLong(11, value.getPrice());
        stmt.bindLong(12, value.getLogTime());
        // itemId is bound a second time here as the WHERE key, so an entity with a null itemId
        // changes no row.
        if (value.itemId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.itemId);
        }
      }

      @Override
      public String createQuery() {
        // Thirteen placeholders: twelve SET columns plus the itemId in WHERE.
        return "UPDATE OR REPLACE `t_my_gift_list` SET `itemId` = ?,`uid` = ?,`userId` = ?,`nickname` = ?,`avatar` = ?,`giftId` = ?,`name` = ?,`imgUrl` = ?,`count` = ?,`discount` = ?,`price` = ?,`logTime` = ? WHERE `itemId` = ?";
      }
    };
    this.__updateAdapterOfUserGiftItemEntity = new EntityDeletionOrUpdateAdapter<UserGiftItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, UserGiftItemEntity value) {
        // SET writes giftId as parameter 1 and userId as parameter 2, while the WHERE key later
        // expects userId at 7 and giftId at 8; both orders must be kept when columns change.
        if (value.giftId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.giftId);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImgUrl());
        }
        stmt.bindLong(5, value.getCount());
        stmt.bindLong(6, value.getLogTime());
        // The WHERE key is parameters 7 and 8. Updating with a null userId or giftId changes
        // nothing, because `= NULL` never matches.
        if (value.userId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.userId);
        }
        if (value.giftId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.giftId);
        }
      }

      @Override
      public String createQuery() {
        // Both key columns appear in SET and in WHERE with the same values, so a matched row keeps
        // its key and only name, imgUrl, count and logTime can differ.
        return "UPDATE OR REPLACE `t_user_gift_list` SET `giftId` = ?,`userId` = ?,`name` = ?,`imgUrl` = ?,`count` = ?,`logTime` = ? WHERE `userId` = ? AND `giftId` = ?";
      }
    };
  }

  /**
   * Writes one catalogue gift, replacing any clashing row, and returns nothing about whether a row
   * was replaced.
   */
  @Override
  public void save(final GiftItemEntity itemEntity) {
    // Guards against running this blocking write inside a suspending Room transaction; every write
    // method in this class starts the same way.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful runs only if insert returns normally; if insert throws,
    // endTransaction in finally rolls the transaction back, so nothing from this call is kept.
    try {
      __insertionAdapterOfGiftItemEntity.insert(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All entities are written in one transaction: with three entities where the second fails,
   * endTransaction rolls back the first too and none are stored. An empty array commits an empty
   * transaction.
   */
  @Override
  public void saveGiftItemEntity(final GiftItemEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGiftItemEntity.insert(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one item row to t_my_gift_list with the same commit or roll back rule as the other save
   * methods.
   */
  @Override
  public void save(final MyGiftItemEntity itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyGiftItemEntity.insert(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch form for t_my_gift_list; every entity in the array is stored, or on a failure none are.
   */
  @Override
  public void saveMyGiftItemEntity(final MyGiftItemEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyGiftItemEntity.insert(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one per-user gift; a row with the same userId and giftId may be replaced when those
   * columns form a key the REPLACE clause acts on.
   */
  @Override
  public void save(final UserGiftItemEntity itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserGiftItemEntity.insert(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch form for t_user_gift_list under one transaction, so a caller sees either all rows or
   * none.
   */
  @Override
  public void saveUserGiftItemEntity(final UserGiftItemEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserGiftItemEntity.insert(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle runs the DELETE once; a row that is not there is not an error, and the count of removed
   * rows is not returned to the caller.
   */
  @Override
  public void delete(final GiftItemEntity itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGiftItemEntity.handle(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the same DELETE once per entity inside one transaction, so a failure
   * midway keeps every row in place.
   */
  @Override
  public void deleteGiftItemEntity(final GiftItemEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGiftItemEntity.handleMultiple(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the t_my_gift_list row whose itemId matches; other fields of the entity have no
   * effect.
   */
  @Override
  public void delete(final MyGiftItemEntity itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMyGiftItemEntity.handle(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch delete by itemId; duplicate entities in the array simply match nothing the second time.
   */
  @Override
  public void deleteMyGiftItemEntity(final MyGiftItemEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMyGiftItemEntity.handleMultiple(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes only the row with both this userId and this giftId.
   */
  @Override
  public void delete(final UserGiftItemEntity itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserGiftItemEntity.handle(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each entity deletes at most the rows matching its own userId and giftId pair, all in one
   * transaction.
   */
  @Override
  public void deleteUserGiftItemEntity(final UserGiftItemEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserGiftItemEntity.handleMultiple(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row whose giftId equals the entity's; if none matches, the table is left
   * unchanged rather than gaining a row, unlike save.
   */
  @Override
  public void update(final GiftItemEntity itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGiftItemEntity.handle(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the t_my_gift_list row matched by itemId with every column taken from the entity,
   * including ones the caller did not mean to change.
   */
  @Override
  public void update(final MyGiftItemEntity itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMyGiftItemEntity.handle(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row matched by userId and giftId; a missing row stays missing.
   */
  @Override
  public void update(final UserGiftItemEntity itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserGiftItemEntity.handle(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a LiveData that reruns the query whenever t_gift_list is written; no query runs in
   * this method itself, only the bind.
   */
  @Override
  public LiveData<List<GiftItemEntity>> loadGiftItemEntityList(final String uid) {
    final String _sql = "select `t_gift_list`.`giftId` AS `giftId`, `t_gift_list`.`uid` AS `uid`, `t_gift_list`.`name` AS `name`, `t_gift_list`.`imgUrl` AS `imgUrl`, `t_gift_list`.`discount` AS `discount`, `t_gift_list`.`price` AS `price`, `t_gift_list`.`logTime` AS `logTime` from t_gift_list where uid = ?";
    // The statement is bound once here and then captured by the Callable, so every rerun reuses
    // the same uid; a null uid is bound as NULL and matches no row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    // Passing t_gift_list makes writes through this database invalidate and refresh the list;
    // false marks the query as not needing a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_gift_list"}, false, new Callable<List<GiftItemEntity>>() {
      @Override
      public List<GiftItemEntity> call() throws Exception {
        // false asks Room not to copy the cursor into memory first, and null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are found by the AS aliases in the SQL once per run, before the loop;
          // renaming an alias without changing the matching name here makes getColumnIndexOrThrow
          // throw.
          final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // The list is sized to the row count, and a query with no matches yields an empty list,
          // never null.
          final List<GiftItemEntity> _result = new ArrayList<GiftItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GiftItemEntity _item;
            _item = new GiftItemEntity();
            // getString gives null for NULL text columns; the numeric columns below are read with
            // no null check.
            _item.giftId = _cursor.getString(_cursorIndexOfGiftId);
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _item.setDiscount(_cursor.getInt(_cursorIndexOfDiscount));
            _item.setPrice(_cursor.getInt(_cursorIndexOfPrice));
            _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, but the statement is kept because a later
          // invalidation calls this Callable again.
          _cursor.close();
        }
      }

      // The pooled statement is handed back only when the Callable itself is collected, since
      // LiveData may still rerun it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking twin of loadGiftItemEntityList: runs once on the calling thread, with the same SQL
   * and the same row mapping.
   */
  @Override
  public List<GiftItemEntity> getGiftItemEntityList(final String uid) {
    final String _sql = "select `t_gift_list`.`giftId` AS `giftId`, `t_gift_list`.`uid` AS `uid`, `t_gift_list`.`name` AS `name`, `t_gift_list`.`imgUrl` AS `imgUrl`, `t_gift_list`.`discount` AS `discount`, `t_gift_list`.`price` AS `price`, `t_gift_list`.`logTime` AS `logTime` from t_gift_list where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    // Checked after binding but before the query so a suspending transaction is caught before any
    // cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      // Empty tables or an unmatched uid give an empty list.
      final List<GiftItemEntity> _result = new ArrayList<GiftItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GiftItemEntity _item;
        _item = new GiftItemEntity();
        _item.giftId = _cursor.getString(_cursorIndexOfGiftId);
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.setDiscount(_cursor.getInt(_cursorIndexOfDiscount));
        _item.setPrice(_cursor.getInt(_cursorIndexOfPrice));
        _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both cursor and statement are released here because the statement is used only once in
      // this method.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData of all t_my_gift_list rows for one uid, refreshed whenever that table is written.
   */
  @Override
  public LiveData<List<MyGiftItemEntity>> loadMyGiftItemEntityList(final String uid) {
    final String _sql = "select `t_my_gift_list`.`itemId` AS `itemId`, `t_my_gift_list`.`uid` AS `uid`, `t_my_gift_list`.`userId` AS `userId`, `t_my_gift_list`.`nickname` AS `nickname`, `t_my_gift_list`.`avatar` AS `avatar`, `t_my_gift_list`.`giftId` AS `giftId`, `t_my_gift_list`.`name` AS `name`, `t_my_gift_list`.`imgUrl` AS `imgUrl`, `t_my_gift_list`.`count` AS `count`, `t_my_gift_list`.`discount` AS `discount`, `t_my_gift_list`.`price` AS `price`, `t_my_gift_list`.`logTime` AS `logTime` from t_my_gift_list where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_my_gift_list"}, false, new Callable<List<MyGiftItemEntity>>() {
      @Override
      public List<MyGiftItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Twelve indices, one per alias, looked up once so the loop only reads by position.
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final List<MyGiftItemEntity> _result = new ArrayList<MyGiftItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MyGiftItemEntity _item;
            _item = new MyGiftItemEntity();
            // itemId, uid and userId are set as fields and the rest through setters, the mirror of
            // how the insert adapter reads them.
            _item.itemId = _cursor.getString(_cursorIndexOfItemId);
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.setNickname(_cursor.getString(_cursorIndexOfNickname));
            _item.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
            _item.setGiftId(_cursor.getString(_cursorIndexOfGiftId));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setImgUrl(_cursor.getString(_cursorIndexOfImgUrl));
            _item.setCount(_cursor.getInt(_cursorIndexOfCount));
            _item.setDiscount(_cursor.getInt(_cursorIndexOfDiscount));
            _item.setPrice(_cursor.getInt(_cursorIndexOfPrice));
            _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
            _result.add(_item);
          }
          // Returned to LiveData, which publishes this list to observers after each rerun.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only once the Callable is no longer reachable, for the same reason as the
        // catalogue list.
        _statement.release();
      }
    });
  }

  /**
   * Reads every t_my_gift_list row for uid immediately, with no change tracking; later writes are
   * not reflected in the returned list.
   */
  @Override
  public List<MyGiftItemEntity> getMyGiftItemEntityList(final String uid) {
    final String _sql = "select `t_my_gift_list`.`itemId` AS `itemId`, `t_my_gift_list`.`uid` AS `uid`, `t_my_gift_list`.`userId` AS `userId`, `t_my_gift_list`.`nickname` AS `nickname`, `t_my_gift_list`.`avatar` AS `avatar`, `t_my_gift_list`.`giftId` AS `giftId`, `t_my_gift_list`.`name` AS `name`, `t_my_gift_list`.`imgUrl` AS `imgUrl`, `t_my_gift_list`.`count` AS `count`, `t_my_gift_list`.`discount` AS `discount`, `t_my_gift_list`.`price` AS `price`, `t_my_gift_list`.`logTime` AS `logTime` from t_my_gift_list where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      // Returns an empty list when no row has this uid.
      final List<MyGiftItemEntity> _result = new ArrayList<MyGiftItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyGiftItemEntity _item;
        _item = new MyGiftItemEntity();
        _item.itemId = _cursor.getString(_cursorIndexOfItemId);
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.setNickname(_cursor.getString(_cursorIndexOfNickname));
        _item.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
        _item.setGiftId(_cursor.getString(_cursorIndexOfGiftId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setImgUrl(_cursor.getString(_cursorIndexOfImgUrl));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setDiscount(_cursor.getInt(_cursorIndexOfDiscount));
        _item.setPrice(_cursor.getInt(_cursorIndexOfPrice));
        _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Statement returned to the pool after its single use.
      _statement.release();
    }
  }

  /**
   * LiveData of at most five t_user_gift_list rows for one userId, newest logTime first; with
   * eight rows for a user, the five with the largest logTime are returned.
   */
  @Override
  public LiveData<List<UserGiftItemEntity>> loadUserGiftItemEntityList(final String userId) {
    final String _sql = "select `t_user_gift_list`.`giftId` AS `giftId`, `t_user_gift_list`.`userId` AS `userId`, `t_user_gift_list`.`name` AS `name`, `t_user_gift_list`.`imgUrl` AS `imgUrl`, `t_user_gift_list`.`count` AS `count`, `t_user_gift_list`.`logTime` AS `logTime` from t_user_gift_list where userId = ? order by logTime desc limit 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // Only t_user_gift_list is watched, so changes to the other two tables never rerun this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_user_gift_list"}, false, new Callable<List<UserGiftItemEntity>>() {
      @Override
      public List<UserGiftItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // Fewer than five matching rows give a shorter list, and none gives an empty one.
          final List<UserGiftItemEntity> _result = new ArrayList<UserGiftItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserGiftItemEntity _item;
            _item = new UserGiftItemEntity();
            _item.giftId = _cursor.getString(_cursorIndexOfGiftId);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setImgUrl(_cursor.getString(_cursorIndexOfImgUrl));
            _item.setCount(_cursor.getInt(_cursorIndexOfCount));
            _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same deferred release as the other LiveData queries.
        _statement.release();
      }
    });
  }

  /**
   * Unlike loadUserGiftItemEntityList, this has no ORDER BY and no LIMIT, so it returns every row
   * for the user in whatever order SQLite yields.
   */
  @Override
  public List<UserGiftItemEntity> getUserGiftItemEntityList(final String userId) {
    final String _sql = "select `t_user_gift_list`.`giftId` AS `giftId`, `t_user_gift_list`.`userId` AS `userId`, `t_user_gift_list`.`name` AS `name`, `t_user_gift_list`.`imgUrl` AS `imgUrl`, `t_user_gift_list`.`count` AS `count`, `t_user_gift_list`.`logTime` AS `logTime` from t_user_gift_list where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      // An unknown or null userId gives an empty list.
      final List<UserGiftItemEntity> _result = new ArrayList<UserGiftItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserGiftItemEntity _item;
        _item = new UserGiftItemEntity();
        _item.giftId = _cursor.getString(_cursorIndexOfGiftId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setImgUrl(_cursor.getString(_cursorIndexOfImgUrl));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by both userId and giftId and returns null when none matches.
   */
  @Override
  public UserGiftItemEntity getUserGiftItemEntity(final String userId, final String giftId) {
    final String _sql = "select `t_user_gift_list`.`giftId` AS `giftId`, `t_user_gift_list`.`userId` AS `userId`, `t_user_gift_list`.`name` AS `name`, `t_user_gift_list`.`imgUrl` AS `imgUrl`, `t_user_gift_list`.`count` AS `count`, `t_user_gift_list`.`logTime` AS `logTime` from t_user_gift_list where userId = ? and giftId = ?";
    // Two parameters: userId first and giftId second, as in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // A null giftId is bound as NULL, so that lookup matches nothing and the method returns null.
    if (giftId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, giftId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final UserGiftItemEntity _result;
      // Only the first row is read; if several rows share the pair, the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new UserGiftItemEntity();
        _result.giftId = _cursor.getString(_cursorIndexOfGiftId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setImgUrl(_cursor.getString(_cursorIndexOfImgUrl));
        _result.setCount(_cursor.getInt(_cursorIndexOfCount));
        _result.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and statement are both released whether a row was found, none was, or reading
      // threw.
      _cursor.close();
      _statement.release();
    }
  }
}
