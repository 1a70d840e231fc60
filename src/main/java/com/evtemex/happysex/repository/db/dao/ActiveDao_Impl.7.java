/*
 * Reads the rows of the t_ta_active table whose uid and userId equal the two arguments, sorted by
 * logTime from newest to oldest, and turns each row into a TaActiveItemEntity. Both methods use
 * the same SQL, bind their arguments in the same order and map columns the same way. One returns
 * LiveData, which the invalidation tracker re-runs after t_ta_active changes. The other runs once
 * on the calling thread and returns a plain list. The RoomDatabase in __db is their only shared
 * state.
 */
package com.evtemex.happysex.repository.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.evtemex.happysex.repository.db.entity.TaActiveItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ActiveDao with one RoomDatabase. The two methods differ only in how results reach the
 * caller and in when the pooled statement is given back.
 */
public final class ActiveDao_Impl implements ActiveDao {
  /**
   * Runs every query in this class. Its invalidation tracker also decides when the LiveData from
   * loadTaActiveItemEntityList computes again.
   */
  private final RoomDatabase __db;

  /**
   * Returns observable results. The query is built and bound once here, and no database work
   * happens until the LiveData computes. The bound statement then stays with the callable for
   * every later refresh.
   */
  @Override
  public LiveData<List<TaActiveItemEntity>> loadTaActiveItemEntityList(final String uid, final String userId) {
    // Each column gets an alias equal to its own name, so the getColumnIndexOrThrow lookups below
    // can find it by that name. The filter uses "=", and NULL = NULL is not true in SQL, so a null
    // uid or userId matches no rows.
    final String _sql = "select `t_ta_active`.`activeId` AS `activeId`, `t_ta_active`.`uid` AS `uid`, `t_ta_active`.`userId` AS `userId`, `t_ta_active`.`nickname` AS `nickname`, `t_ta_active`.`gender` AS `gender`, `t_ta_active`.`avatar` AS `avatar`, `t_ta_active`.`bodyHeight` AS `bodyHeight`, `t_ta_active`.`birthday` AS `birthday`, `t_ta_active`.`type` AS `type`, `t_ta_active`.`text` AS `text`, `t_ta_active`.`urls` AS `urls`, `t_ta_active`.`thumbUrls` AS `thumbUrls`, `t_ta_active`.`imgUrls` AS `imgUrls`, `t_ta_active`.`imgThumbUrls` AS `imgThumbUrls`, `t_ta_active`.`videoUrl` AS `videoUrl`, `t_ta_active`.`videoThumbUrl` AS `videoThumbUrl`, `t_ta_active`.`videoDuration` AS `videoDuration`, `t_ta_active`.`audioUrl` AS `audioUrl`, `t_ta_active`.`audioDuration` AS `audioDuration`, `t_ta_active`.`location` AS `location`, `t_ta_active`.`liked` AS `liked`, `t_ta_active`.`likeCount` AS `likeCount`, `t_ta_active`.`commentCount` AS `commentCount`, `t_ta_active`.`scanCount` AS `scanCount`, `t_ta_active`.`updateTime` AS `updateTime`, `t_ta_active`.`logTime` AS `logTime` from t_ta_active where uid = ? and userId = ? order by logTime desc";
    // The 2 is the number of "?" placeholders in _sql. If a filter is added to the SQL, this count
    // and the binding code below must change with it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // SQLite bind positions start at 1, so uid fills the first "?" and userId fills the second.
    int _argIndex = 1;
    // A null argument is bound as SQL NULL rather than skipped, so every placeholder gets a value.
    // Because of the "=" comparison, such a call yields an empty list.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The index is set explicitly to 2 instead of incremented, which keeps the order tied to the
    // order of the "?" marks.
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The table array lists every table the query reads. A write to t_ta_active while the LiveData
    // is observed makes the callable run again. The false tells Room the computation needs no
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_ta_active"}, false, new Callable<List<TaActiveItemEntity>>() {
      @Override
      public List<TaActiveItemEntity> call() throws Exception {
        // Runs the same bound _statement on every computation, which is why it is not released
        // after this call. The false and null mean no copied cursor and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every column index is looked up once before the row loop. getColumnIndexOrThrow throws
          // if a name is missing from the result, so renaming a column in the SELECT without
          // renaming it here fails on the first run.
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
          // The list is sized from the row count. When no row matches, the method returns an empty
          // list, not null.
          final List<TaActiveItemEntity> _result = new ArrayList<TaActiveItemEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so every row is visited exactly once, in the
          // SQL's logTime-descending order.
          while(_cursor.moveToNext()) {
            final TaActiveItemEntity _item;
            _item = new TaActiveItemEntity();
            final String _tmpActiveId;
            // activeId is copied straight into the public field, while the other columns go
            // through setters.
            _tmpActiveId = _cursor.getString(_cursorIndexOfActiveId);
            _item.activeId = _tmpActiveId;
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            _item.setNickname(_tmpNickname);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            _item.setGender(_tmpGender);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            _item.setAvatar(_tmpAvatar);
            final int _tmpBodyHeight;
            // bodyHeight is read into a primitive int, so the entity cannot tell a stored NULL
            // apart from a number.
            _tmpBodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
            _item.setBodyHeight(_tmpBodyHeight);
            final long _tmpBirthday;
            // birthday, like updateTime and logTime below, is read as a long, so values wider than
            // 32 bits survive.
            _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
            _item.setBirthday(_tmpBirthday);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            _item.setText(_tmpText);
            final String _tmpUrls;
            _tmpUrls = _cursor.getString(_cursorIndexOfUrls);
            _item.setUrls(_tmpUrls);
            final String _tmpThumbUrls;
            _tmpThumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
            _item.setThumbUrls(_tmpThumbUrls);
            final String _tmpImgUrls;
            _tmpImgUrls = _cursor.getString(_cursorIndexOfImgUrls);
            _item.setImgUrls(_tmpImgUrls);
            final String _tmpImgThumbUrls;
            _tmpImgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
            _item.setImgThumbUrls(_tmpImgThumbUrls);
            final String _tmpVideoUrl;
            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            _item.setVideoUrl(_tmpVideoUrl);
            final String _tmpVideoThumbUrl;
            _tmpVideoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
            _item.setVideoThumbUrl(_tmpVideoThumbUrl);
            final int _tmpVideoDuration;
            _tmpVideoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
            _item.setVideoDuration(_tmpVideoDuration);
            final String _tmpAudioUrl;
            _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            _item.setAudioUrl(_tmpAudioUrl);
            final int _tmpAudioDuration;
            _tmpAudioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
            _item.setAudioDuration(_tmpAudioDuration);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            _item.setLocation(_tmpLocation);
            final boolean _tmpLiked;
            final int _tmp;
            // liked is stored as an integer column and becomes a boolean by testing for nonzero. A
            // stored 0 gives false, while 1 (or any other nonzero value such as 2) gives true.
            _tmp = _cursor.getInt(_cursorIndexOfLiked);
            _tmpLiked = _tmp != 0;
            _item.setLiked(_tmpLiked);
            final int _tmpLikeCount;
            _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            _item.setLikeCount(_tmpLikeCount);
            final int _tmpCommentCount;
            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            _item.setCommentCount(_tmpCommentCount);
            final int _tmpScanCount;
            _tmpScanCount = _cursor.getInt(_cursorIndexOfScanCount);
            _item.setScanCount(_tmpScanCount);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final long _tmpLogTime;
            _tmpLogTime = _cursor.getLong(_cursorIndexOfLogTime);
            _item.setLogTime(_tmpLogTime);
            // Rows are appended in the order the cursor returns them, so index 0 holds the largest
            // logTime for this uid and userId.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The finally block closes the cursor even when a column lookup or getter throws. The
          // statement stays open because later invalidations rerun it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is given back only when the callable is garbage-collected.
        // Releasing it earlier would return a statement that later refreshes still use.
        _statement.release();
      }
    });
  }

  /**
   * Blocking variant: it builds and binds the same query as loadTaActiveItemEntityList, runs it
   * once, and returns the mapped list directly.
   */
  @Override
  public List<TaActiveItemEntity> getTaActiveItemEntityList(final String uid, final String userId) {
    final String _sql = "select `t_ta_active`.`activeId` AS `activeId`, `t_ta_active`.`uid` AS `uid`, `t_ta_active`.`userId` AS `userId`, `t_ta_active`.`nickname` AS `nickname`, `t_ta_active`.`gender` AS `gender`, `t_ta_active`.`avatar` AS `avatar`, `t_ta_active`.`bodyHeight` AS `bodyHeight`, `t_ta_active`.`birthday` AS `birthday`, `t_ta_active`.`type` AS `type`, `t_ta_active`.`text` AS `text`, `t_ta_active`.`urls` AS `urls`, `t_ta_active`.`thumbUrls` AS `thumbUrls`, `t_ta_active`.`imgUrls` AS `imgUrls`, `t_ta_active`.`imgThumbUrls` AS `imgThumbUrls`, `t_ta_active`.`videoUrl` AS `videoUrl`, `t_ta_active`.`videoThumbUrl` AS `videoThumbUrl`, `t_ta_active`.`videoDuration` AS `videoDuration`, `t_ta_active`.`audioUrl` AS `audioUrl`, `t_ta_active`.`audioDuration` AS `audioDuration`, `t_ta_active`.`location` AS `location`, `t_ta_active`.`liked` AS `liked`, `t_ta_active`.`likeCount` AS `likeCount`, `t_ta_active`.`commentCount` AS `commentCount`, `t_ta_active`.`scanCount` AS `scanCount`, `t_ta_active`.`updateTime` AS `updateTime`, `t_ta_active`.`logTime` AS `logTime` from t_ta_active where uid = ? and userId = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Binding follows the same scheme as the observable method: position 1 takes uid, position 2
    // takes userId, and null becomes SQL NULL, which matches nothing.
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Room checks that this thread is not inside a suspending transaction before it runs a
    // blocking query.
    __db.assertNotSuspendingTransaction();
    // The query runs synchronously on the caller's thread. Callers must stay off the main thread
    // unless the database was built to allow main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A column missing from the result throws here before any row is read, and the finally block
      // below still cleans up.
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
      // Sized from the row count. No matching rows gives an empty list.
      final List<TaActiveItemEntity> _result = new ArrayList<TaActiveItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaActiveItemEntity _item;
        _item = new TaActiveItemEntity();
        final String _tmpActiveId;
        _tmpActiveId = _cursor.getString(_cursorIndexOfActiveId);
        // As in the observable path, activeId is set on the field directly rather than through a
        // setter.
        _item.activeId = _tmpActiveId;
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        _item.setNickname(_tmpNickname);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.setAvatar(_tmpAvatar);
        final int _tmpBodyHeight;
        _tmpBodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
        _item.setBodyHeight(_tmpBodyHeight);
        final long _tmpBirthday;
        _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
        _item.setBirthday(_tmpBirthday);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.setText(_tmpText);
        final String _tmpUrls;
        _tmpUrls = _cursor.getString(_cursorIndexOfUrls);
        _item.setUrls(_tmpUrls);
        final String _tmpThumbUrls;
        _tmpThumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
        _item.setThumbUrls(_tmpThumbUrls);
        final String _tmpImgUrls;
        _tmpImgUrls = _cursor.getString(_cursorIndexOfImgUrls);
        _item.setImgUrls(_tmpImgUrls);
        final String _tmpImgThumbUrls;
        _tmpImgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
        _item.setImgThumbUrls(_tmpImgThumbUrls);
        final String _tmpVideoUrl;
        _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _item.setVideoUrl(_tmpVideoUrl);
        final String _tmpVideoThumbUrl;
        _tmpVideoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _item.setVideoThumbUrl(_tmpVideoThumbUrl);
        final int _tmpVideoDuration;
        _tmpVideoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _item.setVideoDuration(_tmpVideoDuration);
        final String _tmpAudioUrl;
        _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        _item.setAudioUrl(_tmpAudioUrl);
        final int _tmpAudioDuration;
        _tmpAudioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
        _item.setAudioDuration(_tmpAudioDuration);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.setLocation(_tmpLocation);
        final boolean _tmpLiked;
        final int _tmp;
        // Any nonzero stored value maps to true: 0 gives false, while 1 or 5 gives true.
        _tmp = _cursor.getInt(_cursorIndexOfLiked);
        _tmpLiked = _tmp != 0;
        _item.setLiked(_tmpLiked);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final int _tmpCommentCount;
        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _item.setCommentCount(_tmpCommentCount);
        final int _tmpScanCount;
        _tmpScanCount = _cursor.getInt(_cursorIndexOfScanCount);
        _item.setScanCount(_tmpScanCount);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final long _tmpLogTime;
        _tmpLogTime = _cursor.getLong(_cursorIndexOfLogTime);
        _item.setLogTime(_tmpLogTime);
        // One entity is added per row, keeping the newest-first order from "order by logTime
        // desc".
        _result.add(_item);
      }
      // The list is returned before finally runs, and finally still closes the cursor and frees
      // the statement.
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, so nothing reads through
      // a statement another query may reuse.
      _cursor.close();
      // Unlike the LiveData path, the statement is released right away because this call never
      // runs it again.
      _statement.release();
    }
  }
}
