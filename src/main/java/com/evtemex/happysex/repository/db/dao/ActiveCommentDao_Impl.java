/*
 * Reads and writes ActiveCommentItemEntity rows in the SQLite table t_active_comments through
 * Room. The constructor builds three statement adapters on the shared database: an
 * insert-or-replace, a delete matched on commentId, and an update matched on commentId. Each write
 * method wraps one adapter call in its own transaction. The three read methods bind one string
 * argument to a pooled RoomSQLiteQuery and copy cursor columns into new entities.
 * loadActiveCommentItemEntityList differs from the others: it returns LiveData whose query runs
 * again whenever Room reports a change to t_active_comments, so its statement stays in use for as
 * long as the LiveData exists.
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

import com.evtemex.happysex.repository.db.entity.ActiveCommentItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActiveCommentDao_Impl implements ActiveCommentDao {
  // Shared by all three adapters and every query, so they all run against the same connection pool
  // and invalidation tracker.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ActiveCommentItemEntity> __insertionAdapterOfActiveCommentItemEntity;

  private final EntityDeletionOrUpdateAdapter<ActiveCommentItemEntity> __deletionAdapterOfActiveCommentItemEntity;

  private final EntityDeletionOrUpdateAdapter<ActiveCommentItemEntity> __updateAdapterOfActiveCommentItemEntity;

  public ActiveCommentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a conflicting existing row is removed and the new values are
    // written, instead of the insert failing.
    this.__insertionAdapterOfActiveCommentItemEntity = new EntityInsertionAdapter<ActiveCommentItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_active_comments` (`commentId`,`activeId`,`userId`,`nickname`,`imgUrl`,`text`,`logTime`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveCommentItemEntity value) {
        // bindString does not accept null, so each nullable string column is checked first and
        // bound as SQL NULL when it is missing. Placeholder numbers follow the column order in the
        // SQL above, 1 to 7.
        if (value.commentId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.commentId);
        }
        if (value.activeId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.activeId);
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
        if (value.getImgUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImgUrl());
        }
        if (value.getText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getText());
        }
        // logTime is a primitive long, so it is always bound as a number and never as NULL.
        stmt.bindLong(7, value.getLogTime());
      }
    };
    // Only commentId is bound, so the rest of the entity's fields do not matter when deleting. If
    // no row has that commentId, nothing is removed.
    this.__deletionAdapterOfActiveCommentItemEntity = new EntityDeletionOrUpdateAdapter<ActiveCommentItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_active_comments` WHERE `commentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveCommentItemEntity value) {
        if (value.commentId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.commentId);
        }
      }
    };
    // Placeholders 1 to 7 set every column and placeholder 8 selects the row. OR REPLACE resolves
    // any uniqueness conflict caused by the update by removing the conflicting row.
    this.__updateAdapterOfActiveCommentItemEntity = new EntityDeletionOrUpdateAdapter<ActiveCommentItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_active_comments` SET `commentId` = ?,`activeId` = ?,`userId` = ?,`nickname` = ?,`imgUrl` = ?,`text` = ?,`logTime` = ? WHERE `commentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveCommentItemEntity value) {
        if (value.commentId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.commentId);
        }
        if (value.activeId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.activeId);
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
        if (value.getImgUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImgUrl());
        }
        if (value.getText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getText());
        }
        stmt.bindLong(7, value.getLogTime());
        // Slot 8 takes the same commentId as slot 1, so the row is found by its current id and
        // keeps it. This adapter cannot change a row's commentId.
        if (value.commentId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.commentId);
        }
      }
    };
  }

  @Override
  public void save(final ActiveCommentItemEntity commentItemEntity) {
    // Room rejects a blocking call on a thread that holds a suspending transaction. Without the
    // check, the call could deadlock waiting on that transaction's connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in the
      // finally block then rolls the write back.
      __insertionAdapterOfActiveCommentItemEntity.insert(commentItemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveActiveCommentItemEntityList(final ActiveCommentItemEntity... commentItemEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole varargs array goes into one transaction, so a failure on any element rolls back
      // every element. An empty array commits an empty transaction.
      __insertionAdapterOfActiveCommentItemEntity.insert(commentItemEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteActiveCommentItemEntity(final ActiveCommentItemEntity commentItemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which this method ignores.
      __deletionAdapterOfActiveCommentItemEntity.handle(commentItemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteActiveCommentItemEntityList(final ActiveCommentItemEntity... commentItemEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is deleted within the one transaction, so a failure leaves all of the rows
      // in place.
      __deletionAdapterOfActiveCommentItemEntity.handleMultiple(commentItemEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ActiveCommentItemEntity commentItemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This only updates a row that already exists. If no row has the entity's commentId, nothing
      // changes, and unlike save() no row is inserted.
      __updateAdapterOfActiveCommentItemEntity.handle(commentItemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ActiveCommentItemEntity>> loadActiveCommentItemEntityList(
      String activeId) {
    // Sorted newest first by logTime. For example, rows with logTime 5, 9 and 7 come back in the
    // order 9, 7, 5.
    final String _sql = "select `t_active_comments`.`commentId` AS `commentId`, `t_active_comments`.`activeId` AS `activeId`, `t_active_comments`.`userId` AS `userId`, `t_active_comments`.`nickname` AS `nickname`, `t_active_comments`.`imgUrl` AS `imgUrl`, `t_active_comments`.`text` AS `text`, `t_active_comments`.`logTime` AS `logTime` from t_active_comments where activeId = ? order by logTime desc";
    // Takes a pooled statement with room for one argument. It must be released to go back to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null activeId is bound as NULL. In SQL, "activeId = NULL" matches no rows, so the list is
    // then always empty.
    if (activeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeId);
    }
    // The callable runs the first time the LiveData is observed and again each time
    // t_active_comments is invalidated by a write. The false argument means the query is not
    // wrapped in a transaction. The one bound statement is reused by every run, so it is not
    // released here.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_active_comments"}, false, new Callable<List<ActiveCommentItemEntity>>() {
      @Override
      public List<ActiveCommentItemEntity> call() throws Exception {
        // The false argument asks for no cursor copy, and null means no cancellation signal. A new
        // cursor is opened on each run and closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, before the row loop. A missing column
          // throws IllegalArgumentException and no list is returned.
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
          final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // The list is sized to the row count up front, so adding the rows does not grow it.
          final List<ActiveCommentItemEntity> _result = new ArrayList<ActiveCommentItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ActiveCommentItemEntity _item;
            _item = new ActiveCommentItemEntity();
            final String _tmpCommentId;
            _tmpCommentId = _cursor.getString(_cursorIndexOfCommentId);
            _item.commentId = _tmpCommentId;
            final String _tmpActiveId;
            _tmpActiveId = _cursor.getString(_cursorIndexOfActiveId);
            _item.activeId = _tmpActiveId;
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.userId = _tmpUserId;
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            _item.setNickname(_tmpNickname);
            final String _tmpImgUrl;
            _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _item.setImgUrl(_tmpImgUrl);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            _item.setText(_tmpText);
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

      // The statement is released only when the callable is garbage-collected, because an
      // invalidation can still re-run the query after any single result has been delivered.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // This is the blocking counterpart of loadActiveCommentItemEntityList. It uses the same SQL,
  // ordering and null rule, runs once on the calling thread, and returns a snapshot that does not
  // refresh.
  @Override
  public List<ActiveCommentItemEntity> getActiveCommentItemEntityList(String activeId) {
    final String _sql = "select `t_active_comments`.`commentId` AS `commentId`, `t_active_comments`.`activeId` AS `activeId`, `t_active_comments`.`userId` AS `userId`, `t_active_comments`.`nickname` AS `nickname`, `t_active_comments`.`imgUrl` AS `imgUrl`, `t_active_comments`.`text` AS `text`, `t_active_comments`.`logTime` AS `logTime` from t_active_comments where activeId = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (activeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeId);
    }
    // Checked after binding but before querying, so a rejected call never opens a cursor.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final List<ActiveCommentItemEntity> _result = new ArrayList<ActiveCommentItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ActiveCommentItemEntity _item;
        _item = new ActiveCommentItemEntity();
        final String _tmpCommentId;
        _tmpCommentId = _cursor.getString(_cursorIndexOfCommentId);
        _item.commentId = _tmpCommentId;
        final String _tmpActiveId;
        _tmpActiveId = _cursor.getString(_cursorIndexOfActiveId);
        _item.activeId = _tmpActiveId;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.userId = _tmpUserId;
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        _item.setNickname(_tmpNickname);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.setImgUrl(_tmpImgUrl);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.setText(_tmpText);
        final long _tmpLogTime;
        _tmpLogTime = _cursor.getLong(_cursorIndexOfLogTime);
        _item.setLogTime(_tmpLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is used only once here, so it goes back to the pool straight after the
      // cursor is closed, even if the mapping threw.
      _statement.release();
    }
  }

  // This looks up one comment by commentId. It returns null when no row matches, including
  // whenever commentId is null, since "= NULL" never matches.
  @Override
  public ActiveCommentItemEntity getActiveCommentItemEntity(String commentId) {
    final String _sql = "select `t_active_comments`.`commentId` AS `commentId`, `t_active_comments`.`activeId` AS `activeId`, `t_active_comments`.`userId` AS `userId`, `t_active_comments`.`nickname` AS `nickname`, `t_active_comments`.`imgUrl` AS `imgUrl`, `t_active_comments`.`text` AS `text`, `t_active_comments`.`logTime` AS `logTime` from t_active_comments where commentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (commentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, commentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final ActiveCommentItemEntity _result;
      // Only the first row is read. If several rows shared a commentId, the rest would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new ActiveCommentItemEntity();
        final String _tmpCommentId;
        _tmpCommentId = _cursor.getString(_cursorIndexOfCommentId);
        _result.commentId = _tmpCommentId;
        final String _tmpActiveId;
        _tmpActiveId = _cursor.getString(_cursorIndexOfActiveId);
        _result.activeId = _tmpActiveId;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.userId = _tmpUserId;
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        _result.setNickname(_tmpNickname);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _result.setImgUrl(_tmpImgUrl);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _result.setText(_tmpText);
        final long _tmpLogTime;
        _tmpLogTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.setLogTime(_tmpLogTime);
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
