/*
 * Stores a user's favorites in t_fav_list and reads them back per user as a LiveData list sorted
 * by logTime, largest first. The constructor builds a replace-insert adapter and a delete adapter
 * that matches rows on the pair userId and favoriteId. Each write method runs its adapter inside
 * one transaction that commits only on normal return. No update statement exists, so saving an
 * entity that collides with a stored row on a uniqueness constraint replaces that row.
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

import com.evtemex.happysex.repository.db.entity.FavItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteDao_Impl implements FavoriteDao {
  private final RoomDatabase __db;

  // Insert statement whose OR REPLACE clause turns a uniqueness collision into an overwrite rather
  // than an error.
  private final EntityInsertionAdapter<FavItemEntity> __insertionAdapterOfFavItemEntity;

  private final EntityDeletionOrUpdateAdapter<FavItemEntity> __deletionAdapterOfFavItemEntity;

  public FavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavItemEntity = new EntityInsertionAdapter<FavItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_fav_list` (`userId`,`favoriteId`,`contentType`,`content`,`logTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavItemEntity value) {
        // userId, contentType and content bind NULL when absent; favoriteId and logTime are
        // primitives and are always bound.
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        stmt.bindLong(2, value.getFavoriteId());
        if (value.getContentType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContentType());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        stmt.bindLong(5, value.getLogTime());
      }
    };
    this.__deletionAdapterOfFavItemEntity = new EntityDeletionOrUpdateAdapter<FavItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows must match both userId and favoriteId; a null userId binds NULL, which never
        // compares equal in SQL, so nothing is deleted.
        return "DELETE FROM `t_fav_list` WHERE `userId` = ? AND `favoriteId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavItemEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        stmt.bindLong(2, value.getFavoriteId());
      }
    };
  }

  @Override
  public void save(final FavItemEntity... itemEntities) {
    // Checks that the call is not made inside a suspending transaction; the whole batch commits
    // together or, if an insert throws, rolls back together.
    __db.assertNotSuspendingTransaction();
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
      // Deletes the row matching this entity's key; a missing row is not an error.
      __deletionAdapterOfFavItemEntity.handle(itemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<FavItemEntity>> loadFavItemEntityList(final String userId) {
    // Returns every favorite for the given userId, largest logTime first: logTimes 2, 8 and 5 come
    // out as 8, 5, 2.
    final String _sql = "select `t_fav_list`.`userId` AS `userId`, `t_fav_list`.`favoriteId` AS `favoriteId`, `t_fav_list`.`contentType` AS `contentType`, `t_fav_list`.`content` AS `content`, `t_fav_list`.`logTime` AS `logTime` from t_fav_list where userId = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The bound statement is reused on every re-run, which the tracker triggers after any write to
    // t_fav_list; false runs the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_fav_list"}, false, new Callable<List<FavItemEntity>>() {
      @Override
      public List<FavItemEntity> call() throws Exception {
        // Each run opens a fresh cursor and closes it in finally, keeping the statement for later
        // runs.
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
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.userId = _tmpUserId;
            final int _tmpFavoriteId;
            // favoriteId is read with getInt to match the entity's int field.
            _tmpFavoriteId = _cursor.getInt(_cursorIndexOfFavoriteId);
            _item.setFavoriteId(_tmpFavoriteId);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            _item.setContentType(_tmpContentType);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent(_tmpContent);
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
        // The statement is released only when the callable is finalized, because each refresh
        // still needs it.
        _statement.release();
      }
    });
  }
}
