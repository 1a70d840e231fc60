/*
 * Stores and reads gift records in three SQLite tables through Room: t_gift_list, t_my_gift_list
 * and t_user_gift_list, each mapped field by field to its own entity class. The constructor builds
 * an insert, a delete and an update adapter for each table. Each adapter pairs a SQL string with a
 * bind method that fills the statement's numbered placeholders from an entity, and the save,
 * delete and update overloads run those adapters inside a database transaction. Queries come in
 * two forms: load methods return LiveData that Room re-runs whenever the named table is written,
 * while get methods run once on the calling thread and return plain results. All methods share the
 * single RoomDatabase passed to the constructor.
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

import com.evtemex.happysex.db.entity.GiftItemEntity;
import com.evtemex.happysex.db.entity.MyGiftItemEntity;
import com.evtemex.happysex.db.entity.UserGiftItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GiftDao_Impl implements GiftDao {
  // Database that every statement and transaction here runs against; it is set once in the
  // constructor and shared by all nine adapters.
  private final RoomDatabase __db;

  // Writes GiftItemEntity rows with INSERT OR REPLACE, so a row that collides on a uniqueness
  // constraint of t_gift_list is replaced instead of making the insert fail.
  private final EntityInsertionAdapter<GiftItemEntity> __insertionAdapterOfGiftItemEntity;

  // Counterpart for t_my_gift_list, whose rows are matched for delete and update by itemId rather
  // than giftId.
  private final EntityInsertionAdapter<MyGiftItemEntity> __insertionAdapterOfMyGiftItemEntity;

  // Counterpart for t_user_gift_list, matched by giftId like t_gift_list even though its rows also
  // carry a userId.
  private final EntityInsertionAdapter<UserGiftItemEntity> __insertionAdapterOfUserGiftItemEntity;

  // Deletes t_gift_list rows by giftId alone; the other fields of the entity passed in play no
  // part.
  private final EntityDeletionOrUpdateAdapter<GiftItemEntity> __deletionAdapterOfGiftItemEntity;

  private final EntityDeletionOrUpdateAdapter<MyGiftItemEntity> __deletionAdapterOfMyGiftItemEntity;

  private final EntityDeletionOrUpdateAdapter<UserGiftItemEntity> __deletionAdapterOfUserGiftItemEntity;

  // Rewrites every column of the t_gift_list row whose giftId equals the entity's giftId.
  private final EntityDeletionOrUpdateAdapter<GiftItemEntity> __updateAdapterOfGiftItemEntity;

  private final EntityDeletionOrUpdateAdapter<MyGiftItemEntity> __updateAdapterOfMyGiftItemEntity;

  private final EntityDeletionOrUpdateAdapter<UserGiftItemEntity> __updateAdapterOfUserGiftItemEntity;

  // Only builds the adapters; no SQL is executed here, so constructing the DAO does not touch the
  // tables.
  public GiftDao_Impl(final RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfGiftItemEntity = new EntityInsertionAdapter<GiftItemEntity>(db) {
      @Override
      public String createQuery() {
        // Seven placeholders in this column order. The bind method below must fill indexes 1 to 7
        // in the same order, so adding a column means changing both the SQL and every index after
        // it.
        return "INSERT OR REPLACE INTO `t_gift_list` (`giftId`,`uid`,`name`,`imgUrl`,`discount`,`price`,`logTime`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GiftItemEntity value) {
        // SQLite placeholders are 1-based. A nullable String field is bound as SQL NULL instead of
        // being passed to bindString, which rejects null.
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
        // discount, price and logTime are primitives, so they are always bound as integers and are
        // never NULL in rows written by this adapter.
        stmt.bindLong(5, value.discount);
        stmt.bindLong(6, value.price);
        stmt.bindLong(7, value.logTime);
      }
    };
    this.__insertionAdapterOfMyGiftItemEntity = new EntityInsertionAdapter<MyGiftItemEntity>(db) {
      @Override
      public String createQuery() {
        // Twelve placeholders: indexes 1 to 8 are text columns, and 9 to 12 are the numeric count,
        // discount, price and logTime.
        return "INSERT OR REPLACE INTO `t_my_gift_list` (`itemId`,`uid`,`userId`,`nickname`,`avatar`,`giftId`,`name`,`imgUrl`,`count`,`discount`,`price`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyGiftItemEntity value) {
        // itemId comes first here because it is the column the delete and update adapters for this
        // table match on.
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
        if (value.nickname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.nickname);
        }
        if (value.avatar == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.avatar);
        }
        if (value.giftId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.giftId);
        }
        if (value.name == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.name);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.imgUrl);
        }
        stmt.bindLong(9, value.count);
        stmt.bindLong(10, value.discount);
        stmt.bindLong(11, value.price);
        stmt.bindLong(12, value.logTime);
      }
    };
    this.__insertionAdapterOfUserGiftItemEntity = new EntityInsertionAdapter<UserGiftItemEntity>(db) {
      @Override
      public String createQuery() {
        // Six placeholders: four text columns, then count and logTime.
        return "INSERT OR REPLACE INTO `t_user_gift_list` (`giftId`,`userId`,`name`,`imgUrl`,`count`,`logTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserGiftItemEntity value) {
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
        // Only count and logTime are numeric in this table; it has no discount or price.
        stmt.bindLong(5, value.count);
        stmt.bindLong(6, value.logTime);
      }
    };
    // Delete adapters bind only the key column named in their WHERE clause.
    this.__deletionAdapterOfGiftItemEntity = new EntityDeletionOrUpdateAdapter<GiftItemEntity>(db) {
      @Override
      public String createQuery() {
        // Matches on giftId only. An entity whose giftId is null binds NULL, and because giftId =
        // NULL is never true in SQL, such a delete removes no row.
        return "DELETE FROM `t_gift_list` WHERE `giftId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GiftItemEntity value) {
        if (value.giftId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.giftId);
        }
      }
    };
    this.__deletionAdapterOfMyGiftItemEntity = new EntityDeletionOrUpdateAdapter<MyGiftItemEntity>(db) {
      @Override
      public String createQuery() {
        // itemId is the match column here, so two entries with the same giftId but different
        // itemId are deleted independently of each other.
        return "DELETE FROM `t_my_gift_list` WHERE `itemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyGiftItemEntity value) {
        if (value.itemId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.itemId);
        }
      }
    };
    this.__deletionAdapterOfUserGiftItemEntity = new EntityDeletionOrUpdateAdapter<UserGiftItemEntity>(db) {
      @Override
      public String createQuery() {
        // Deletes by giftId alone, so it removes every row with that giftId whatever its userId.
        return "DELETE FROM `t_user_gift_list` WHERE `giftId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserGiftItemEntity value) {
        if (value.giftId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.giftId);
        }
      }
    };
    this.__updateAdapterOfGiftItemEntity = new EntityDeletionOrUpdateAdapter<GiftItemEntity>(db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE sets all seven columns, including giftId itself, to the entity's
        // values; if the new values clash with another row's uniqueness constraint, SQLite deletes
        // that other row instead of aborting.
        return "UPDATE OR REPLACE `t_gift_list` SET `giftId` = ?,`uid` = ?,`name` = ?,`imgUrl` = ?,`discount` = ?,`price` = ?,`logTime` = ? WHERE `giftId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GiftItemEntity value) {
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
        stmt.bindLong(5, value.discount);
        stmt.bindLong(6, value.price);
        stmt.bindLong(7, value.logTime);
        // The eighth placeholder is the WHERE key, bound from the same giftId as index 1, so only
        // the row that already has this giftId is touched; a null giftId matches nothing and
        // updates no row.
        if (value.giftId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.giftId);
        }
      }
    };
    this.__updateAdapterOfMyGiftItemEntity = new EntityDeletionOrUpdateAdapter<MyGiftItemEntity>(db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders: twelve SET values followed by the itemId used in the WHERE
        // clause.
        return "UPDATE OR REPLACE `t_my_gift_list` SET `itemId` = ?,`uid` = ?,`userId` = ?,`nickname` = ?,`avatar` = ?,`giftId` = ?,`name` = ?,`imgUrl` = ?,`count` = ?,`discount` = ?,`price` = ?,`logTime` = ? WHERE `itemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyGiftItemEntity value) {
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
        if (value.nickname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.nickname);
        }
        if (value.avatar == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.avatar);
        }
        if (value.giftId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.giftId);
        }
        if (value.name == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.name);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.imgUrl);
        }
        stmt.bindLong(9, value.count);
        stmt.bindLong(10, value.discount);
        stmt.bindLong(11, value.price);
        stmt.bindLong(12, value.logTime);
        // Index 13 repeats itemId for the WHERE clause. Old and new key are the same value, so
        // this adapter cannot move a row to a different itemId.
        if (value.itemId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.itemId);
        }
      }
    };
    this.__updateAdapterOfUserGiftItemEntity = new EntityDeletionOrUpdateAdapter<UserGiftItemEntity>(db) {
      @Override
      public String createQuery() {
        // The row is chosen by giftId only, so an update can change userId but userId never
        // decides which row is changed.
        return "UPDATE OR REPLACE `t_user_gift_list` SET `giftId` = ?,`userId` = ?,`name` = ?,`imgUrl` = ?,`count` = ?,`logTime` = ? WHERE `giftId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserGiftItemEntity value) {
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
        stmt.bindLong(5, value.count);
        stmt.bindLong(6, value.logTime);
        if (value.giftId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.giftId);
        }
      }
    };
  }

  // Inserts or replaces one gift row. If insert throws, setTransactionSuccessful is skipped and
  // endTransaction in finally rolls the work back instead of committing it.
  @Override
  public void save(final GiftItemEntity itemEntity) {
    // Room's guard that this blocking call is not made inside a suspending transaction; it throws
    // if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGiftItemEntity.insert(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole array is written in one transaction: if any insert throws, none of the entities is
  // committed. An empty array commits an empty transaction.
  @Override
  public void save(final GiftItemEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGiftItemEntity.insert(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same single-row transaction pattern as the gift overload, writing to t_my_gift_list.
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

  // Varargs rows for t_my_gift_list are committed together or not at all.
  @Override
  public void save(final MyGiftItemEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyGiftItemEntity.insert(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single insert-or-replace into t_user_gift_list inside its own transaction.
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

  // All entities go into t_user_gift_list atomically, as in the other varargs saves.
  @Override
  public void save(final UserGiftItemEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserGiftItemEntity.insert(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the delete adapter in a transaction. The affected-row count that handle returns is
  // discarded, so callers cannot tell whether a matching row existed.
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

  @Override
  public void delete(final GiftItemEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity within the enclosing transaction, so the
      // array is removed all or nothing.
      __deletionAdapterOfGiftItemEntity.handleMultiple(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one t_my_gift_list row chosen by its itemId.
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

  // Deletes several t_my_gift_list rows by itemId in one transaction.
  @Override
  public void delete(final MyGiftItemEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMyGiftItemEntity.handleMultiple(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by giftId from t_user_gift_list; a record with the same giftId under another userId is
  // removed too.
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

  // Batch form of the t_user_gift_list delete, committed as one unit.
  @Override
  public void delete(final UserGiftItemEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserGiftItemEntity.handleMultiple(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates one row. If no row has the entity's giftId the statement changes nothing and, unlike
  // save, inserts nothing.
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

  // Update of a t_my_gift_list row located by itemId; a missing row is left missing.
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

  // Update of the t_user_gift_list row located by giftId; the returned row count is dropped here
  // as well.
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

  // Returns LiveData holding all t_gift_list rows whose uid equals the argument. Room runs the
  // query off the main thread when the LiveData becomes active, and again each time t_gift_list is
  // written.
  @Override
  public LiveData<List<GiftItemEntity>> loadGiftItemEntityList(final String uid) {
    final String _sql = "select * from t_gift_list where uid = ?";
    // Borrows a pooled statement with room for one argument. Its release is deferred to finalize,
    // because the LiveData may re-run the query many times with this same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds NULL, and uid = NULL matches no row, so the list is then empty rather than
    // holding rows whose uid is null.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The table array tells the invalidation tracker which writes should trigger a re-query; false
    // means the Callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_gift_list"}, false, new Callable<List<GiftItemEntity>>() {
      @Override
      public List<GiftItemEntity> call() throws Exception {
        // false asks DBUtil not to copy the cursor into memory first, and null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run because the query uses select *, so
          // they follow the table's actual column order; a missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // Presizes the list to the row count; no matching rows yields an empty list, never null.
          final List<GiftItemEntity> _result = new ArrayList<GiftItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GiftItemEntity _item;
            _item = new GiftItemEntity();
            _item.giftId = _cursor.getString(_cursorIndexOfGiftId);
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _item.discount = _cursor.getInt(_cursorIndexOfDiscount);
            _item.price = _cursor.getInt(_cursorIndexOfPrice);
            // logTime is read as a long, while discount and price use getInt to match their int
            // fields.
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, but the statement is kept for the next re-query.
          _cursor.close();
        }
      }

      // Releases the pooled statement when this Callable is garbage collected, which can only
      // follow the LiveData being dropped; until then the statement stays bound to uid.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same SQL and mapping as loadGiftItemEntityList, run once on the calling thread. Room rejects
  // it on the main thread unless the database allows main-thread queries.
  @Override
  public List<GiftItemEntity> getGiftItemEntityList(final String uid) {
    final String _sql = "select * from t_gift_list where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Checked only on this path; the LiveData variant runs on Room's own executor and does not
    // call this guard.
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
      final List<GiftItemEntity> _result = new ArrayList<GiftItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GiftItemEntity _item;
        _item = new GiftItemEntity();
        _item.giftId = _cursor.getString(_cursorIndexOfGiftId);
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.discount = _cursor.getInt(_cursorIndexOfDiscount);
        _item.price = _cursor.getInt(_cursorIndexOfPrice);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Here the statement goes back to the pool at once, because this query never runs again.
      _statement.release();
    }
  }

  // Observable list of t_my_gift_list rows for one uid, refreshed on each write to that table,
  // with the same acquire, bind, re-query and finalize-release cycle as the t_gift_list loader.
  @Override
  public LiveData<List<MyGiftItemEntity>> loadMyGiftItemEntityList(final String uid) {
    // No ORDER BY, so row order is whatever SQLite returns and should not be relied on.
    final String _sql = "select * from t_my_gift_list where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_my_gift_list"}, false, new Callable<List<MyGiftItemEntity>>() {
      @Override
      public List<MyGiftItemEntity> call() throws Exception {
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
          final List<MyGiftItemEntity> _result = new ArrayList<MyGiftItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MyGiftItemEntity _item;
            _item = new MyGiftItemEntity();
            _item.itemId = _cursor.getString(_cursorIndexOfItemId);
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _item.giftId = _cursor.getString(_cursorIndexOfGiftId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            // count, discount and price are ints; logTime alone is a long.
            _item.count = _cursor.getInt(_cursorIndexOfCount);
            _item.discount = _cursor.getInt(_cursorIndexOfDiscount);
            _item.price = _cursor.getInt(_cursorIndexOfPrice);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Keeps the bound statement alive for as long as the LiveData can re-query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-off read of the same rows on the calling thread; cursor and statement are both freed
  // before returning.
  @Override
  public List<MyGiftItemEntity> getMyGiftItemEntityList(final String uid) {
    final String _sql = "select * from t_my_gift_list where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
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
      final List<MyGiftItemEntity> _result = new ArrayList<MyGiftItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyGiftItemEntity _item;
        _item = new MyGiftItemEntity();
        _item.itemId = _cursor.getString(_cursorIndexOfItemId);
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.giftId = _cursor.getString(_cursorIndexOfGiftId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.count = _cursor.getInt(_cursorIndexOfCount);
        _item.discount = _cursor.getInt(_cursorIndexOfDiscount);
        _item.price = _cursor.getInt(_cursorIndexOfPrice);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Unlike getUserGiftItemEntityList, this observable query returns at most five rows, newest
  // logTime first. Example: rows for a userId with logTime 1 through 7 yield 7, 6, 5, 4, 3; a
  // later write with logTime 8 makes the next emission 8, 7, 6, 5, 4.
  @Override
  public LiveData<List<UserGiftItemEntity>> loadUserGiftItemEntityList(final String userId) {
    // Rows with equal logTime have no secondary order, so which of them fall inside the limit of
    // five is not fixed.
    final String _sql = "select * from t_user_gift_list where userId = ? order by logTime desc limit 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Only writes to t_user_gift_list re-run this query; writes to the other two tables do not.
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
          final List<UserGiftItemEntity> _result = new ArrayList<UserGiftItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserGiftItemEntity _item;
            _item = new UserGiftItemEntity();
            _item.giftId = _cursor.getString(_cursorIndexOfGiftId);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _item.count = _cursor.getInt(_cursorIndexOfCount);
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

  // Returns every row for the userId with no limit and no ordering, so it can differ in size and
  // order from the five-row LiveData above.
  @Override
  public List<UserGiftItemEntity> getUserGiftItemEntityList(final String userId) {
    final String _sql = "select * from t_user_gift_list where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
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
      final List<UserGiftItemEntity> _result = new ArrayList<UserGiftItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserGiftItemEntity _item;
        _item = new UserGiftItemEntity();
        _item.giftId = _cursor.getString(_cursorIndexOfGiftId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.count = _cursor.getInt(_cursorIndexOfCount);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one user's record of one gift. Both arguments must match; a null for either binds
  // NULL, finds no row, and the method returns null.
  @Override
  public UserGiftItemEntity getUserGiftItemEntity(final String userId, final String giftId) {
    final String _sql = "select * from t_user_gift_list where userId = ? and giftId = ?";
    // Two placeholders: index 1 is bound to userId and index 2 to giftId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (giftId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, giftId);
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
      // Only the first row is read. If several rows share this userId and giftId the rest are
      // ignored, and with no ORDER BY which one comes first is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new UserGiftItemEntity();
        _result.giftId = _cursor.getString(_cursorIndexOfGiftId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _result.count = _cursor.getInt(_cursorIndexOfCount);
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
      } else {
        // No matching row yields null rather than an empty entity, so callers must check before
        // use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
