/*
 * Stores broadcast messages in t_broadcast_list and reads back those whose validateTime compares
 * less than SQLite's current local datetime, sorted by logTime, largest first. Three adapters
 * built in the constructor handle replace-inserts, deletes and updates, all matching rows on the
 * integer id. Each write method runs its adapter inside one transaction that commits only on
 * normal return. The same read query is offered both as LiveData that re-runs after writes to the
 * table and as a blocking list read.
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

import com.evtemex.happysex.repository.db.entity.BroadcastItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BroadcastDao_Impl implements BroadcastDao {
  // Database handle shared by the adapters and both queries.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BroadcastItemEntity> __insertionAdapterOfBroadcastItemEntity;

  private final EntityDeletionOrUpdateAdapter<BroadcastItemEntity> __deletionAdapterOfBroadcastItemEntity;

  private final EntityDeletionOrUpdateAdapter<BroadcastItemEntity> __updateAdapterOfBroadcastItemEntity;

  public BroadcastDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // An insert that collides with an existing row on a uniqueness constraint replaces that row,
    // so saving a broadcast whose id is already stored overwrites it.
    this.__insertionAdapterOfBroadcastItemEntity = new EntityInsertionAdapter<BroadcastItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_broadcast_list` (`id`,`text`,`validateTime`,`updateTime`,`logTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BroadcastItemEntity value) {
        // id, validateTime, updateTime and logTime are primitives and are always bound; only text
        // can be bound as NULL.
        stmt.bindLong(1, value.getId());
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        stmt.bindLong(3, value.getValidateTime());
        stmt.bindLong(4, value.getUpdateTime());
        stmt.bindLong(5, value.getLogTime());
      }
    };
    this.__deletionAdapterOfBroadcastItemEntity = new EntityDeletionOrUpdateAdapter<BroadcastItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes match on id alone, so any other fields of the passed entity are ignored.
        return "DELETE FROM `t_broadcast_list` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BroadcastItemEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBroadcastItemEntity = new EntityDeletionOrUpdateAdapter<BroadcastItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_broadcast_list` SET `id` = ?,`text` = ?,`validateTime` = ?,`updateTime` = ?,`logTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BroadcastItemEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        stmt.bindLong(3, value.getValidateTime());
        stmt.bindLong(4, value.getUpdateTime());
        stmt.bindLong(5, value.getLogTime());
        // Parameter 6 repeats the id for the WHERE clause, so the id column is set to its own
        // value: an entity with id 3 rewrites only the row with id 3.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public void save(final BroadcastItemEntity... entities) {
    // Checks that the call is not made inside a suspending transaction; an exception from the
    // insert skips setTransactionSuccessful, so endTransaction rolls back every entity in the
    // batch.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBroadcastItemEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BroadcastItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple deletes each entity in turn within this one transaction, so all deletions
      // commit together or none do.
      __deletionAdapterOfBroadcastItemEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BroadcastItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single update in its own transaction; if no row has this id, nothing changes.
      __updateAdapterOfBroadcastItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<BroadcastItemEntity>> loadBroadcastItemEntityList() {
    // datetime('now','localtime') is evaluated by SQLite each time the query runs, so the
    // comparison uses the time of that run; no parameters are bound, hence the argument count of
    // 0.
    final String _sql = "select `t_broadcast_list`.`id` AS `id`, `t_broadcast_list`.`text` AS `text`, `t_broadcast_list`.`validateTime` AS `validateTime`, `t_broadcast_list`.`updateTime` AS `updateTime`, `t_broadcast_list`.`logTime` AS `logTime` from t_broadcast_list where validateTime < datetime('now','localtime') order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker re-runs the query only after t_broadcast_list is written; the clock moving past
    // a row's validateTime does not by itself refresh the list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_broadcast_list"}, false, new Callable<List<BroadcastItemEntity>>() {
      @Override
      public List<BroadcastItemEntity> call() throws Exception {
        // Each run opens and closes its own cursor over the shared, unbound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfValidateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "validateTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final List<BroadcastItemEntity> _result = new ArrayList<BroadcastItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BroadcastItemEntity _item;
            _item = new BroadcastItemEntity();
            final int _tmpId;
            // The id is read with getInt to match the entity's int id, although it is bound with
            // bindLong on writes.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            _item.setText(_tmpText);
            final long _tmpValidateTime;
            _tmpValidateTime = _cursor.getLong(_cursorIndexOfValidateTime);
            _item.setValidateTime(_tmpValidateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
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
        // Released only when the callable is finalized, since every refresh reuses the statement.
        _statement.release();
      }
    });
  }

  @Override
  public List<BroadcastItemEntity> getBroadcastItemEntityList() {
    // Same SQL and filter as the LiveData query, but run once and synchronously on the caller's
    // thread.
    final String _sql = "select `t_broadcast_list`.`id` AS `id`, `t_broadcast_list`.`text` AS `text`, `t_broadcast_list`.`validateTime` AS `validateTime`, `t_broadcast_list`.`updateTime` AS `updateTime`, `t_broadcast_list`.`logTime` AS `logTime` from t_broadcast_list where validateTime < datetime('now','localtime') order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfValidateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "validateTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      // Sized to the row count; no matching rows gives an empty list rather than null.
      final List<BroadcastItemEntity> _result = new ArrayList<BroadcastItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BroadcastItemEntity _item;
        _item = new BroadcastItemEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.setText(_tmpText);
        final long _tmpValidateTime;
        _tmpValidateTime = _cursor.getLong(_cursorIndexOfValidateTime);
        _item.setValidateTime(_tmpValidateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final long _tmpLogTime;
        _tmpLogTime = _cursor.getLong(_cursorIndexOfLogTime);
        _item.setLogTime(_tmpLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor closes, in finally, so it is also released if
      // reading a column throws.
      _statement.release();
    }
  }
}
