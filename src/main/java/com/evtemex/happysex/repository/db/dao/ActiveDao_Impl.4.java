/*
 * Maps rows of the t_following_actives table to FollowingActiveItemEntity objects through Room, in
 * three forms: one row looked up by activeId, a one-time list for a uid, and the same list wrapped
 * in LiveData that re-runs whenever the table changes. Each method follows the same path. It
 * builds a 26-column select, binds its single argument, opens a cursor, resolves each column index
 * by name, and copies every column into a fresh entity. The only state they share is the database
 * in __db. Each call acquires its own pooled statement, and that statement must be released once
 * the query can no longer run.
 */
package com.evtemex.happysex.repository.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.evtemex.happysex.repository.db.entity.FollowingActiveItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * None of the three queries caches anything, so every call, and every LiveData re-run, reads the
 * table as it stands at that moment.
 */
public final class ActiveDao_Impl implements ActiveDao {
  /**
   * The one database every query runs against. Its invalidation tracker also decides when the
   * LiveData list is recomputed.
   */
  private final RoomDatabase __db;

  /**
   * Returns the first row whose activeId matches, or null when no row matches. The query has no
   * order by, so if several rows shared an activeId, which one comes back is whatever SQLite
   * yields first.
   */
  @Override
  public FollowingActiveItemEntity getFollowingActiveItemEntity(final String activeId) {
    // Each column is selected with an alias equal to its own name, which is what lets the
    // getColumnIndexOrThrow calls below find them by those exact strings.
    final String _sql  = "select `t_following_actives`.`activeId` AS `activeId`, `t_following_actives`.`uid` AS `uid`, `t_following_actives`.`userId` AS `userId`, `t_following_actives`.`nickname` AS `nickname`, `t_following_actives`.`gender` AS `gender`, `t_following_actives`.`avatar` AS `avatar`, `t_following_actives`.`bodyHeight` AS `bodyHeight`, `t_following_actives`.`birthday` AS `birthday`, `t_following_actives`.`type` AS `type`, `t_following_actives`.`text` AS `text`, `t_following_actives`.`urls` AS `urls`, `t_following_actives`.`thumbUrls` AS `thumbUrls`, `t_following_actives`.`imgUrls` AS `imgUrls`, `t_following_actives`.`imgThumbUrls` AS `imgThumbUrls`, `t_following_actives`.`videoUrl` AS `videoUrl`, `t_following_actives`.`videoThumbUrl` AS `videoThumbUrl`, `t_following_actives`.`videoDuration` AS `videoDuration`, `t_following_actives`.`audioUrl` AS `audioUrl`, `t_following_actives`.`audioDuration` AS `audioDuration`, `t_following_actives`.`location` AS `location`, `t_following_actives`.`liked` AS `liked`, `t_following_actives`.`likeCount` AS `likeCount`, `t_following_actives`.`commentCount` AS `commentCount`, `t_following_actives`.`scanCount` AS `scanCount`, `t_following_actives`.`updateTime` AS `updateTime`, `t_following_actives`.`logTime` AS `logTime` from t_following_actives where activeId = ?";
    // Takes a statement from Room's pool sized for one bound argument. It is handed back by
    // release() in the finally block, and it must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null activeId is bound as SQL NULL rather than passed to bindString. Because "activeId =
    // NULL" is never true in SQL, a null argument matches no row, and the method returns null
    // instead of throwing.
    if (activeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeId);
    }
    // Room's guard against running this blocking read from inside a suspending transaction. It
    // runs before the cursor opens, so a misuse fails without touching the database.
    __db.assertNotSuspendingTransaction();
    // The false argument keeps the cursor as returned rather than copying it into memory, and null
    // means the query takes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name, so the order of columns in the select does not matter. A
      // column missing from the result makes this throw before any row is read, and the finally
      // block still closes the cursor and releases the statement.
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
      final FollowingActiveItemEntity _result;
      // moveToFirst is false only for an empty result. Even if more rows matched, only the first
      // is mapped.
      if(_cursor.moveToFirst()) {
        _result = new FollowingActiveItemEntity();
        // activeId is written straight to a field, while every other column goes through a setter.
        // Any logic added to setters therefore never sees activeId.
        _result.activeId = _cursor.getString(_cursorIndexOfActiveId);
        _result.setUid(_cursor.getString(_cursorIndexOfUid));
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setNickname(_cursor.getString(_cursorIndexOfNickname));
        _result.setGender(_cursor.getString(_cursorIndexOfGender));
        _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
        _result.setBodyHeight(_cursor.getInt(_cursorIndexOfBodyHeight));
        // birthday, updateTime and logTime are read as long, and the durations, counts and
        // bodyHeight as int. Changing an entity field's type means changing the matching getter
        // here too.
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
        // liked is stored as an integer and turned into a boolean by comparing with zero. A stored
        // 0 gives false, and 1, or any other non-zero value such as -1, gives true.
        final int _tmp;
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
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Nothing is queried when this method returns. Room runs the callable below when the LiveData
   * becomes active, and again after each write to t_following_actives, emitting a new list each
   * time, newest logTime first.
   */
  @Override
  public LiveData<List<FollowingActiveItemEntity>> loadFollowingActiveItemEntityList(
      final String uid) {
    // Rows are sorted by logTime descending. For example, logTime values 100, 300 and 200 come
    // back in the order 300, 200, 100. Rows with equal logTime have no defined order between them.
    final String _sql  = "select `t_following_actives`.`activeId` AS `activeId`, `t_following_actives`.`uid` AS `uid`, `t_following_actives`.`userId` AS `userId`, `t_following_actives`.`nickname` AS `nickname`, `t_following_actives`.`gender` AS `gender`, `t_following_actives`.`avatar` AS `avatar`, `t_following_actives`.`bodyHeight` AS `bodyHeight`, `t_following_actives`.`birthday` AS `birthday`, `t_following_actives`.`type` AS `type`, `t_following_actives`.`text` AS `text`, `t_following_actives`.`urls` AS `urls`, `t_following_actives`.`thumbUrls` AS `thumbUrls`, `t_following_actives`.`imgUrls` AS `imgUrls`, `t_following_actives`.`imgThumbUrls` AS `imgThumbUrls`, `t_following_actives`.`videoUrl` AS `videoUrl`, `t_following_actives`.`videoThumbUrl` AS `videoThumbUrl`, `t_following_actives`.`videoDuration` AS `videoDuration`, `t_following_actives`.`audioUrl` AS `audioUrl`, `t_following_actives`.`audioDuration` AS `audioDuration`, `t_following_actives`.`location` AS `location`, `t_following_actives`.`liked` AS `liked`, `t_following_actives`.`likeCount` AS `likeCount`, `t_following_actives`.`commentCount` AS `commentCount`, `t_following_actives`.`scanCount` AS `scanCount`, `t_following_actives`.`updateTime` AS `updateTime`, `t_following_actives`.`logTime` AS `logTime` from t_following_actives where uid = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the single-row lookup, a null uid binds SQL NULL, which matches nothing. Observers
    // then receive an empty list rather than an error.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The table-name array is what the invalidation tracker watches. A write to any other table
    // does not trigger a re-query, even if the entity data logically depends on it. The false
    // argument means the callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_following_actives"}, false, new Callable<List<FollowingActiveItemEntity>>() {
      @Override
      public List<FollowingActiveItemEntity> call() throws Exception {
        // This runs on Room's query executor, not on the caller's thread, which is why there is no
        // assertNotSuspendingTransaction call here. The same _statement, with its bound uid, is
        // reused for every re-run.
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
          // The list is presized to the cursor's row count. The count itself has no effect on
          // which rows are read.
          final List<FollowingActiveItemEntity> _result = new ArrayList<FollowingActiveItemEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once. An
          // empty result yields an empty list, never null.
          while(_cursor.moveToNext()) {
            final FollowingActiveItemEntity _item;
            _item = new FollowingActiveItemEntity();
            _item.activeId = _cursor.getString(_cursorIndexOfActiveId);
            _item.setUid(_cursor.getString(_cursorIndexOfUid));
            _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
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
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLiked);
            // Same integer-to-boolean rule as the single-row lookup: only a stored 0 gives false.
            _item.setLiked(_tmp != 0);
            _item.setLikeCount(_cursor.getInt(_cursorIndexOfLikeCount));
            _item.setCommentCount(_cursor.getInt(_cursorIndexOfCommentCount));
            _item.setScanCount(_cursor.getInt(_cursorIndexOfScanCount));
            _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
            _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
            // Rows are appended in cursor order, so the list keeps the query's logTime-descending
            // order.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must survive, because the LiveData may
          // call this method again after the next table change.
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage collected. This ties the
      // statement's lifetime to the LiveData that may re-run the query any number of times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking counterpart of loadFollowingActiveItemEntityList. It runs the same uid query with the
   * same logTime-descending order once, on the calling thread, and returns a snapshot that later
   * writes do not update.
   */
  @Override
  public List<FollowingActiveItemEntity> getFollowingActiveItemEntityList(final String uid) {
    final String _sql  = "select `t_following_actives`.`activeId` AS `activeId`, `t_following_actives`.`uid` AS `uid`, `t_following_actives`.`userId` AS `userId`, `t_following_actives`.`nickname` AS `nickname`, `t_following_actives`.`gender` AS `gender`, `t_following_actives`.`avatar` AS `avatar`, `t_following_actives`.`bodyHeight` AS `bodyHeight`, `t_following_actives`.`birthday` AS `birthday`, `t_following_actives`.`type` AS `type`, `t_following_actives`.`text` AS `text`, `t_following_actives`.`urls` AS `urls`, `t_following_actives`.`thumbUrls` AS `thumbUrls`, `t_following_actives`.`imgUrls` AS `imgUrls`, `t_following_actives`.`imgThumbUrls` AS `imgThumbUrls`, `t_following_actives`.`videoUrl` AS `videoUrl`, `t_following_actives`.`videoThumbUrl` AS `videoThumbUrl`, `t_following_actives`.`videoDuration` AS `videoDuration`, `t_following_actives`.`audioUrl` AS `audioUrl`, `t_following_actives`.`audioDuration` AS `audioDuration`, `t_following_actives`.`location` AS `location`, `t_following_actives`.`liked` AS `liked`, `t_following_actives`.`likeCount` AS `likeCount`, `t_following_actives`.`commentCount` AS `commentCount`, `t_following_actives`.`scanCount` AS `scanCount`, `t_following_actives`.`updateTime` AS `updateTime`, `t_following_actives`.`logTime` AS `logTime` from t_following_actives where uid = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Same guard as in the single-row lookup. Because it sits on the calling thread, this method
    // must not be called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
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
      // Unlike the LiveData variant, this list is built and returned within one call, so the
      // statement can be released as soon as the cursor is done.
      final List<FollowingActiveItemEntity> _result = new ArrayList<FollowingActiveItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FollowingActiveItemEntity _item;
        _item = new FollowingActiveItemEntity();
        _item.activeId = _cursor.getString(_cursorIndexOfActiveId);
        _item.setUid(_cursor.getString(_cursorIndexOfUid));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLiked);
        // Any non-zero stored liked value maps to true, and 0 to false.
        _item.setLiked(_tmp != 0);
        _item.setLikeCount(_cursor.getInt(_cursorIndexOfLikeCount));
        _item.setCommentCount(_cursor.getInt(_cursorIndexOfCommentCount));
        _item.setScanCount(_cursor.getInt(_cursorIndexOfScanCount));
        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
        _result.add(_item);
      }
      // An empty table or an unmatched uid returns an empty list. Callers can iterate without a
      // null check.
      return _result;
    } finally {
      // Both the cursor and the statement are freed here, because nothing reuses this statement
      // after the method returns. That is the difference from the LiveData variant, which keeps
      // its statement until finalization.
      _cursor.close();
      _statement.release();
    }
  }
}
