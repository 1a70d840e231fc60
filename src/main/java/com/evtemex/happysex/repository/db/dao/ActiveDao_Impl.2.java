/*
 * Maps rows of the t_active table to four entity types and back, using Room's SQLite plumbing
 * through one shared RoomDatabase. The write methods (save, delete, update and their varargs
 * forms) all follow the same steps: check the calling context, open a transaction, hand the entity
 * or entities to a per-type adapter, mark the transaction successful, and end it in a finally
 * block. Reads go through two queries that share one SELECT over t_active for a given activeId.
 * getUserActiveItemEntity runs that query once on the calling thread. loadUserActiveItemEntity
 * wraps the same query in a LiveData that re-runs whenever t_active is invalidated.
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

import com.evtemex.happysex.repository.db.entity.ActiveItemEntity;
import com.evtemex.happysex.repository.db.entity.FollowingActiveItemEntity;
import com.evtemex.happysex.repository.db.entity.TaActiveItemEntity;
import com.evtemex.happysex.repository.db.entity.UserActiveItemEntity;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActiveDao_Impl implements ActiveDao {
  // Shared by every method: it supplies the transactions for the writes, runs the queries, and
  // provides the invalidation tracker that drives the LiveData read.
  private final RoomDatabase __db;

  // Insertion adapters, one per entity type, hold the INSERT statement for that type; save and the
  // save...List methods call insert on them with one entity or an array.
  private final EntityInsertionAdapter<UserActiveItemEntity> __insertionAdapterOfUserActiveItemEntity;

  private final EntityInsertionAdapter<FollowingActiveItemEntity> __insertionAdapterOfFollowingActiveItemEntity;

  private final EntityInsertionAdapter<ActiveItemEntity> __insertionAdapterOfActiveItemEntity;

  private final EntityInsertionAdapter<TaActiveItemEntity> __insertionAdapterOfTaActiveItemEntity;

  // Deletion adapters are used through handle for one entity and handleMultiple for an array;
  // Room's delete adapters find the row by the entity's primary key.
  private final EntityDeletionOrUpdateAdapter<UserActiveItemEntity> __deletionAdapterOfUserActiveItemEntity;

  private final EntityDeletionOrUpdateAdapter<FollowingActiveItemEntity> __deletionAdapterOfFollowingActiveItemEntity;

  private final EntityDeletionOrUpdateAdapter<ActiveItemEntity> __deletionAdapterOfActiveItemEntity;

  private final EntityDeletionOrUpdateAdapter<TaActiveItemEntity> __deletionAdapterOfTaActiveItemEntity;

  // Update adapters are used only through handle with a single entity; no varargs update exists in
  // this class, so updating many entities means one transaction per call.
  private final EntityDeletionOrUpdateAdapter<UserActiveItemEntity> __updateAdapterOfUserActiveItemEntity;

  private final EntityDeletionOrUpdateAdapter<FollowingActiveItemEntity> __updateAdapterOfFollowingActiveItemEntity;

  private final EntityDeletionOrUpdateAdapter<ActiveItemEntity> __updateAdapterOfActiveItemEntity;

  private final EntityDeletionOrUpdateAdapter<TaActiveItemEntity> __updateAdapterOfTaActiveItemEntity;

  // Inserts one UserActiveItemEntity inside its own transaction, so the write commits alone unless
  // an outer transaction is already open on this thread.
  @Override
  public void save(final UserActiveItemEntity userActiveItemEntity) {
    // Room's guard that this blocking call is not made inside a suspending (coroutine)
    // transaction, where the thread-bound transaction below would not belong to that transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction must be opened before the adapter runs so that a failure partway through can
    // be rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserActiveItemEntity.insert(userActiveItemEntity);
      // Reached only if insert returned normally; an exception skips this line, and the
      // transaction then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction always closes: it commits if marked successful and rolls
      // back otherwise, and the connection is never left in an open transaction.
      __db.endTransaction();
    }
  }

  // Inserts all given entities in one transaction, all or nothing: with three entities, if the
  // second insert throws, setTransactionSuccessful is skipped and endTransaction rolls back the
  // first as well. With no arguments the transaction opens and commits with no rows written.
  @Override
  public void saveUserActiveItemEntityList(final UserActiveItemEntity... userActiveItemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserActiveItemEntity.insert(userActiveItemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-entity insert for FollowingActiveItemEntity, with the same transaction steps as the
  // UserActiveItemEntity save.
  @Override
  public void save(final FollowingActiveItemEntity followingActiveItemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFollowingActiveItemEntity.insert(followingActiveItemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveFollowingActiveItemEntityList(final FollowingActiveItemEntity... followingActiveItemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFollowingActiveItemEntity.insert(followingActiveItemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveActiveItemEntityList(final ActiveItemEntity... activeItemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActiveItemEntity.insert(activeItemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-entity insert for TaActiveItemEntity through its own insertion adapter.
  @Override
  public void save(final TaActiveItemEntity taActiveItemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaActiveItemEntity.insert(taActiveItemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveTaActiveItemEntity(final TaActiveItemEntity... taActiveItemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaActiveItemEntity.insert(taActiveItemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row matching this entity; handle returns the affected row count, which is
  // discarded, so deleting an entity with no matching row is not reported to the caller.
  @Override
  public void delete(final UserActiveItemEntity userActiveItemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserActiveItemEntity.handle(userActiveItemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUserActiveItemEntityList(final UserActiveItemEntity... userActiveItemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete for each array element inside this one transaction, so a
      // failure on any element undoes the earlier deletes too.
      __deletionAdapterOfUserActiveItemEntity.handleMultiple(userActiveItemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFollowingActiveItemEntityList(
      final FollowingActiveItemEntity... followingActiveItemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFollowingActiveItemEntity.handleMultiple(followingActiveItemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single delete for ActiveItemEntity, matched by the entity's key.
  @Override
  public void delete(final ActiveItemEntity activeItemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfActiveItemEntity.handle(activeItemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteActiveItemEntityList(final ActiveItemEntity... activeItemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfActiveItemEntity.handleMultiple(activeItemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single delete for TaActiveItemEntity.
  @Override
  public void delete(final TaActiveItemEntity taActiveItemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTaActiveItemEntity.handle(taActiveItemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTaActiveItemEntity(final TaActiveItemEntity... taActiveItemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTaActiveItemEntity.handleMultiple(taActiveItemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored row for this entity with its current field values; an entity whose key
  // matches no row changes nothing and raises no error here.
  @Override
  public void update(final UserActiveItemEntity userActiveItemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserActiveItemEntity.handle(userActiveItemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same update steps for FollowingActiveItemEntity through its own update adapter.
  @Override
  public void update(final FollowingActiveItemEntity followingActiveItemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFollowingActiveItemEntity.handle(followingActiveItemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same update steps for ActiveItemEntity.
  @Override
  public void update(final ActiveItemEntity activeItemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfActiveItemEntity.handle(activeItemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same update steps for TaActiveItemEntity.
  @Override
  public void update(final TaActiveItemEntity taActiveItemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTaActiveItemEntity.handle(taActiveItemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the t_active row with the given activeId as a new UserActiveItemEntity, or null when
  // no row matches. Each column is aliased to its own name so the index lookups below find it
  // regardless of the order in the table.
  @Override
  public UserActiveItemEntity getUserActiveItemEntity(final String activeId) {
    final String _sql = "select `t_active`.`activeId` AS `activeId`, `t_active`.`uid` AS `uid`, `t_active`.`userId` AS `userId`, `t_active`.`nickname` AS `nickname`, `t_active`.`gender` AS `gender`, `t_active`.`avatar` AS `avatar`, `t_active`.`bodyHeight` AS `bodyHeight`, `t_active`.`birthday` AS `birthday`, `t_active`.`type` AS `type`, `t_active`.`text` AS `text`, `t_active`.`urls` AS `urls`, `t_active`.`thumbUrls` AS `thumbUrls`, `t_active`.`imgUrls` AS `imgUrls`, `t_active`.`imgThumbUrls` AS `imgThumbUrls`, `t_active`.`videoUrl` AS `videoUrl`, `t_active`.`videoThumbUrl` AS `videoThumbUrl`, `t_active`.`videoDuration` AS `videoDuration`, `t_active`.`audioUrl` AS `audioUrl`, `t_active`.`audioDuration` AS `audioDuration`, `t_active`.`location` AS `location`, `t_active`.`liked` AS `liked`, `t_active`.`likeCount` AS `likeCount`, `t_active`.`commentCount` AS `commentCount`, `t_active`.`scanCount` AS `scanCount`, `t_active`.`updateTime` AS `updateTime`, `t_active`.`logTime` AS `logTime` from t_active where activeId = ?";
    // Takes a pooled statement sized for one bind argument; it is given back to the pool in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null activeId binds SQL NULL, and in SQL "activeId = NULL" never matches a row, so a null
    // id always yields a null result, not an error.
    if (activeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeId);
    }
    // Same guard as the writes: this read blocks the calling thread and must not run inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal, so the query runs to completion on this thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up every column position once before reading; a column missing from the result makes
      // this throw rather than silently read the wrong column.
      final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "urls");
      final int _cursorIndexOfThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrls");
      final int _cursorIndexOfImgUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrls");
      final int _cursorIndexOfImgThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbUrls");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
      final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCount");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final UserActiveItemEntity _result;
      // Only the first row is read; if several rows share the activeId the rest are ignored.
      if(_cursor.moveToFirst()) {
        // activeId, uid and userId are assigned as fields directly; the other columns go through
        // setters.
        _result = new UserActiveItemEntity();
        _result.activeId = _cursor.getString(_cursorIndexOfActiveId);
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.setNickname(_cursor.getString(_cursorIndexOfNickname));
        _result.setGender(_cursor.getString(_cursorIndexOfGender));
        _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
        // bodyHeight, the durations and the counts are read as int, while birthday, updateTime and
        // logTime are read as long.
        _result.setBodyHeight(_cursor.getInt(_cursorIndexOfBodyHeight));
        _result.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
        _result.setType(_cursor.getString(_cursorIndexOfType));
        _result.setText(_cursor.getString(_cursorIndexOfText));
        _result.setUrls(_cursor.getString(_cursorIndexOfUrls));
        _result.setThumbUrls(_cursor.getString(_cursorIndexOfThumbUrls));
        _result.setImgUrls(_cursor.getString(_cursorIndexOfImgUrls));
        _result.setImgThumbUrls(_cursor.getString(_cursorIndexOfImgThumbUrls));
        _result.setVideoUrl(_cursor.getString(_cursorIndexOfVideoUrl));
        _result.setVideoThumbUrl(_cursor.getString(_cursorIndexOfVideoThumbUrl));
        _result.setVideoDuration(_cursor.getInt(_cursorIndexOfVideoDuration));
        _result.setAudioUrl(_cursor.getString(_cursorIndexOfAudioUrl));
        _result.setAudioDuration(_cursor.getInt(_cursorIndexOfAudioDuration));
        _result.setLocation(_cursor.getString(_cursorIndexOfLocation));
        // The liked column holds an integer that becomes a boolean: a stored 1 gives true, 0 gives
        // false, and any other nonzero value such as 2 also gives true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLiked);
        _result.setLiked(_tmp != 0);
        _result.setLikeCount(_cursor.getInt(_cursorIndexOfLikeCount));
        _result.setCommentCount(_cursor.getInt(_cursorIndexOfCommentCount));
        _result.setScanCount(_cursor.getInt(_cursorIndexOfScanCount));
        _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
      } else {
        // An empty result set maps to null, so callers must check for null before using the
        // entity.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first and the statement is then released to the pool; neither may be
      // used after this point, which is why both happen in finally, even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same lookup as getUserActiveItemEntity, but returned as LiveData that re-runs the query and
  // publishes a new value each time t_active changes while it is observed.
  @Override
  public LiveData<UserActiveItemEntity> loadUserActiveItemEntity(final String activeId) {
    final String _sql = "select `t_active`.`activeId` AS `activeId`, `t_active`.`uid` AS `uid`, `t_active`.`userId` AS `userId`, `t_active`.`nickname` AS `nickname`, `t_active`.`gender` AS `gender`, `t_active`.`avatar` AS `avatar`, `t_active`.`bodyHeight` AS `bodyHeight`, `t_active`.`birthday` AS `birthday`, `t_active`.`type` AS `type`, `t_active`.`text` AS `text`, `t_active`.`urls` AS `urls`, `t_active`.`thumbUrls` AS `thumbUrls`, `t_active`.`imgUrls` AS `imgUrls`, `t_active`.`imgThumbUrls` AS `imgThumbUrls`, `t_active`.`videoUrl` AS `videoUrl`, `t_active`.`videoThumbUrl` AS `videoThumbUrl`, `t_active`.`videoDuration` AS `videoDuration`, `t_active`.`audioUrl` AS `audioUrl`, `t_active`.`audioDuration` AS `audioDuration`, `t_active`.`location` AS `location`, `t_active`.`liked` AS `liked`, `t_active`.`likeCount` AS `likeCount`, `t_active`.`commentCount` AS `commentCount`, `t_active`.`scanCount` AS `scanCount`, `t_active`.`updateTime` AS `updateTime`, `t_active`.`logTime` AS `logTime` from t_active where activeId = ?";
    // Unlike the one-shot read, this statement outlives the method: the callable below reuses it
    // on every re-run, so it is not released here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding happens once, up front; every later re-run queries the same activeId, and a null id
    // publishes null each time.
    if (activeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeId);
    }
    // Watches only t_active; a write to that table through this database invalidates it and
    // schedules call() again. false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_active"}, false, new Callable<UserActiveItemEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public UserActiveItemEntity call() throws Exception {
        // Re-executes the statement bound at creation; each run gets a fresh cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up again on every run because each run opens a new cursor.
          final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "urls");
          final int _cursorIndexOfThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrls");
          final int _cursorIndexOfImgUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrls");
          final int _cursorIndexOfImgThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbUrls");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
          final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCount");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final UserActiveItemEntity _result;
          // As in the one-shot read, only the first matching row is mapped, and no row yields
          // null, which the LiveData then publishes to observers.
          if(_cursor.moveToFirst()) {
            _result = new UserActiveItemEntity();
            _result.activeId = _cursor.getString(_cursorIndexOfActiveId);
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.setNickname(_cursor.getString(_cursorIndexOfNickname));
            _result.setGender(_cursor.getString(_cursorIndexOfGender));
            _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
            _result.setBodyHeight(_cursor.getInt(_cursorIndexOfBodyHeight));
            _result.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
            _result.setType(_cursor.getString(_cursorIndexOfType));
            _result.setText(_cursor.getString(_cursorIndexOfText));
            _result.setUrls(_cursor.getString(_cursorIndexOfUrls));
            _result.setThumbUrls(_cursor.getString(_cursorIndexOfThumbUrls));
            _result.setImgUrls(_cursor.getString(_cursorIndexOfImgUrls));
            _result.setImgThumbUrls(_cursor.getString(_cursorIndexOfImgThumbUrls));
            _result.setVideoUrl(_cursor.getString(_cursorIndexOfVideoUrl));
            _result.setVideoThumbUrl(_cursor.getString(_cursorIndexOfVideoThumbUrl));
            _result.setVideoDuration(_cursor.getInt(_cursorIndexOfVideoDuration));
            _result.setAudioUrl(_cursor.getString(_cursorIndexOfAudioUrl));
            _result.setAudioDuration(_cursor.getInt(_cursorIndexOfAudioDuration));
            _result.setLocation(_cursor.getString(_cursorIndexOfLocation));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLiked);
            // Any nonzero stored value becomes liked = true, the same rule as the one-shot read.
            _result.setLiked(_tmp != 0);
            _result.setLikeCount(_cursor.getInt(_cursorIndexOfLikeCount));
            _result.setCommentCount(_cursor.getInt(_cursorIndexOfCommentCount));
            _result.setScanCount(_cursor.getInt(_cursorIndexOfScanCount));
            _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
            _result.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement stays bound for the next
          // invalidation and is released in finalize.
          _cursor.close();
        }
      }
    });
  }
}
