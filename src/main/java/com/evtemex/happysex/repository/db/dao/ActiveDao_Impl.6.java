/*
 * Reads activity records from two SQLite tables through Room: all items of one user from
 * t_active_list, and one item by activeId from t_ta_active, either once or as observable LiveData.
 * Each query binds a single string argument, looks up every column index by its alias and copies
 * each row into an entity, field by field. The two blocking methods close the cursor and release
 * the pooled statement in finally blocks. The LiveData method keeps its statement bound so it can
 * run the query again each time t_ta_active changes, and releases the statement only when the
 * callback is finalized.
 */
package com.evtemex.happysex.repository.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evtemex.happysex.repository.db.entity.ActiveItemEntity;
import com.evtemex.happysex.repository.db.entity.TaActiveItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ActiveDao_Impl implements ActiveDao {
  /**
   * Database behind all three methods; it runs the blocking queries, performs the transaction
   * check and supplies the invalidation tracker that drives the LiveData re-queries.
   */
  private final RoomDatabase __db;

  /**
   * Returns every t_active_list row whose userId equals the argument, in whatever order SQLite
   * yields because the query has no ORDER BY; when nothing matches the result is an empty list,
   * not null.
   */
  @Override
  public List<ActiveItemEntity> getMyActiveItemEntities(String userId) {
    // Every column is listed and aliased explicitly, because the index lookups below find columns
    // by these alias names; a column missing here is never read into the entity.
    final String _sql = "select `t_active_list`.`activeId` AS `activeId`, `t_active_list`.`userId` AS `userId`, `t_active_list`.`gender` AS `gender`, `t_active_list`.`type` AS `type`, `t_active_list`.`text` AS `text`, `t_active_list`.`urls` AS `urls`, `t_active_list`.`thumbUrls` AS `thumbUrls`, `t_active_list`.`imgUrls` AS `imgUrls`, `t_active_list`.`imgThumbUrls` AS `imgThumbUrls`, `t_active_list`.`videoUrl` AS `videoUrl`, `t_active_list`.`videoThumbUrl` AS `videoThumbUrl`, `t_active_list`.`videoDuration` AS `videoDuration`, `t_active_list`.`audioUrl` AS `audioUrl`, `t_active_list`.`audioDuration` AS `audioDuration`, `t_active_list`.`location` AS `location`, `t_active_list`.`likeCount` AS `likeCount`, `t_active_list`.`commentCount` AS `commentCount`, `t_active_list`.`scanCount` AS `scanCount`, `t_active_list`.`updateTime` AS `updateTime`, `t_active_list`.`logTime` AS `logTime` from t_active_list where userId = ?";
    // Takes a statement with one argument slot from Room's shared pool; the finally block below
    // returns it, so every exit path must pass through that block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds SQL NULL, and `userId = NULL` is never true in SQL, so a null argument
    // yields an empty list rather than the rows whose userId is null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Room throws here if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask for no in-memory copy of the cursor and no cancellation
    // signal, so the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved once, before the row loop; getColumnIndexOrThrow throws
      // IllegalArgumentException when an alias is missing, so a mismatch between the SQL and these
      // names fails before any entity is built, and the finally block still cleans up.
      final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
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
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCount");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      // The list is presized to the cursor's row count so it does not grow while rows are added;
      // with zero rows it starts empty and is returned as is.
      final List<ActiveItemEntity> _result = new ArrayList<ActiveItemEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and the
      // loop body never runs on an empty result.
      while(_cursor.moveToNext()) {
        final ActiveItemEntity _item;
        _item = new ActiveItemEntity();
        // activeId, userId, gender and type are assigned as fields, while the remaining columns go
        // through setters; getString hands back null for a NULL text column.
        _item.activeId = _cursor.getString(_cursorIndexOfActiveId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.gender = _cursor.getString(_cursorIndexOfGender);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.setText(_cursor.getString(_cursorIndexOfText));
        _item.setUrls(_cursor.getString(_cursorIndexOfUrls));
        _item.setThumbUrls(_cursor.getString(_cursorIndexOfThumbUrls));
        _item.setImgUrls(_cursor.getString(_cursorIndexOfImgUrls));
        _item.setImgThumbUrls(_cursor.getString(_cursorIndexOfImgThumbUrls));
        _item.setVideoUrl(_cursor.getString(_cursorIndexOfVideoUrl));
        _item.setVideoThumbUrl(_cursor.getString(_cursorIndexOfVideoThumbUrl));
        // Durations and counts are read with getInt into primitive setters, so the entity cannot
        // hold null for them, unlike the string columns.
        _item.setVideoDuration(_cursor.getInt(_cursorIndexOfVideoDuration));
        _item.setAudioUrl(_cursor.getString(_cursorIndexOfAudioUrl));
        _item.setAudioDuration(_cursor.getInt(_cursorIndexOfAudioDuration));
        _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _item.setLikeCount(_cursor.getInt(_cursorIndexOfLikeCount));
        _item.setCommentCount(_cursor.getInt(_cursorIndexOfCommentCount));
        _item.setScanCount(_cursor.getInt(_cursorIndexOfScanCount));
        // Both timestamps are read with getLong, so values beyond the int range, such as
        // millisecond times, keep their full width.
        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on a normal return and on any exception from the lookups or the loop, so the cursor
      // is closed before its statement goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the t_ta_active row with the given activeId, or null when there is none; only the
   * first row is mapped if several match.
   */
  @Override
  public TaActiveItemEntity getTaActiveItemEntity(String activeId) {
    // Same query shape as the list method, but on t_ta_active, which adds uid, nickname, avatar,
    // bodyHeight, birthday and liked to the shared activity columns.
    final String _sql = "select `t_ta_active`.`activeId` AS `activeId`, `t_ta_active`.`uid` AS `uid`, `t_ta_active`.`userId` AS `userId`, `t_ta_active`.`nickname` AS `nickname`, `t_ta_active`.`gender` AS `gender`, `t_ta_active`.`avatar` AS `avatar`, `t_ta_active`.`bodyHeight` AS `bodyHeight`, `t_ta_active`.`birthday` AS `birthday`, `t_ta_active`.`type` AS `type`, `t_ta_active`.`text` AS `text`, `t_ta_active`.`urls` AS `urls`, `t_ta_active`.`thumbUrls` AS `thumbUrls`, `t_ta_active`.`imgUrls` AS `imgUrls`, `t_ta_active`.`imgThumbUrls` AS `imgThumbUrls`, `t_ta_active`.`videoUrl` AS `videoUrl`, `t_ta_active`.`videoThumbUrl` AS `videoThumbUrl`, `t_ta_active`.`videoDuration` AS `videoDuration`, `t_ta_active`.`audioUrl` AS `audioUrl`, `t_ta_active`.`audioDuration` AS `audioDuration`, `t_ta_active`.`location` AS `location`, `t_ta_active`.`liked` AS `liked`, `t_ta_active`.`likeCount` AS `likeCount`, `t_ta_active`.`commentCount` AS `commentCount`, `t_ta_active`.`scanCount` AS `scanCount`, `t_ta_active`.`updateTime` AS `updateTime`, `t_ta_active`.`logTime` AS `logTime` from t_ta_active where activeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the list method, binding NULL matches no row, so a null activeId makes this method
    // return null.
    if (activeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeId);
    }
    // Same guard as the list method: this blocking read must not be issued from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 26 aliases are resolved before moveToFirst, so a renamed column throws even when the
      // table holds no matching row.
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
      final TaActiveItemEntity _result;
      // moveToFirst returns false on an empty cursor, which selects the null result; when it
      // succeeds, only that row is read and any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new TaActiveItemEntity();
        _result.activeId = _cursor.getString(_cursorIndexOfActiveId);
        // Here only activeId is a direct field assignment; every other column, userId included,
        // goes through a setter.
        _result.setUid(_cursor.getString(_cursorIndexOfUid));
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setNickname(_cursor.getString(_cursorIndexOfNickname));
        _result.setGender(_cursor.getString(_cursorIndexOfGender));
        _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
        _result.setBodyHeight(_cursor.getInt(_cursorIndexOfBodyHeight));
        // birthday is read as a long, while bodyHeight above is read as an int.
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
        // liked is stored as an integer and read as one before conversion.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLiked);
        // Any nonzero value counts as true: 1 becomes true, 0 becomes false, and a stored 2 would
        // also become true.
        _result.setLiked(_tmp != 0);
        _result.setLikeCount(_cursor.getInt(_cursorIndexOfLikeCount));
        _result.setCommentCount(_cursor.getInt(_cursorIndexOfCommentCount));
        _result.setScanCount(_cursor.getInt(_cursorIndexOfScanCount));
        _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
      } else {
        // No match leaves a null result, so callers must check for null before using it.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup matches the list method: the cursor closes and the statement returns to the pool
      // on every exit, including exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData holding the matching entity, or null, and runs the query again whenever
   * t_ta_active is invalidated while the LiveData is observed; the value is not loaded before the
   * call returns.
   */
  @Override
  public LiveData<TaActiveItemEntity> loadTaActiveItemEntity(String activeId) {
    final String _sql = "select `t_ta_active`.`activeId` AS `activeId`, `t_ta_active`.`uid` AS `uid`, `t_ta_active`.`userId` AS `userId`, `t_ta_active`.`nickname` AS `nickname`, `t_ta_active`.`gender` AS `gender`, `t_ta_active`.`avatar` AS `avatar`, `t_ta_active`.`bodyHeight` AS `bodyHeight`, `t_ta_active`.`birthday` AS `birthday`, `t_ta_active`.`type` AS `type`, `t_ta_active`.`text` AS `text`, `t_ta_active`.`urls` AS `urls`, `t_ta_active`.`thumbUrls` AS `thumbUrls`, `t_ta_active`.`imgUrls` AS `imgUrls`, `t_ta_active`.`imgThumbUrls` AS `imgThumbUrls`, `t_ta_active`.`videoUrl` AS `videoUrl`, `t_ta_active`.`videoThumbUrl` AS `videoThumbUrl`, `t_ta_active`.`videoDuration` AS `videoDuration`, `t_ta_active`.`audioUrl` AS `audioUrl`, `t_ta_active`.`audioDuration` AS `audioDuration`, `t_ta_active`.`location` AS `location`, `t_ta_active`.`liked` AS `liked`, `t_ta_active`.`likeCount` AS `likeCount`, `t_ta_active`.`commentCount` AS `commentCount`, `t_ta_active`.`scanCount` AS `scanCount`, `t_ta_active`.`updateTime` AS `updateTime`, `t_ta_active`.`logTime` AS `logTime` from t_ta_active where activeId = ?";
    // This statement is acquired once and reused by every run of the callable below, so it has to
    // stay bound and cannot be released after a single query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null binding behaves as in getTaActiveItemEntity: the LiveData then only ever emits null.
    if (activeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeId);
    }
    // Only changes to t_ta_active trigger a re-query; the false argument tells Room the callable
    // need not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_ta_active"}, false, new Callable<TaActiveItemEntity>() {
      @Override
      public TaActiveItemEntity call() throws Exception {
        // Each invalidation reruns this body against the same bound statement, opening a fresh
        // cursor each time; unlike the blocking methods, no transaction check is made first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Index lookups repeat on every run, because each run opens a new cursor.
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
          final TaActiveItemEntity _result;
          // The row mapping here duplicates the one in getTaActiveItemEntity, so a column change
          // must be made in both places for the two methods to agree.
          if(_cursor.moveToFirst()) {
            _result = new TaActiveItemEntity();
            _result.activeId = _cursor.getString(_cursorIndexOfActiveId);
            _result.setUid(_cursor.getString(_cursorIndexOfUid));
            _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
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
            // Same integer-to-boolean rule as the blocking method: any nonzero stored value
            // becomes true.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLiked);
            _result.setLiked(_tmp != 0);
            _result.setLikeCount(_cursor.getInt(_cursorIndexOfLikeCount));
            _result.setCommentCount(_cursor.getInt(_cursorIndexOfCommentCount));
            _result.setScanCount(_cursor.getInt(_cursorIndexOfScanCount));
            _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
            _result.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
          } else {
            // When no row matches, null becomes the LiveData value, so observers see null until a
            // matching row is inserted and the table is invalidated again.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays in use for later runs and is
          // released separately.
          _cursor.close();
        }
      }

      // Releases the shared statement only when the garbage collector finalizes this callable,
      // after the LiveData no longer holds it; the JVM does not guarantee when, or whether,
      // finalize runs, so the statement can stay out of the pool indefinitely.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
