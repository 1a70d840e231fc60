/*
 * Writes and removes search items in the t_search_items table through two prepared-statement
 * adapters built once in the constructor against the given database. Both public methods wrap the
 * whole batch in one transaction, so a failure part way leaves no item of that call written or
 * deleted.
 */
package com.evtemex.happysex.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtemex.happysex.db.entity.SearchItemEntity;

@SuppressWarnings("unchecked")
public final class SearchDao_Impl implements SearchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchItemEntity> __insertionAdapterOfSearchItemEntity;

  private final EntityDeletionOrUpdateAdapter<SearchItemEntity> __deletionAdapterOfSearchItemEntity;

  public SearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchItemEntity = new EntityInsertionAdapter<SearchItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indexes below: id is 1, type 2 and so on up to tags at
        // 8. nullif passes NULL for an id of 0 instead of storing 0 as the key, and an existing
        // row with a clashing key is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `t_search_items` (`id`,`type`,`userId`,`nickname`,`gender`,`headImg`,`signText`,`tags`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchItemEntity value) {
        stmt.bindLong(1, value.id);
        // Each nullable string goes in as SQL NULL, because bindString does not accept a Java
        // null.
        if (value.type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.type);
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
        if (value.gender == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.gender);
        }
        if (value.headImg == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.headImg);
        }
        if (value.signText == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.signText);
        }
        if (value.tags == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.tags);
        }
      }
    };
    this.__deletionAdapterOfSearchItemEntity = new EntityDeletionOrUpdateAdapter<SearchItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches rows by id alone, so the item's other fields are ignored, and an item with no
        // matching row deletes nothing.
        return "DELETE FROM `t_search_items` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchItemEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public void save(final SearchItemEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchItemEntity.insert(items);
      // Success is marked only after every item is inserted; if insert throws, endTransaction in
      // the finally block rolls the whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SearchItemEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSearchItemEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
