/*
 * Reads rows of the t_active_list table through Room and turns each row's twenty columns into an
 * ActiveItemEntity. Two methods run their query at once on the calling thread and return either
 * one entity or null. The third returns LiveData that runs its query again whenever Room's
 * invalidation tracker reports a change to t_active_list. All three use the RoomDatabase held in
 * __db and bind their single ? parameter as either SQL NULL or a string. They look up column
 * indexes by name before reading any row and return the pooled statement to Room when they no
 * longer need it.
 */
package com.evtemex.happysex.repository.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evtemex.happysex.repository.db.entity.ActiveItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation for ActiveDao. Every method repeats the same column-to-entity mapping,
 * so a new column in t_active_list has to be added to the SQL, the index lookups and the setter
 * calls in all three methods.
 */
@SuppressWarnings("unchecked")
public final class ActiveDao_Impl implements ActiveDao {
  /**
   * Database that every query runs against. The anonymous Callable in loadMyActiveItemEntities
   * reads this field each time it runs, so it has to stay valid for as long as that LiveData is
   * observed.
   */
  private final RoomDatabase __db;

  /**
   * Returns the row for userId that has the largest updateTime, or null if there is none. For
   * example, with two rows for that user at updateTime 100 and 250, the row at 250 is returned.
   */
  @Override
  public ActiveItemEntity getLastMyActiveItemEntity(String userId) {
    // Each column is aliased to its own name so the name-based getColumnIndexOrThrow lookups below
    // find it. "limit 0, 1" means offset 0 and count 1, so the cursor holds at most one row.
    final String _sql = "select `t_active_list`.`activeId` AS `activeId`, `t_active_list`.`userId` AS `userId`, `t_active_list`.`gender` AS `gender`, `t_active_list`.`type` AS `type`, `t_active_list`.`text` AS `text`, `t_active_list`.`urls` AS `urls`, `t_active_list`.`thumbUrls` AS `thumbUrls`, `t_active_list`.`imgUrls` AS `imgUrls`, `t_active_list`.`imgThumbUrls` AS `imgThumbUrls`, `t_active_list`.`videoUrl` AS `videoUrl`, `t_active_list`.`videoThumbUrl` AS `videoThumbUrl`, `t_active_list`.`videoDuration` AS `videoDuration`, `t_active_list`.`audioUrl` AS `audioUrl`, `t_active_list`.`audioDuration` AS `audioDuration`, `t_active_list`.`location` AS `location`, `t_active_list`.`likeCount` AS `likeCount`, `t_active_list`.`commentCount` AS `commentCount`, `t_active_list`.`scanCount` AS `scanCount`, `t_active_list`.`updateTime` AS `updateTime`, `t_active_list`.`logTime` AS `logTime` from t_active_list where userId = ? order by updateTime desc limit 0, 1";
    // The argument count of 1 matches the single ? in the SQL. The statement comes from Room's
    // pool and is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null userId is bound as SQL NULL. Because "userId = NULL" is never true in SQL, no row
    // matches and the method returns null.
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // Room checks here that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not copied, and null means no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once, before any row is read. A column missing from the result makes
      // getColumnIndexOrThrow throw, and the finally block still closes the cursor.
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
      final ActiveItemEntity _result;
      // moveToFirst is false on an empty cursor, which is how the "no row" case becomes a null
      // return.
      if(_cursor.moveToFirst()) {
        _result = new ActiveItemEntity();
        // activeId, userId, gender and type are assigned as fields directly. The remaining columns
        // go through setters, so any logic in those setters runs on every load.
        _result.activeId = _cursor.getString(_cursorIndexOfActiveId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.gender = _cursor.getString(_cursorIndexOfGender);
        _result.type = _cursor.getString(_cursorIndexOfType);
        _result.setText(_cursor.getString(_cursorIndexOfText));
        _result.setUrls(_cursor.getString(_cursorIndexOfUrls));
        _result.setThumbUrls(_cursor.getString(_cursorIndexOfThumbUrls));
        _result.setImgUrls(_cursor.getString(_cursorIndexOfImgUrls));
        _result.setImgThumbUrls(_cursor.getString(_cursorIndexOfImgThumbUrls));
        _result.setVideoUrl(_cursor.getString(_cursorIndexOfVideoUrl));
        _result.setVideoThumbUrl(_cursor.getString(_cursorIndexOfVideoThumbUrl));
        // Durations and counts are read as int. updateTime and logTime are read with getLong, so
        // values beyond the int range are kept intact.
        _result.setVideoDuration(_cursor.getInt(_cursorIndexOfVideoDuration));
        _result.setAudioUrl(_cursor.getString(_cursorIndexOfAudioUrl));
        _result.setAudioDuration(_cursor.getInt(_cursorIndexOfAudioDuration));
        _result.setLocation(_cursor.getString(_cursorIndexOfLocation));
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
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by activeId and returns null when none matches or when activeId is null.
   */
  @Override
  public ActiveItemEntity getMyActiveItemEntity(String activeId) {
    // There is no ORDER BY or LIMIT here. If several rows shared an activeId, the one read would
    // depend on SQLite's row order.
    final String _sql = "select `t_active_list`.`activeId` AS `activeId`, `t_active_list`.`userId` AS `userId`, `t_active_list`.`gender` AS `gender`, `t_active_list`.`type` AS `type`, `t_active_list`.`text` AS `text`, `t_active_list`.`urls` AS `urls`, `t_active_list`.`thumbUrls` AS `thumbUrls`, `t_active_list`.`imgUrls` AS `imgUrls`, `t_active_list`.`imgThumbUrls` AS `imgThumbUrls`, `t_active_list`.`videoUrl` AS `videoUrl`, `t_active_list`.`videoThumbUrl` AS `videoThumbUrl`, `t_active_list`.`videoDuration` AS `videoDuration`, `t_active_list`.`audioUrl` AS `audioUrl`, `t_active_list`.`audioDuration` AS `audioDuration`, `t_active_list`.`location` AS `location`, `t_active_list`.`likeCount` AS `likeCount`, `t_active_list`.`commentCount` AS `commentCount`, `t_active_list`.`scanCount` AS `scanCount`, `t_active_list`.`updateTime` AS `updateTime`, `t_active_list`.`logTime` AS `logTime` from t_active_list where activeId = ?";
    // One argument is used, for the single ? bound to activeId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (activeId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, activeId);
    }
    // Same blocking-call check as in getLastMyActiveItemEntity.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The mapping is the same column-by-column copy as in getLastMyActiveItemEntity. The two
      // must be kept in step.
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
      final ActiveItemEntity _result;
      // Only the first row is read, and any further rows in the cursor are ignored.
      if(_cursor.moveToFirst()) {
        _result = new ActiveItemEntity();
        _result.activeId = _cursor.getString(_cursorIndexOfActiveId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.gender = _cursor.getString(_cursorIndexOfGender);
        _result.type = _cursor.getString(_cursorIndexOfType);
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
        _result.setLikeCount(_cursor.getInt(_cursorIndexOfLikeCount));
        _result.setCommentCount(_cursor.getInt(_cursorIndexOfCommentCount));
        _result.setScanCount(_cursor.getInt(_cursorIndexOfScanCount));
        _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
      } else {
        _result = null;
      }
      // The result is returned from inside try, so the finally block still runs first and closes
      // the cursor.
      return _result;
    } finally {
      // Close and release happen in the same order as in getLastMyActiveItemEntity.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row for userId with the largest logTime first. The query is not run here. It
   * runs later, each time the LiveData needs fresh data.
   */
  @Override
  public LiveData<List<ActiveItemEntity>> loadMyActiveItemEntities(String userId) {
    // Sorting is by logTime, while getLastMyActiveItemEntity sorts by updateTime. The first
    // element of this list and that method's result can therefore be different rows.
    final String _sql = "select `t_active_list`.`activeId` AS `activeId`, `t_active_list`.`userId` AS `userId`, `t_active_list`.`gender` AS `gender`, `t_active_list`.`type` AS `type`, `t_active_list`.`text` AS `text`, `t_active_list`.`urls` AS `urls`, `t_active_list`.`thumbUrls` AS `thumbUrls`, `t_active_list`.`imgUrls` AS `imgUrls`, `t_active_list`.`imgThumbUrls` AS `imgThumbUrls`, `t_active_list`.`videoUrl` AS `videoUrl`, `t_active_list`.`videoThumbUrl` AS `videoThumbUrl`, `t_active_list`.`videoDuration` AS `videoDuration`, `t_active_list`.`audioUrl` AS `audioUrl`, `t_active_list`.`audioDuration` AS `audioDuration`, `t_active_list`.`location` AS `location`, `t_active_list`.`likeCount` AS `likeCount`, `t_active_list`.`commentCount` AS `commentCount`, `t_active_list`.`scanCount` AS `scanCount`, `t_active_list`.`updateTime` AS `updateTime`, `t_active_list`.`logTime` AS `logTime` from t_active_list where userId = ? order by logTime desc";
    // The statement is bound only once, here. The same bound statement is then reused for every
    // run of the Callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // With a null userId nothing matches, so each run yields an empty list rather than null.
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // The string array names the tables whose changes trigger a rerun. The false argument means
    // the query is not wrapped in a transaction. Room runs the Callable off the main thread while
    // the LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_active_list"}, false, new Callable<List<ActiveItemEntity>>() {
      @Override
      public List<ActiveItemEntity> call() throws Exception {
        // No assertNotSuspendingTransaction call is made here, because this code runs on Room's
        // own executor and not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved again on each run, because every run gets a new cursor.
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
          // The list is sized to the cursor's row count so the list does not have to grow while
          // rows are added.
          final List<ActiveItemEntity> _result = new ArrayList<ActiveItemEntity>(_cursor.getCount());
          // A new cursor starts before the first row, so moveToNext visits every row in order. If
          // there are no rows, the loop body never runs and the empty list is returned.
          while(_cursor.moveToNext()) {
            final ActiveItemEntity _item;
            // A new entity is created for each row, so the observed list never shares objects with
            // a list from an earlier run.
            _item = new ActiveItemEntity();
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
            _item.setVideoDuration(_cursor.getInt(_cursorIndexOfVideoDuration));
            _item.setAudioUrl(_cursor.getString(_cursorIndexOfAudioUrl));
            _item.setAudioDuration(_cursor.getInt(_cursorIndexOfAudioDuration));
            _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
            _item.setLikeCount(_cursor.getInt(_cursorIndexOfLikeCount));
            _item.setCommentCount(_cursor.getInt(_cursorIndexOfCommentCount));
            _item.setScanCount(_cursor.getInt(_cursorIndexOfScanCount));
            _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
            // logTime is the sort key of this query, so the list order follows these values from
            // largest to smallest.
            _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
            _result.add(_item);
          }
          // Room posts this list to the LiveData's observers.
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement must stay usable, because the
          // next invalidation runs the same statement again.
          _cursor.close();
        }
      }

      // The pooled statement is returned when the garbage collector finalizes this Callable, since
      // it has to outlive every run of the query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

}
