/*
 * Stores and reads favourite rows in the t_fav_list table through Room. The constructor builds one
 * insert adapter and one delete adapter over the shared RoomDatabase. save and delete each run
 * their adapter inside a transaction. loadFavItemEntityList returns a LiveData whose query reruns
 * when t_fav_list changes. Rows are matched on the pair userId and favoriteId, and the list comes
 * back with the newest logTime first.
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

import com.evtemex.happysex.db.entity.FavItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class FavoriteDao_Impl implements FavoriteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavItemEntity> __insertionAdapterOfFavItemEntity;

  private final EntityDeletionOrUpdateAdapter<FavItemEntity> __deletionAdapterOfFavItemEntity;

  public FavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavItemEntity = new EntityInsertionAdapter<FavItemEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes saving an item that conflicts with an existing row overwrite that row
        // instead of failing the insert; the column order here fixes bind positions 1 to 5 below.
        return "INSERT OR REPLACE INTO `t_fav_list` (`userId`,`favoriteId`,`contentType`,`content`,`logTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavItemEntity value) {
        // Nullable strings are bound as SQL NULL explicitly, while favoriteId and logTime are
        // primitives and always bind a number.
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        stmt.bindLong(2, value.favoriteId);
        if (value.contentType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.contentType);
        }
        if (value.content == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.content);
        }
        stmt.bindLong(5, value.logTime);
      }
    };
    this.__deletionAdapterOfFavItemEntity = new EntityDeletionOrUpdateAdapter<FavItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Only userId and favoriteId are bound, so delete needs just those fields set on the
        // entity. A null userId binds NULL, which `=` never matches, so nothing is removed.
        return "DELETE FROM `t_fav_list` WHERE `userId` = ? AND `favoriteId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavItemEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        stmt.bindLong(2, value.favoriteId);
      }
    };
  }

  @Override
  public void save(final FavItemEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    // All array elements go in one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavItemEntity.insert(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FavItemEntity itemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavItemEntity.handle(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<FavItemEntity>> loadFavItemEntityList(final String userId) {
    // A null userId binds NULL, and since `= NULL` is never true in SQL, the list is then empty.
    final String _sql = "select * from t_fav_list where userId = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // While the LiveData has observers, Room reruns the callable on a background executor each
    // time t_fav_list is invalidated. The statement is therefore bound once here and reused on
    // every run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_fav_list"}, false, new Callable<List<FavItemEntity>>() {
      @Override
      public List<FavItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final List<FavItemEntity> _result = new ArrayList<FavItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavItemEntity _item;
            _item = new FavItemEntity();
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.favoriteId = _cursor.getInt(_cursorIndexOfFavoriteId);
            _item.contentType = _cursor.getString(_cursorIndexOfContentType);
            _item.content = _cursor.getString(_cursorIndexOfContent);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the callable is garbage-collected, because every rerun
      // of call still needs it bound.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
