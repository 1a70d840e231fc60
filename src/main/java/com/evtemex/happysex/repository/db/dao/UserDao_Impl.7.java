/*
 * Reads user rows from two SQLite tables through Room and copies each row into entity objects.
 * Every method binds its arguments into a pooled RoomSQLiteQuery, runs it through DBUtil.query,
 * looks up each column index once by name, then fills a fresh entity per row, turning integer flag
 * columns into booleans. The three blocking methods check that they are not inside a suspending
 * transaction, then close the cursor and release the statement in a finally block. The LiveData
 * method instead hands the query to Room's invalidation tracker, which re-runs it whenever
 * t_same_city_users changes, and releases the statement only when the callable is finalized.
 */
package com.evtemex.happysex.repository.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.evtemex.happysex.repository.db.entity.NewUserItemEntity;
import com.evtemex.happysex.repository.db.entity.SameCityUserItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each method reads through the single __db handle; none of them write, so every change to these
 * tables comes from elsewhere in the program.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * Database used to run every query and to reach the invalidation tracker behind the LiveData
   * method.
   */
  private final RoomDatabase __db;

  /**
   * Returns the single row matching both uid and userId, or null when none matches; if several
   * rows match, only the first cursor row is mapped, and with no ORDER BY which row that is
   * depends on SQLite.
   */
  @Override
  public NewUserItemEntity getNewUserItemEntity(String uid, String userId) {
    final String _sql = "select `t_new_users`.`uid` AS `uid`, `t_new_users`.`userId` AS `userId`, `t_new_users`.`nickname` AS `nickname`, `t_new_users`.`gender` AS `gender`, `t_new_users`.`bodyHeight` AS `bodyHeight`, `t_new_users`.`headImg` AS `headImg`, `t_new_users`.`tags` AS `tags`, `t_new_users`.`signText` AS `signText`, `t_new_users`.`audioSign` AS `audioSign`, `t_new_users`.`location` AS `location`, `t_new_users`.`blackList` AS `blackList`, `t_new_users`.`birthday` AS `birthday`, `t_new_users`.`vip` AS `vip`, `t_new_users`.`verification` AS `verification`, `t_new_users`.`logTime` AS `logTime`, `t_new_users`.`onlineTime` AS `onlineTime` from t_new_users where uid = ? and userId = ?";
    // The 2 is the number of ? placeholders; acquire may hand back a pooled statement, which is
    // why it must be released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and since "uid = NULL" is never true in SQL, a null uid or
    // userId matches no row and the method returns null.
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
    // Fails fast when the calling thread is inside a suspending Room transaction, where a blocking
    // query here could stall that transaction.
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor and null passes no cancellation signal, so the caller's
    // thread blocks until the rows are ready.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once before any row is read; a column missing from the result
      // throws here, before any entity is built.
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
      final NewUserItemEntity _result;
      // moveToFirst is false on an empty result, which is what makes a miss return null instead of
      // an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new NewUserItemEntity();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.setGender(_cursor.getString(_cursorIndexOfGender));
        // A NULL bodyHeight reads back as 0 through getInt, so the entity cannot tell an absent
        // height from a zero one.
        _result.setBodyHeight(_cursor.getInt(_cursorIndexOfBodyHeight));
        _result.headImg = _cursor.getString(_cursorIndexOfHeadImg);
        _result.setTags(_cursor.getString(_cursorIndexOfTags));
        _result.setSignText(_cursor.getString(_cursorIndexOfSignText));
        final int _tmp;
        // audioSign is stored as an integer; any nonzero value such as 1 becomes true, and 0 or
        // NULL becomes false.
        _tmp = _cursor.getInt(_cursorIndexOfAudioSign);
        _result.setAudioSign(_tmp != 0);
        _result.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _result.setBlackList(_cursor.getInt(_cursorIndexOfBlackList));
        _result.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVip);
        // vip follows the same integer-to-boolean rule as audioSign: 0 maps to false, anything
        // else to true.
        _result.setVip(_tmp_1 != 0);
        _result.setVerification(_cursor.getString(_cursorIndexOfVerification));
        _result.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
        _result.setOnlineTime(_cursor.getLong(_cursorIndexOfOnlineTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool; after release the
      // statement must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row for uid, whatever its userId, in no guaranteed order; no match yields an
   * empty list, never null.
   */
  @Override
  public List<NewUserItemEntity> getNewUserItemEntityList(String uid) {
    final String _sql = "select `t_new_users`.`uid` AS `uid`, `t_new_users`.`userId` AS `userId`, `t_new_users`.`nickname` AS `nickname`, `t_new_users`.`gender` AS `gender`, `t_new_users`.`bodyHeight` AS `bodyHeight`, `t_new_users`.`headImg` AS `headImg`, `t_new_users`.`tags` AS `tags`, `t_new_users`.`signText` AS `signText`, `t_new_users`.`audioSign` AS `audioSign`, `t_new_users`.`location` AS `location`, `t_new_users`.`blackList` AS `blackList`, `t_new_users`.`birthday` AS `birthday`, `t_new_users`.`vip` AS `vip`, `t_new_users`.`verification` AS `verification`, `t_new_users`.`logTime` AS `logTime`, `t_new_users`.`onlineTime` AS `onlineTime` from t_new_users where uid = ?";
    // One placeholder, so the pool is asked for a statement with a single bind slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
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
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final int _cursorIndexOfOnlineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineTime");
      // Sized from getCount so the list does not regrow; with 3 matching rows it starts at
      // capacity 3.
      final List<NewUserItemEntity> _result = new ArrayList<NewUserItemEntity>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop ends after the last one.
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAudioSign);
        _item.setAudioSign(_tmp != 0);
        _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _item.setBlackList(_cursor.getInt(_cursorIndexOfBlackList));
        _item.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVip);
        _item.setVip(_tmp_1 != 0);
        _item.setVerification(_cursor.getString(_cursorIndexOfVerification));
        _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
        _item.setOnlineTime(_cursor.getLong(_cursorIndexOfOnlineTime));
        // Each row gets its own new entity, so items in the returned list never share state.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Unlike getSameCityUserItemEntityList, this query keeps only rows with blackList = 0 and orders
   * them by onlineTime from newest to oldest.
   */
  @Override
  public LiveData<List<SameCityUserItemEntity>> loadSameCityUserItemEntityList(final String uid) {
    final String _sql = "select `t_same_city_users`.`uid` AS `uid`, `t_same_city_users`.`userId` AS `userId`, `t_same_city_users`.`nickname` AS `nickname`, `t_same_city_users`.`gender` AS `gender`, `t_same_city_users`.`bodyHeight` AS `bodyHeight`, `t_same_city_users`.`headImg` AS `headImg`, `t_same_city_users`.`tags` AS `tags`, `t_same_city_users`.`signText` AS `signText`, `t_same_city_users`.`audioSign` AS `audioSign`, `t_same_city_users`.`location` AS `location`, `t_same_city_users`.`blackList` AS `blackList`, `t_same_city_users`.`birthday` AS `birthday`, `t_same_city_users`.`vip` AS `vip`, `t_same_city_users`.`verification` AS `verification`, `t_same_city_users`.`province` AS `province`, `t_same_city_users`.`cityCode` AS `cityCode`, `t_same_city_users`.`cityName` AS `cityName`, `t_same_city_users`.`dist` AS `dist`, `t_same_city_users`.`logTime` AS `logTime`, `t_same_city_users`.`onlineTime` AS `onlineTime` from t_same_city_users where uid = ? and blackList = 0 order by onlineTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // uid is bound once here, so every later re-run of the query uses the uid passed in this call.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Room runs the callable off the caller's thread when the LiveData becomes active and again
    // each time t_same_city_users is invalidated by a write; false means the query is not wrapped
    // in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_same_city_users"}, false, new Callable<List<SameCityUserItemEntity>>() {
      @Override
      public List<SameCityUserItemEntity> call() throws Exception {
        // The same bound statement is reused on every re-run, which is why it is not released
        // after each query.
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
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          // dist is the one column read as a double; the rest of the mapping matches the
          // t_new_users rows.
          final int _cursorIndexOfDist = CursorUtil.getColumnIndexOrThrow(_cursor, "dist");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final int _cursorIndexOfOnlineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineTime");
          final List<SameCityUserItemEntity> _result = new ArrayList<SameCityUserItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SameCityUserItemEntity _item;
            _item = new SameCityUserItemEntity();
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.setGender(_cursor.getString(_cursorIndexOfGender));
            _item.setBodyHeight(_cursor.getInt(_cursorIndexOfBodyHeight));
            _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
            _item.setTags(_cursor.getString(_cursorIndexOfTags));
            _item.setSignText(_cursor.getString(_cursorIndexOfSignText));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAudioSign);
            _item.setAudioSign(_tmp != 0);
            _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
            _item.setBlackList(_cursor.getInt(_cursorIndexOfBlackList));
            _item.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVip);
            _item.setVip(_tmp_1 != 0);
            _item.setVerification(_cursor.getString(_cursorIndexOfVerification));
            _item.setProvince(_cursor.getString(_cursorIndexOfProvince));
            _item.setCityCode(_cursor.getString(_cursorIndexOfCityCode));
            _item.setCityName(_cursor.getString(_cursorIndexOfCityName));
            // getDouble on a NULL dist returns 0.0, so a missing distance looks like zero.
            _item.setDist(_cursor.getDouble(_cursorIndexOfDist));
            _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
            _item.setOnlineTime(_cursor.getLong(_cursorIndexOfOnlineTime));
            _result.add(_item);
          }
          // A new list is built on each run, so observers receive a fresh list after every table
          // change instead of a mutated old one.
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must outlive this run for the next
          // invalidation.
          _cursor.close();
        }
      }

      // Returns the statement to the pool once the callable is garbage-collected, which happens
      // only after the LiveData holding it is no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of every same-city row for uid, with no blackList filter and no ordering, unlike
   * loadSameCityUserItemEntityList; no match yields an empty list.
   */
  @Override
  public List<SameCityUserItemEntity> getSameCityUserItemEntityList(String uid) {
    final String _sql = "select `t_same_city_users`.`uid` AS `uid`, `t_same_city_users`.`userId` AS `userId`, `t_same_city_users`.`nickname` AS `nickname`, `t_same_city_users`.`gender` AS `gender`, `t_same_city_users`.`bodyHeight` AS `bodyHeight`, `t_same_city_users`.`headImg` AS `headImg`, `t_same_city_users`.`tags` AS `tags`, `t_same_city_users`.`signText` AS `signText`, `t_same_city_users`.`audioSign` AS `audioSign`, `t_same_city_users`.`location` AS `location`, `t_same_city_users`.`blackList` AS `blackList`, `t_same_city_users`.`birthday` AS `birthday`, `t_same_city_users`.`vip` AS `vip`, `t_same_city_users`.`verification` AS `verification`, `t_same_city_users`.`province` AS `province`, `t_same_city_users`.`cityCode` AS `cityCode`, `t_same_city_users`.`cityName` AS `cityName`, `t_same_city_users`.`dist` AS `dist`, `t_same_city_users`.`logTime` AS `logTime`, `t_same_city_users`.`onlineTime` AS `onlineTime` from t_same_city_users where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Same guard as the other blocking reads: the query runs on the caller's thread and waits for
    // the result.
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
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfDist = CursorUtil.getColumnIndexOrThrow(_cursor, "dist");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final int _cursorIndexOfOnlineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineTime");
      // Pre-sized from the row count, just as in getNewUserItemEntityList.
      final List<SameCityUserItemEntity> _result = new ArrayList<SameCityUserItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SameCityUserItemEntity _item;
        _item = new SameCityUserItemEntity();
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.setGender(_cursor.getString(_cursorIndexOfGender));
        _item.setBodyHeight(_cursor.getInt(_cursorIndexOfBodyHeight));
        _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
        _item.setTags(_cursor.getString(_cursorIndexOfTags));
        _item.setSignText(_cursor.getString(_cursorIndexOfSignText));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAudioSign);
        _item.setAudioSign(_tmp != 0);
        _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _item.setBlackList(_cursor.getInt(_cursorIndexOfBlackList));
        _item.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVip);
        _item.setVip(_tmp_1 != 0);
        _item.setVerification(_cursor.getString(_cursorIndexOfVerification));
        _item.setProvince(_cursor.getString(_cursorIndexOfProvince));
        _item.setCityCode(_cursor.getString(_cursorIndexOfCityCode));
        _item.setCityName(_cursor.getString(_cursorIndexOfCityName));
        // dist keeps its fractional part as a double, for example 2.5 stays 2.5.
        _item.setDist(_cursor.getDouble(_cursorIndexOfDist));
        _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
        _item.setOnlineTime(_cursor.getLong(_cursorIndexOfOnlineTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing in finally keeps the pooled statement from leaking even when a
      // column lookup throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

}
