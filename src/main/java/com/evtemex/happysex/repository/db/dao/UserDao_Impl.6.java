/*
 * Room data-access code that reads user records from three SQLite tables (t_kf_user_item,
 * t_recommend_users and t_new_users) and turns each row into an entity object. Every method
 * follows the same path: take a pooled RoomSQLiteQuery, bind the arguments, run it on the shared
 * RoomDatabase, look up column indexes by name, copy each row into a new entity, then close the
 * cursor. The blocking methods run once and release their statement in a finally block. The two
 * LiveData methods instead hand the statement to Room's invalidation tracker, which re-runs the
 * query on each change to the watched table and releases the statement only when the callable is
 * finalized.
 */
package com.evtemex.happysex.repository.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.evtemex.happysex.repository.db.entity.KFUserItemEntity;
import com.evtemex.happysex.repository.db.entity.NewUserItemEntity;
import com.evtemex.happysex.repository.db.entity.RecommendUserItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements UserDao by hand-mapping cursor columns to entity fields; the column names looked up
 * here must match the aliases in each SQL string, or the index lookup throws.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * Database that every query runs against, including the callables behind the LiveData results,
   * which keep using it after their factory method returns.
   */
  private final RoomDatabase __db;

  /**
   * Reads every row of t_kf_user_item, newest logTime first, with no filter, and returns them as a
   * fresh list that is empty rather than null when the table has no rows.
   */
  @Override
  public List<KFUserItemEntity> getKFUserItemEntityList() {
    final String _sql = "select `t_kf_user_item`.`userId` AS `userId`, `t_kf_user_item`.`nickname` AS `nickname`, `t_kf_user_item`.`imgUrl` AS `imgUrl`, `t_kf_user_item`.`gender` AS `gender`, `t_kf_user_item`.`logTime` AS `logTime` from t_kf_user_item order by logTime desc";
    // Takes a statement from Room's shared pool sized for zero bind arguments; it must go back to
    // the pool through release() once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room guard that throws if this blocking query is made inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once by alias before the loop so each row uses plain integer lookups;
      // a missing column throws here instead of returning wrong data later.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      // The row count is only a capacity hint; the list still grows if needed, and a count of zero
      // gives an empty list.
      final List<KFUserItemEntity> _result = new ArrayList<KFUserItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KFUserItemEntity _item;
        _item = new KFUserItemEntity();
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        // gender and logTime go through setters while userId, nickname and imgUrl are assigned
        // directly, so any logic in those setters runs for each row.
        _item.setGender(_cursor.getString(_cursorIndexOfGender));
        _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even if mapping a
      // row throws, so the pooled statement is never reused while still attached to an open
      // cursor.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an observable, blacklist-filtered list of recommended users for one uid; the query
   * runs only when Room evaluates the LiveData, not during this call.
   */
  @Override
  public LiveData<List<RecommendUserItemEntity>> loadRecommendUserItemEntityList(final String uid) {
    // Only rows with blackList = 0 are returned, sorted by value ascending and then by logTime
    // descending within equal values; for example rows (value 1, logTime 5), (1, 9) and (0, 3)
    // come back as (0, 3), (1, 9), (1, 5).
    final String _sql = "select `t_recommend_users`.`uid` AS `uid`, `t_recommend_users`.`userId` AS `userId`, `t_recommend_users`.`nickname` AS `nickname`, `t_recommend_users`.`gender` AS `gender`, `t_recommend_users`.`bodyHeight` AS `bodyHeight`, `t_recommend_users`.`headImg` AS `headImg`, `t_recommend_users`.`tags` AS `tags`, `t_recommend_users`.`signText` AS `signText`, `t_recommend_users`.`audioSign` AS `audioSign`, `t_recommend_users`.`location` AS `location`, `t_recommend_users`.`blackList` AS `blackList`, `t_recommend_users`.`birthday` AS `birthday`, `t_recommend_users`.`vip` AS `vip`, `t_recommend_users`.`verification` AS `verification`, `t_recommend_users`.`value` AS `value`, `t_recommend_users`.`logTime` AS `logTime`, `t_recommend_users`.`onlineTime` AS `onlineTime` from t_recommend_users where uid = ? and blackList = 0 order by value, logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null uid is bound as SQL NULL, and since uid = NULL is never true in SQL, the result is
    // then always an empty list.
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    // The invalidation tracker re-runs call() whenever t_recommend_users changes while the
    // LiveData is observed; changes to any other table do not trigger a refresh, and the false
    // argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_recommend_users"}, false, new Callable<List<RecommendUserItemEntity>>() {
      @Override
      public List<RecommendUserItemEntity> call() throws Exception {
        // The same bound statement is queried again on every refresh, which is why call() closes
        // only the cursor and leaves the statement open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
          final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
          final int _cursorIndexOfAudioSign = CursorUtil.getColumnIndexOrThrow(_cursor, "audioSign");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfBlackList = CursorUtil.getColumnIndexOrThrow(_cursor, "blackList");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "verification");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final int _cursorIndexOfOnlineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineTime");
          final List<RecommendUserItemEntity> _result = new ArrayList<RecommendUserItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecommendUserItemEntity _item;
            _item = new RecommendUserItemEntity();
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.setGender(_cursor.getString(_cursorIndexOfGender));
            _item.setBodyHeight(_cursor.getInt(_cursorIndexOfBodyHeight));
            _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
            _item.setTags(_cursor.getString(_cursorIndexOfTags));
            _item.setSignText(_cursor.getString(_cursorIndexOfSignText));
            // audioSign and vip are stored as integers; 0 maps to false and any other value, for
            // example 1, maps to true.
            _item.setAudioSign(_cursor.getInt(_cursorIndexOfAudioSign) != 0);
            _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
            // blackList is copied as an int, so it is always 0 here because of the WHERE clause.
            _item.setBlackList(_cursor.getInt(_cursorIndexOfBlackList));
            _item.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
            _item.setVip(_cursor.getInt(_cursorIndexOfVip) != 0);
            _item.setVerification(_cursor.getString(_cursorIndexOfVerification));
            _item.setValue(_cursor.getInt(_cursorIndexOfValue));
            _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
            _item.setOnlineTime(_cursor.getLong(_cursorIndexOfOnlineTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage-collected, because earlier
      // release would break later re-runs of the LiveData query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking version of the recommended-user read for one uid; unlike the LiveData method it
   * neither drops blacklisted rows nor sorts, so rows come back in whatever order SQLite yields
   * them.
   */
  @Override
  public List<RecommendUserItemEntity> getRecommendUserItemEntityList(final String uid) {
    final String _sql = "select `t_recommend_users`.`uid` AS `uid`, `t_recommend_users`.`userId` AS `userId`, `t_recommend_users`.`nickname` AS `nickname`, `t_recommend_users`.`gender` AS `gender`, `t_recommend_users`.`bodyHeight` AS `bodyHeight`, `t_recommend_users`.`headImg` AS `headImg`, `t_recommend_users`.`tags` AS `tags`, `t_recommend_users`.`signText` AS `signText`, `t_recommend_users`.`audioSign` AS `audioSign`, `t_recommend_users`.`location` AS `location`, `t_recommend_users`.`blackList` AS `blackList`, `t_recommend_users`.`birthday` AS `birthday`, `t_recommend_users`.`vip` AS `vip`, `t_recommend_users`.`verification` AS `verification`, `t_recommend_users`.`value` AS `value`, `t_recommend_users`.`logTime` AS `logTime`, `t_recommend_users`.`onlineTime` AS `onlineTime` from t_recommend_users where uid = ?";
    // One bind slot is requested to match the single ? placeholder; the bind index is 1-based.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    // Runs on the caller's thread, so a caller on the main thread may hit Room's main-thread check
    // inside the query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
      final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
      final int _cursorIndexOfAudioSign = CursorUtil.getColumnIndexOrThrow(_cursor, "audioSign");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfBlackList = CursorUtil.getColumnIndexOrThrow(_cursor, "blackList");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "verification");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final int _cursorIndexOfOnlineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineTime");
      // Each row becomes a new entity whose uid equals the argument, since the WHERE clause
      // selects on it.
      final List<RecommendUserItemEntity> _result = new ArrayList<RecommendUserItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecommendUserItemEntity _item;
        _item = new RecommendUserItemEntity();
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.setGender(_cursor.getString(_cursorIndexOfGender));
        _item.setBodyHeight(_cursor.getInt(_cursorIndexOfBodyHeight));
        _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
        _item.setTags(_cursor.getString(_cursorIndexOfTags));
        _item.setSignText(_cursor.getString(_cursorIndexOfSignText));
        _item.setAudioSign(_cursor.getInt(_cursorIndexOfAudioSign) != 0);
        _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _item.setBlackList(_cursor.getInt(_cursorIndexOfBlackList));
        _item.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
        _item.setVip(_cursor.getInt(_cursorIndexOfVip) != 0);
        _item.setVerification(_cursor.getString(_cursorIndexOfVerification));
        _item.setValue(_cursor.getInt(_cursorIndexOfValue));
        _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
        _item.setOnlineTime(_cursor.getLong(_cursorIndexOfOnlineTime));
        _result.add(_item);
      }
      // An empty list, never null, is returned when no rows match, including when uid is null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a single recommended user by the pair (uid, userId) and returns null when no row
   * matches; blacklisted rows are included.
   */
  @Override
  public RecommendUserItemEntity getRecommendUserItemEntity(final String uid, final String userId) {
    final String _sql = "select `t_recommend_users`.`uid` AS `uid`, `t_recommend_users`.`userId` AS `userId`, `t_recommend_users`.`nickname` AS `nickname`, `t_recommend_users`.`gender` AS `gender`, `t_recommend_users`.`bodyHeight` AS `bodyHeight`, `t_recommend_users`.`headImg` AS `headImg`, `t_recommend_users`.`tags` AS `tags`, `t_recommend_users`.`signText` AS `signText`, `t_recommend_users`.`audioSign` AS `audioSign`, `t_recommend_users`.`location` AS `location`, `t_recommend_users`.`blackList` AS `blackList`, `t_recommend_users`.`birthday` AS `birthday`, `t_recommend_users`.`vip` AS `vip`, `t_recommend_users`.`verification` AS `verification`, `t_recommend_users`.`value` AS `value`, `t_recommend_users`.`logTime` AS `logTime`, `t_recommend_users`.`onlineTime` AS `onlineTime` from t_recommend_users where uid = ? and userId = ?";
    // Two bind slots match the two placeholders: slot 1 is uid and slot 2 is userId, so the
    // binding order below must follow the order in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    // As with uid, a null userId is bound as NULL and then matches no row, so the method returns
    // null.
    if (userId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
      final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
      final int _cursorIndexOfAudioSign = CursorUtil.getColumnIndexOrThrow(_cursor, "audioSign");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfBlackList = CursorUtil.getColumnIndexOrThrow(_cursor, "blackList");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "verification");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final int _cursorIndexOfOnlineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineTime");
      final RecommendUserItemEntity _result;
      // Only the first row is read; if several rows share the same uid and userId, the one
      // returned depends on SQLite's row order because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new RecommendUserItemEntity();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.setGender(_cursor.getString(_cursorIndexOfGender));
        _result.setBodyHeight(_cursor.getInt(_cursorIndexOfBodyHeight));
        _result.headImg = _cursor.getString(_cursorIndexOfHeadImg);
        _result.setTags(_cursor.getString(_cursorIndexOfTags));
        _result.setSignText(_cursor.getString(_cursorIndexOfSignText));
        _result.setAudioSign(_cursor.getInt(_cursorIndexOfAudioSign) != 0);
        _result.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _result.setBlackList(_cursor.getInt(_cursorIndexOfBlackList));
        _result.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
        _result.setVip(_cursor.getInt(_cursorIndexOfVip) != 0);
        _result.setVerification(_cursor.getString(_cursorIndexOfVerification));
        _result.setValue(_cursor.getInt(_cursorIndexOfValue));
        _result.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
        _result.setOnlineTime(_cursor.getLong(_cursorIndexOfOnlineTime));
      } else {
        // No matching row yields null rather than an empty entity, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally after the cursor closes, on both the found and not-found paths.
      _statement.release();
    }
  }

  /**
   * Observable list of new users for one uid, blacklisted rows dropped and newest logTime first;
   * the query is deferred until Room evaluates the LiveData.
   */
  @Override
  public LiveData<List<NewUserItemEntity>> loadNewUserItemEntityList(final String uid) {
    // t_new_users has no value column in this query, so the mapping below has no value field and
    // the only sort key is logTime descending.
    final String _sql = "select `t_new_users`.`uid` AS `uid`, `t_new_users`.`userId` AS `userId`, `t_new_users`.`nickname` AS `nickname`, `t_new_users`.`gender` AS `gender`, `t_new_users`.`bodyHeight` AS `bodyHeight`, `t_new_users`.`headImg` AS `headImg`, `t_new_users`.`tags` AS `tags`, `t_new_users`.`signText` AS `signText`, `t_new_users`.`audioSign` AS `audioSign`, `t_new_users`.`location` AS `location`, `t_new_users`.`blackList` AS `blackList`, `t_new_users`.`birthday` AS `birthday`, `t_new_users`.`vip` AS `vip`, `t_new_users`.`verification` AS `verification`, `t_new_users`.`logTime` AS `logTime`, `t_new_users`.`onlineTime` AS `onlineTime` from t_new_users where uid = ? and blackList = 0 order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    // Watches only t_new_users; writes to t_recommend_users or t_kf_user_item do not refresh this
    // LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_new_users"}, false, new Callable<List<NewUserItemEntity>>() {
      @Override
      public List<NewUserItemEntity> call() throws Exception {
        // Each refresh reuses the statement bound to the uid given when the LiveData was created;
        // a different uid needs a new call to this method.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
          final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
          final int _cursorIndexOfAudioSign = CursorUtil.getColumnIndexOrThrow(_cursor, "audioSign");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfBlackList = CursorUtil.getColumnIndexOrThrow(_cursor, "blackList");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "verification");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final int _cursorIndexOfOnlineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineTime");
          // Each refresh builds a new list, so observers receive a fresh list object rather than
          // an update to the previous one.
          final List<NewUserItemEntity> _result = new ArrayList<NewUserItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewUserItemEntity _item;
            _item = new NewUserItemEntity();
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.setGender(_cursor.getString(_cursorIndexOfGender));
            _item.setBodyHeight(_cursor.getInt(_cursorIndexOfBodyHeight));
            _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
            _item.setTags(_cursor.getString(_cursorIndexOfTags));
            _item.setSignText(_cursor.getString(_cursorIndexOfSignText));
            _item.setAudioSign(_cursor.getInt(_cursorIndexOfAudioSign) != 0);
            _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
            _item.setBlackList(_cursor.getInt(_cursorIndexOfBlackList));
            _item.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
            _item.setVip(_cursor.getInt(_cursorIndexOfVip) != 0);
            _item.setVerification(_cursor.getString(_cursorIndexOfVerification));
            _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
            _item.setOnlineTime(_cursor.getLong(_cursorIndexOfOnlineTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement only when the callable is finalized, matching the
      // recommended-user LiveData method, because the statement has to stay usable for every
      // re-run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

}
