/*
 * Reads posts stored in the t_active table and maps each row, column by column, into a
 * UserActiveItemEntity. Each query binds a uid, and one also binds a userId, into a pooled
 * RoomSQLiteQuery. It runs that query against the RoomDatabase held in __db and copies the 26
 * selected columns into the entity's public fields or setters. The two LiveData methods hand a
 * Callable to the database's invalidation tracker, which re-runs the same bound statement when
 * t_active changes, so their statements stay alive until the Callable is finalized. The list
 * method runs once on the calling thread and releases its statement right away, and every query
 * orders rows newest first by logTime.
 */
package com.evtemex.happysex.repository.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.evtemex.happysex.repository.db.entity.UserActiveItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ActiveDao with read-only queries; none of the methods here writes to t_active, so
 * rows must be inserted and updated elsewhere.
 */
public final class ActiveDao_Impl implements ActiveDao {
  /**
   * Every query runs against this database, and the LiveData callables capture it for later
   * re-runs, so it must stay open for as long as any returned LiveData is observed.
   */
  private final RoomDatabase __db;

  /**
   * Returns at most one entity: the row matching both uid and userId with the largest logTime, or
   * null inside the LiveData when no row matches.
   */
  @Override
  public LiveData<UserActiveItemEntity> loadUserLastActiveItemEntity(final String uid,
      final String userId) {
    // "limit 0, 1" means offset 0 and count 1, so only the first row of the logTime-descending
    // order is read. Each column is aliased to the exact name looked up below with
    // getColumnIndexOrThrow, so renaming one side without the other fails at run time.
    final String _sql = "select `t_active`.`activeId` AS `activeId`, `t_active`.`uid` AS `uid`, `t_active`.`userId` AS `userId`, `t_active`.`nickname` AS `nickname`, `t_active`.`gender` AS `gender`, `t_active`.`avatar` AS `avatar`, `t_active`.`bodyHeight` AS `bodyHeight`, `t_active`.`birthday` AS `birthday`, `t_active`.`type` AS `type`, `t_active`.`text` AS `text`, `t_active`.`urls` AS `urls`, `t_active`.`thumbUrls` AS `thumbUrls`, `t_active`.`imgUrls` AS `imgUrls`, `t_active`.`imgThumbUrls` AS `imgThumbUrls`, `t_active`.`videoUrl` AS `videoUrl`, `t_active`.`videoThumbUrl` AS `videoThumbUrl`, `t_active`.`videoDuration` AS `videoDuration`, `t_active`.`audioUrl` AS `audioUrl`, `t_active`.`audioDuration` AS `audioDuration`, `t_active`.`location` AS `location`, `t_active`.`liked` AS `liked`, `t_active`.`likeCount` AS `likeCount`, `t_active`.`commentCount` AS `commentCount`, `t_active`.`scanCount` AS `scanCount`, `t_active`.`updateTime` AS `updateTime`, `t_active`.`logTime` AS `logTime` from t_active where uid = ? and userId = ? order by logTime desc limit 0, 1";
    // The 2 is the number of ? placeholders in the SQL. The statement comes from Room's shared
    // pool and must be given back with release once nothing will run it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null uid is bound as SQL NULL, and "uid = NULL" is never true in SQLite, so a null
    // argument yields no row rather than matching rows whose uid is null.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Placeholder indexes are 1-based and follow the order of ? in the SQL: index 1 is uid and
    // index 2 is userId, so swapping the arguments would swap the filters.
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Observes only t_active, and the false means call() is not wrapped in a transaction. Each
    // time the table is invalidated while the LiveData is active, call() runs again with this same
    // bound statement and posts the new result to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_active"}, false, new Callable<UserActiveItemEntity>() {
      @Override
      public UserActiveItemEntity call() throws Exception {
        // A new cursor is opened on every run. The false means the cursor is used as returned
        // rather than copied, and the null means the query has no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once per run, before any row is read. A column missing
          // from the result throws IllegalArgumentException instead of quietly reading the wrong
          // position.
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
          // moveToFirst returns false on an empty result, so when nothing matches, the LiveData
          // emits null and observers must handle that value.
          if(_cursor.moveToFirst()) {
            _result = new UserActiveItemEntity();
            // activeId, uid and userId are assigned as fields directly; every other column goes
            // through a setter, so any conversion inside those setters applies to each loaded row.
            _result.activeId = _cursor.getString(_cursorIndexOfActiveId);
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.setNickname(_cursor.getString(_cursorIndexOfNickname));
            _result.setGender(_cursor.getString(_cursorIndexOfGender));
            _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
            // bodyHeight, both durations and the three counters are read as int, while birthday,
            // updateTime and logTime are read as long. Changing a column's type in the entity
            // requires changing the matching cursor getter here.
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
            // liked is stored as an integer, and any nonzero value becomes true: 1 gives true, 0
            // gives false, and 2 also gives true.
            _tmp = _cursor.getInt(_cursorIndexOfLiked);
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
          // Closing in finally frees the cursor even when a column lookup or setter throws. The
          // statement is not released here because the next invalidation runs it again.
          _cursor.close();
        }
      }

      // The pooled statement is given back only when this Callable is garbage-collected, because
      // until then the LiveData may re-run the query at any time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Uses the same row mapping as the single-row query but returns every row for uid, newest first.
   * The LiveData holds an empty list, not null, when nothing matches.
   */
  @Override
  public LiveData<List<UserActiveItemEntity>> loadUserActiveItemEntities(final String uid) {
    // Unlike the single-row query, there is no userId filter and no limit, so the list holds every
    // stored row for this uid.
    final String _sql = "select `t_active`.`activeId` AS `activeId`, `t_active`.`uid` AS `uid`, `t_active`.`userId` AS `userId`, `t_active`.`nickname` AS `nickname`, `t_active`.`gender` AS `gender`, `t_active`.`avatar` AS `avatar`, `t_active`.`bodyHeight` AS `bodyHeight`, `t_active`.`birthday` AS `birthday`, `t_active`.`type` AS `type`, `t_active`.`text` AS `text`, `t_active`.`urls` AS `urls`, `t_active`.`thumbUrls` AS `thumbUrls`, `t_active`.`imgUrls` AS `imgUrls`, `t_active`.`imgThumbUrls` AS `imgThumbUrls`, `t_active`.`videoUrl` AS `videoUrl`, `t_active`.`videoThumbUrl` AS `videoThumbUrl`, `t_active`.`videoDuration` AS `videoDuration`, `t_active`.`audioUrl` AS `audioUrl`, `t_active`.`audioDuration` AS `audioDuration`, `t_active`.`location` AS `location`, `t_active`.`liked` AS `liked`, `t_active`.`likeCount` AS `likeCount`, `t_active`.`commentCount` AS `commentCount`, `t_active`.`scanCount` AS `scanCount`, `t_active`.`updateTime` AS `updateTime`, `t_active`.`logTime` AS `logTime` from t_active where uid = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null uid the NULL comparison matches nothing, so the LiveData emits an empty list.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Invalidation is tracked per table, not per uid, so a change to any row in t_active re-runs
    // this query, even when no row for this uid changed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_active"}, false, new Callable<List<UserActiveItemEntity>>() {
      @Override
      public List<UserActiveItemEntity> call() throws Exception {
        // Each re-run reopens a cursor on the same bound statement, so results always reflect the
        // table at the moment of the run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // The list is sized from the row count before the loop, so adding rows never resizes it.
          // A count of 0 still produces a list that is returned.
          final List<UserActiveItemEntity> _result = new ArrayList<UserActiveItemEntity>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
          // loop stops after the last row. For example, 3 matching rows give 3 items in descending
          // logTime order.
          while(_cursor.moveToNext()) {
            final UserActiveItemEntity _item;
            // A new entity is built for each row, so list elements share no state and callers may
            // change one without affecting the others.
            _item = new UserActiveItemEntity();
            _item.activeId = _cursor.getString(_cursorIndexOfActiveId);
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.setNickname(_cursor.getString(_cursorIndexOfNickname));
            _item.setGender(_cursor.getString(_cursorIndexOfGender));
            _item.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
            _item.setBodyHeight(_cursor.getInt(_cursorIndexOfBodyHeight));
            _item.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
            _item.setType(_cursor.getString(_cursorIndexOfType));
            _item.setText(_cursor.getString(_cursorIndexOfText));
            _item.setUrls(_cursor.getString(_cursorIndexOfUrls));
            _item.setThumbUrls(_cursor.getString(_cursorIndexOfThumbUrls));
            _item.setImgUrls(_cursor.getString(_cursorIndexOfImgUrls));
            _item.setImgThumbUrls(_cursor.getString(_cursorIndexOfImgThumbUrls));
            _item.setVideoUrl(_cursor.getString(_cursorIndexOfVideoUrl));
            _item.setVideoThumbUrl(_cursor.getString(_cursorIndexOfVideoThumbUrl));
            _item.setVideoDuration(_cursor.getInt(_cursorIndexOfVideoDuration));
            _item.setAudioUrl(_cursor.getString(_cursorIndexOfAudioUrl));
            _item.setAudioDuration(_cursor.getInt(_cursorIndexOfAudioDuration));
            _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
            final boolean _tmpLiked;
            final int _tmp;
            // Same rule as the single-row query: nonzero becomes true and 0 becomes false.
            _tmp = _cursor.getInt(_cursorIndexOfLiked);
            _tmpLiked = _tmp != 0;
            _item.setLiked(_tmpLiked);
            _item.setLikeCount(_cursor.getInt(_cursorIndexOfLikeCount));
            _item.setCommentCount(_cursor.getInt(_cursorIndexOfCommentCount));
            _item.setScanCount(_cursor.getInt(_cursorIndexOfScanCount));
            _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
            _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a failure while mapping a row still frees the cursor. Any partly
          // built list is then dropped, not posted.
          _cursor.close();
        }
      }

      // Each call of loadUserActiveItemEntities acquires its own statement, and this releases only
      // that one when its Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking form of loadUserActiveItemEntities. It runs once on the caller's thread and returns a
   * snapshot that does not change when t_active changes later.
   */
  @Override
  public List<UserActiveItemEntity> getUserActiveItemEntities(final String uid) {
    final String _sql = "select `t_active`.`activeId` AS `activeId`, `t_active`.`uid` AS `uid`, `t_active`.`userId` AS `userId`, `t_active`.`nickname` AS `nickname`, `t_active`.`gender` AS `gender`, `t_active`.`avatar` AS `avatar`, `t_active`.`bodyHeight` AS `bodyHeight`, `t_active`.`birthday` AS `birthday`, `t_active`.`type` AS `type`, `t_active`.`text` AS `text`, `t_active`.`urls` AS `urls`, `t_active`.`thumbUrls` AS `thumbUrls`, `t_active`.`imgUrls` AS `imgUrls`, `t_active`.`imgThumbUrls` AS `imgThumbUrls`, `t_active`.`videoUrl` AS `videoUrl`, `t_active`.`videoThumbUrl` AS `videoThumbUrl`, `t_active`.`videoDuration` AS `videoDuration`, `t_active`.`audioUrl` AS `audioUrl`, `t_active`.`audioDuration` AS `audioDuration`, `t_active`.`location` AS `location`, `t_active`.`liked` AS `liked`, `t_active`.`likeCount` AS `likeCount`, `t_active`.`commentCount` AS `commentCount`, `t_active`.`scanCount` AS `scanCount`, `t_active`.`updateTime` AS `updateTime`, `t_active`.`logTime` AS `logTime` from t_active where uid = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid matches no row here too, so the method returns an empty list.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Throws if the caller is inside a suspending Room transaction. The check runs before the
    // cursor is opened, so nothing needs cleanup when it fails.
    __db.assertNotSuspendingTransaction();
    // Runs the query once, right away. Unlike the LiveData paths, nothing re-runs it later.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // The list is sized from the cursor's row count, so an empty result returns an empty list,
      // never null.
      final List<UserActiveItemEntity> _result = new ArrayList<UserActiveItemEntity>(_cursor.getCount());
      // Reads the rows in query order, so the list stays sorted by descending logTime. Equal
      // logTime values keep whatever order SQLite returns.
      while(_cursor.moveToNext()) {
        final UserActiveItemEntity _item;
        _item = new UserActiveItemEntity();
        _item.activeId = _cursor.getString(_cursorIndexOfActiveId);
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.setNickname(_cursor.getString(_cursorIndexOfNickname));
        _item.setGender(_cursor.getString(_cursorIndexOfGender));
        _item.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
        _item.setBodyHeight(_cursor.getInt(_cursorIndexOfBodyHeight));
        _item.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setText(_cursor.getString(_cursorIndexOfText));
        _item.setUrls(_cursor.getString(_cursorIndexOfUrls));
        _item.setThumbUrls(_cursor.getString(_cursorIndexOfThumbUrls));
        _item.setImgUrls(_cursor.getString(_cursorIndexOfImgUrls));
        _item.setImgThumbUrls(_cursor.getString(_cursorIndexOfImgThumbUrls));
        _item.setVideoUrl(_cursor.getString(_cursorIndexOfVideoUrl));
        _item.setVideoThumbUrl(_cursor.getString(_cursorIndexOfVideoThumbUrl));
        _item.setVideoDuration(_cursor.getInt(_cursorIndexOfVideoDuration));
        _item.setAudioUrl(_cursor.getString(_cursorIndexOfAudioUrl));
        _item.setAudioDuration(_cursor.getInt(_cursorIndexOfAudioDuration));
        _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
        final boolean _tmpLiked;
        final int _tmp;
        // liked becomes true for any nonzero integer and false for 0.
        _tmp = _cursor.getInt(_cursorIndexOfLiked);
        _tmpLiked = _tmp != 0;
        _item.setLiked(_tmpLiked);
        _item.setLikeCount(_cursor.getInt(_cursorIndexOfLikeCount));
        _item.setCommentCount(_cursor.getInt(_cursorIndexOfCommentCount));
        _item.setScanCount(_cursor.getInt(_cursorIndexOfScanCount));
        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
        _result.add(_item);
      }
      // The returned list belongs to the caller, and nothing in this class keeps a reference to
      // it.
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both steps run in finally, so
      // the pooled statement is returned even when mapping throws.
      _cursor.close();
      // Released here rather than in a finalizer because no later run needs this statement, unlike
      // the ones the LiveData callables keep.
      _statement.release();
    }
  }
}
