/*
 * Reads user rows for one uid from three SQLite tables through Room and maps each row onto an
 * entity object, column by column. Every method binds its arguments into a pooled RoomSQLiteQuery,
 * opens a Cursor with DBUtil.query, looks up each column index once by its alias, then copies
 * values into public fields or setters. The one-shot methods run on the caller's thread and close
 * the cursor and release the statement in a finally block. The LiveData methods instead give a
 * Callable to the invalidation tracker, which reruns it whenever its watched table changes, so
 * their statement stays bound until that Callable is finalized.
 */
package com.evtemex.happysex.repository.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evtemex.happysex.repository.db.entity.FeaturedUserItemEntity;
import com.evtemex.happysex.repository.db.entity.HiGroupItemEntity;
import com.evtemex.happysex.repository.db.entity.SameCityUserItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserDao_Impl implements UserDao {
  /**
   * Database every query runs against; it also supplies the invalidation tracker that drives the
   * LiveData queries, and is the only state the methods share.
   */
  private final RoomDatabase __db;

  /**
   * Looks up a single t_same_city_users row matching both uid and userId, returning null when none
   * matches; if several rows match, only the first one the cursor yields is mapped.
   */
  @Override
  public SameCityUserItemEntity getSameCityUserItemEntity(String uid, String userId) {
    // Each column is aliased to its bare name so the name-based index lookups below find it; the
    // two placeholders are bound in order, uid as argument 1 and userId as argument 2.
    final String _sql = "select `t_same_city_users`.`uid` AS `uid`, `t_same_city_users`.`userId` AS `userId`, `t_same_city_users`.`nickname` AS `nickname`, `t_same_city_users`.`gender` AS `gender`, `t_same_city_users`.`bodyHeight` AS `bodyHeight`, `t_same_city_users`.`headImg` AS `headImg`, `t_same_city_users`.`tags` AS `tags`, `t_same_city_users`.`signText` AS `signText`, `t_same_city_users`.`audioSign` AS `audioSign`, `t_same_city_users`.`location` AS `location`, `t_same_city_users`.`blackList` AS `blackList`, `t_same_city_users`.`birthday` AS `birthday`, `t_same_city_users`.`vip` AS `vip`, `t_same_city_users`.`verification` AS `verification`, `t_same_city_users`.`province` AS `province`, `t_same_city_users`.`cityCode` AS `cityCode`, `t_same_city_users`.`cityName` AS `cityName`, `t_same_city_users`.`dist` AS `dist`, `t_same_city_users`.`logTime` AS `logTime`, `t_same_city_users`.`onlineTime` AS `onlineTime` from t_same_city_users where uid = ? and userId = ?";
    // The argument count 2 sizes the pooled statement for both bindings; the statement must go
    // back to the pool through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and since "uid = NULL" is never true in SQL, a null uid
    // matches no row and the method returns null.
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
    // Room throws here if the caller is inside a suspending transaction, where this blocking read
    // on the calling thread is not allowed.
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and the null cancellation signal means
    // the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when an alias is absent, so renaming
      // a column in the SQL without renaming it here fails on the first call rather than reading
      // the wrong column.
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
      final SameCityUserItemEntity _result;
      // moveToFirst returns false on an empty result, which is how a missing row becomes a null
      // return instead of an exception.
      if(_cursor.moveToFirst()) {
        _result = new SameCityUserItemEntity();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfGender);
        _result.setGender(_tmp);
        final int _tmp_1;
        // Unlike the hi-group queries, there is no isNull check here, so bodyHeight is read
        // through getInt straight into a primitive int.
        _tmp_1 = _cursor.getInt(_cursorIndexOfBodyHeight);
        _result.setBodyHeight(_tmp_1);
        _result.headImg = _cursor.getString(_cursorIndexOfHeadImg);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfTags);
        _result.setTags(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfSignText);
        _result.setSignText(_tmp_3);
        // Boolean columns are stored as integers; any non-zero value reads as true, for example 0
        // gives false while 1 or 2 both give true.
        final boolean _tmp_4;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfAudioSign);
        _tmp_4 = _tmp_5 != 0;
        _result.setAudioSign(_tmp_4);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfLocation);
        _result.setLocation(_tmp_6);
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfBlackList);
        _result.setBlackList(_tmp_7);
        // birthday, logTime and onlineTime are read as 64-bit longs, so values beyond the int
        // range are kept intact.
        final long _tmp_8;
        _tmp_8 = _cursor.getLong(_cursorIndexOfBirthday);
        _result.setBirthday(_tmp_8);
        final boolean _tmp_9;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfVip);
        _tmp_9 = _tmp_10 != 0;
        _result.setVip(_tmp_9);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfVerification);
        _result.setVerification(_tmp_11);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfProvince);
        _result.setProvince(_tmp_12);
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfCityCode);
        _result.setCityCode(_tmp_13);
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfCityName);
        _result.setCityName(_tmp_14);
        final double _tmp_15;
        // dist is read as a double, keeping any fractional part stored in the row.
        _tmp_15 = _cursor.getDouble(_cursorIndexOfDist);
        _result.setDist(_tmp_15);
        final long _tmp_16;
        _tmp_16 = _cursor.getLong(_cursorIndexOfLogTime);
        _result.setLogTime(_tmp_16);
        final long _tmp_17;
        _tmp_17 = _cursor.getLong(_cursorIndexOfOnlineTime);
        _result.setOnlineTime(_tmp_17);
      } else {
        _result = null;
      }
      // The finally block runs after the result is fully built, so every value has been copied out
      // before the cursor closes.
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, so no open cursor still
      // depends on a statement that may be reused.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable list of t_hi_group_users rows for one uid, in ascending sort order; observers
   * receive a fresh list each time that table changes.
   */
  @Override
  public LiveData<List<HiGroupItemEntity>> loadHiGroupItemEntityList(String uid) {
    // The query text matches getHiGroupItemEntityList, so both methods return rows in the same
    // order and with the same mapping.
    final String _sql = "select `t_hi_group_users`.`uid` AS `uid`, `t_hi_group_users`.`userId` AS `userId`, `t_hi_group_users`.`nickname` AS `nickname`, `t_hi_group_users`.`gender` AS `gender`, `t_hi_group_users`.`birthday` AS `birthday`, `t_hi_group_users`.`bodyHeight` AS `bodyHeight`, `t_hi_group_users`.`headImg` AS `headImg`, `t_hi_group_users`.`sort` AS `sort`, `t_hi_group_users`.`type` AS `type`, `t_hi_group_users`.`logTime` AS `logTime` from t_hi_group_users where uid = ? order by sort asc";
    // Only one placeholder is used; the uid bound here stays on the statement for every rerun of
    // the Callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Only t_hi_group_users is watched, so writes to other tables never trigger a reload; false
    // marks the query as not needing a transaction, and the Callable runs on Room's query executor
    // whenever the LiveData is active and the table is invalidated.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_hi_group_users"}, false, new Callable<List<HiGroupItemEntity>>() {
      @Override
      public List<HiGroupItemEntity> call() throws Exception {
        // Each rerun queries again with the same bound statement, which is why the statement is
        // not released after a single call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
          final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // The list is sized to the row count up front; an empty table yields an empty list,
          // never null.
          final List<HiGroupItemEntity> _result = new ArrayList<HiGroupItemEntity>(_cursor.getCount());
          // moveToNext starts from before the first row, so every row is visited once in the order
          // the SQL sorted them.
          while(_cursor.moveToNext()) {
            final HiGroupItemEntity _item;
            _item = new HiGroupItemEntity();
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfGender);
            _item.setGender(_tmp);
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfBirthday);
            _item.setBirthday(_tmp_1);
            final Integer _tmp_2;
            // bodyHeight is nullable in this entity, so a NULL column stays a null Integer instead
            // of collapsing to 0 through getInt.
            if (_cursor.isNull(_cursorIndexOfBodyHeight)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfBodyHeight);
            }
            _item.setBodyHeight(_tmp_2);
            _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSort);
            _item.setSort(_tmp_3);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmp_4);
            final long _tmp_5;
            _tmp_5 = _cursor.getLong(_cursorIndexOfLogTime);
            _item.setLogTime(_tmp_5);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; releasing the statement would break the next rerun of
          // this Callable.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when the Callable is garbage-collected, which
      // happens once the LiveData holding it is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking, one-shot form of loadHiGroupItemEntityList: it runs the same query once on the
   * caller's thread and returns a snapshot list, empty when the uid has no rows.
   */
  @Override
  public List<HiGroupItemEntity> getHiGroupItemEntityList(String uid) {
    final String _sql = "select `t_hi_group_users`.`uid` AS `uid`, `t_hi_group_users`.`userId` AS `userId`, `t_hi_group_users`.`nickname` AS `nickname`, `t_hi_group_users`.`gender` AS `gender`, `t_hi_group_users`.`birthday` AS `birthday`, `t_hi_group_users`.`bodyHeight` AS `bodyHeight`, `t_hi_group_users`.`headImg` AS `headImg`, `t_hi_group_users`.`sort` AS `sort`, `t_hi_group_users`.`type` AS `type`, `t_hi_group_users`.`logTime` AS `logTime` from t_hi_group_users where uid = ? order by sort asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Same guard as the single-row lookup: this read must not run from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
      final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final List<HiGroupItemEntity> _result = new ArrayList<HiGroupItemEntity>(_cursor.getCount());
      // Row mapping matches the LiveData version line for line, including keeping NULL bodyHeight
      // as null; a change to one should be copied to the other.
      while(_cursor.moveToNext()) {
        final HiGroupItemEntity _item;
        _item = new HiGroupItemEntity();
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfGender);
        _item.setGender(_tmp);
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfBirthday);
        _item.setBirthday(_tmp_1);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBodyHeight)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfBodyHeight);
        }
        _item.setBodyHeight(_tmp_2);
        _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmp_4);
        final long _tmp_5;
        _tmp_5 = _cursor.getLong(_cursorIndexOfLogTime);
        _item.setLogTime(_tmp_5);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Here the statement is released straight after the single read, since nothing reruns it.
      _statement.release();
    }
  }

  /**
   * Observable list of t_featured_users rows for one uid, leaving out any row whose blackList is
   * non-zero and refreshed whenever that table changes.
   */
  @Override
  public LiveData<List<FeaturedUserItemEntity>> loadFeaturedUserItemEntityList(String uid) {
    // The rows are ordered by value ascending, then by logTime descending within equal values; for
    // example rows (value 1, logTime 5), (value 1, logTime 9) and (value 0, logTime 1) come back
    // as (0, 1), (1, 9), (1, 5).
    final String _sql = "select `t_featured_users`.`uid` AS `uid`, `t_featured_users`.`userId` AS `userId`, `t_featured_users`.`nickname` AS `nickname`, `t_featured_users`.`gender` AS `gender`, `t_featured_users`.`birthday` AS `birthday`, `t_featured_users`.`height` AS `height`, `t_featured_users`.`headImg` AS `headImg`, `t_featured_users`.`headThumbImg` AS `headThumbImg`, `t_featured_users`.`tags` AS `tags`, `t_featured_users`.`signText` AS `signText`, `t_featured_users`.`location` AS `location`, `t_featured_users`.`blackList` AS `blackList`, `t_featured_users`.`vip` AS `vip`, `t_featured_users`.`verified` AS `verified`, `t_featured_users`.`value` AS `value`, `t_featured_users`.`onlineTime` AS `onlineTime`, `t_featured_users`.`videoAuth` AS `videoAuth`, `t_featured_users`.`logTime` AS `logTime` from t_featured_users where uid = ? and blackList = 0 order by value, logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Only t_featured_users is watched, so changes to the other user tables do not refresh this
    // list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_featured_users"}, false, new Callable<List<FeaturedUserItemEntity>>() {
      @Override
      public List<FeaturedUserItemEntity> call() throws Exception {
        // As with the hi-group LiveData, the same bound statement is queried again on every
        // refresh.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
          final int _cursorIndexOfHeadThumbImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headThumbImg");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfBlackList = CursorUtil.getColumnIndexOrThrow(_cursor, "blackList");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfOnlineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineTime");
          final int _cursorIndexOfVideoAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "videoAuth");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // An empty or fully filtered-out table yields an empty list, which observers receive
          // like any other result.
          final List<FeaturedUserItemEntity> _result = new ArrayList<FeaturedUserItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FeaturedUserItemEntity _item;
            _item = new FeaturedUserItemEntity();
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            // gender is assigned directly to the field here, whereas the other two entities set it
            // through a setter.
            _item.gender = _cursor.getString(_cursorIndexOfGender);
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfBirthday);
            _item.setBirthday(_tmp);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHeight);
            // height is read with getInt and has no isNull check, so it goes into a primitive int.
            _item.setHeight(_tmp_1);
            _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
            _item.headThumbImg = _cursor.getString(_cursorIndexOfHeadThumbImg);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTags);
            _item.setTags(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfSignText);
            _item.setSignText(_tmp_3);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfLocation);
            _item.setLocation(_tmp_4);
            final int _tmp_5;
            // blackList is still copied even though the WHERE clause already keeps only rows whose
            // blackList is 0, so it is 0 on every item this list returns.
            _tmp_5 = _cursor.getInt(_cursorIndexOfBlackList);
            _item.setBlackList(_tmp_5);
            final boolean _tmp_6;
            final int _tmp_7;
            // vip, verified and videoAuth all follow the same rule: a non-zero stored integer
            // becomes true, and 0 becomes false.
            _tmp_7 = _cursor.getInt(_cursorIndexOfVip);
            _tmp_6 = _tmp_7 != 0;
            _item.setVip(_tmp_6);
            final boolean _tmp_8;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfVerified);
            _tmp_8 = _tmp_9 != 0;
            _item.setVerified(_tmp_8);
            final int _tmp_10;
            // value is the primary sort key of this query, so items in the list arrive with
            // non-decreasing value.
            _tmp_10 = _cursor.getInt(_cursorIndexOfValue);
            _item.setValue(_tmp_10);
            final long _tmp_11;
            _tmp_11 = _cursor.getLong(_cursorIndexOfOnlineTime);
            _item.setOnlineTime(_tmp_11);
            final boolean _tmp_12;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfVideoAuth);
            _tmp_12 = _tmp_13 != 0;
            _item.setVideoAuth(_tmp_12);
            final long _tmp_14;
            _tmp_14 = _cursor.getLong(_cursorIndexOfLogTime);
            _item.setLogTime(_tmp_14);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each refresh, while the statement stays bound for the next
          // one.
          _cursor.close();
        }
      }

      // finalize is the only place this statement is returned to the pool, once the Callable is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
