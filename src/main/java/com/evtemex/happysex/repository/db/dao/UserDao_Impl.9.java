/*
 * Reads featured-user and photo-user rows from a Room database and copies each row into a new
 * entity object. Every method follows the same sequence: acquire a pooled statement, bind the
 * arguments to the ? placeholders, run the query through the shared database handle, look up
 * column positions by name, fill one entity per row, then close the cursor and release the
 * statement. Three methods run synchronously on the caller's thread and return their results
 * directly. loadPhotoUserEntityList instead returns LiveData, whose query re-runs after
 * t_photo_user is invalidated while the LiveData is observed. Integer flag columns become booleans
 * on the featured entity but stay ints on the photo entity.
 */
package com.evtemex.happysex.repository.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evtemex.happysex.repository.db.entity.FeaturedUserItemEntity;
import com.evtemex.happysex.repository.db.entity.PhotoUserEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Query methods for featured users and photo users: each builds its query, binds its
 * arguments, and maps result rows to entities.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * Shared handle for every query here; its invalidation tracker also drives the LiveData returned
   * by loadPhotoUserEntityList.
   */
  private final RoomDatabase __db;

  /**
   * Returns all featured users stored under one uid, in whatever order SQLite yields them, since
   * the query has no ORDER BY; an unmatched uid gives an empty list, never null.
   */
  @Override
  public List<FeaturedUserItemEntity> getFeaturedUserItemEntityList(final String uid) {
    // Each column is aliased to its own name so the getColumnIndexOrThrow lookups below can find
    // it; renaming an alias without changing the matching lookup string makes that lookup throw.
    final String _sql = "select `t_featured_users`.`uid` AS `uid`, `t_featured_users`.`userId` AS `userId`, `t_featured_users`.`nickname` AS `nickname`, `t_featured_users`.`gender` AS `gender`, `t_featured_users`.`birthday` AS `birthday`, `t_featured_users`.`height` AS `height`, `t_featured_users`.`headImg` AS `headImg`, `t_featured_users`.`headThumbImg` AS `headThumbImg`, `t_featured_users`.`tags` AS `tags`, `t_featured_users`.`signText` AS `signText`, `t_featured_users`.`location` AS `location`, `t_featured_users`.`blackList` AS `blackList`, `t_featured_users`.`vip` AS `vip`, `t_featured_users`.`verified` AS `verified`, `t_featured_users`.`value` AS `value`, `t_featured_users`.`onlineTime` AS `onlineTime`, `t_featured_users`.`videoAuth` AS `videoAuth`, `t_featured_users`.`logTime` AS `logTime` from t_featured_users where uid = ?";
    // The count passed here must equal the number of ? placeholders in the SQL, which is one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds SQL NULL, and uid = NULL is never true in SQL, so a null uid yields an
    // empty list rather than the rows whose uid is null.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Room asserts that the caller is not inside a suspending transaction before this blocking
    // query runs on the current thread.
    __db.assertNotSuspendingTransaction();
    // false leaves the cursor as returned, with no in-memory copy, and null passes no cancellation
    // signal, so the query cannot be cancelled once it starts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before the row loop, so each row reads by index
      // instead of searching by name; a missing column throws here before any entity is built.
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
      // Sizing the list to the row count avoids regrowth while the rows are appended.
      final List<FeaturedUserItemEntity> _result = new ArrayList<FeaturedUserItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FeaturedUserItemEntity _item;
        _item = new FeaturedUserItemEntity();
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.gender = _cursor.getString(_cursorIndexOfGender);
        _item.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
        _item.setHeight(_cursor.getInt(_cursorIndexOfHeight));
        _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
        _item.headThumbImg = _cursor.getString(_cursorIndexOfHeadThumbImg);
        _item.setTags(_cursor.getString(_cursorIndexOfTags));
        _item.setSignText(_cursor.getString(_cursorIndexOfSignText));
        _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _item.setBlackList(_cursor.getInt(_cursorIndexOfBlackList));
        // SQLite has no boolean type, so the flag is stored as an integer: any nonzero value, such
        // as 1 or 2, becomes true, and only 0 becomes false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVip);
        _item.setVip(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVerified);
        _item.setVerified(_tmp_1 != 0);
        _item.setValue(_cursor.getInt(_cursorIndexOfValue));
        _item.setOnlineTime(_cursor.getLong(_cursorIndexOfOnlineTime));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVideoAuth);
        _item.setVideoAuth(_tmp_2 != 0);
        _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one featured user by both uid and userId, and returns null when no row matches.
   */
  @Override
  public FeaturedUserItemEntity getFeaturedUserItemEntity(final String uid, final String userId) {
    final String _sql = "select `t_featured_users`.`uid` AS `uid`, `t_featured_users`.`userId` AS `userId`, `t_featured_users`.`nickname` AS `nickname`, `t_featured_users`.`gender` AS `gender`, `t_featured_users`.`birthday` AS `birthday`, `t_featured_users`.`height` AS `height`, `t_featured_users`.`headImg` AS `headImg`, `t_featured_users`.`headThumbImg` AS `headThumbImg`, `t_featured_users`.`tags` AS `tags`, `t_featured_users`.`signText` AS `signText`, `t_featured_users`.`location` AS `location`, `t_featured_users`.`blackList` AS `blackList`, `t_featured_users`.`vip` AS `vip`, `t_featured_users`.`verified` AS `verified`, `t_featured_users`.`value` AS `value`, `t_featured_users`.`onlineTime` AS `onlineTime`, `t_featured_users`.`videoAuth` AS `videoAuth`, `t_featured_users`.`logTime` AS `logTime` from t_featured_users where uid = ? and userId = ?";
    // Two placeholders, bound in order: index 1 takes uid and index 2 takes userId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    // Each argument is bound on its own, so a null userId alone is enough to make the query match
    // nothing and return null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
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
      final FeaturedUserItemEntity _result;
      // Only the first row is read; if several rows share this uid and userId, the others are
      // ignored, and which one comes first is up to SQLite.
      if(_cursor.moveToFirst()) {
        _result = new FeaturedUserItemEntity();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.gender = _cursor.getString(_cursorIndexOfGender);
        _result.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
        _result.setHeight(_cursor.getInt(_cursorIndexOfHeight));
        _result.headImg = _cursor.getString(_cursorIndexOfHeadImg);
        _result.headThumbImg = _cursor.getString(_cursorIndexOfHeadThumbImg);
        _result.setTags(_cursor.getString(_cursorIndexOfTags));
        _result.setSignText(_cursor.getString(_cursorIndexOfSignText));
        _result.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _result.setBlackList(_cursor.getInt(_cursorIndexOfBlackList));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVip);
        _result.setVip(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVerified);
        _result.setVerified(_tmp_1 != 0);
        _result.setValue(_cursor.getInt(_cursorIndexOfValue));
        _result.setOnlineTime(_cursor.getLong(_cursorIndexOfOnlineTime));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVideoAuth);
        _result.setVideoAuth(_tmp_2 != 0);
        _result.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
      } else {
        // Reached when the cursor is empty, so callers must handle a null result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an observable list of photo users for uid, leaving out rows whose blackList is not 0,
   * newest logTime first: rows with logTime 100, 300 and 200 come back as 300, 200, 100.
   */
  @Override
  public LiveData<List<PhotoUserEntity>> loadPhotoUserEntityList(final String uid) {
    final String _sql = "select `t_photo_user`.`userId` AS `userId`, `t_photo_user`.`uid` AS `uid`, `t_photo_user`.`gender` AS `gender`, `t_photo_user`.`nickname` AS `nickname`, `t_photo_user`.`headImgThumb` AS `headImgThumb`, `t_photo_user`.`vip` AS `vip`, `t_photo_user`.`photoUrl` AS `photoUrl`, `t_photo_user`.`photoThumbUrl` AS `photoThumbUrl`, `t_photo_user`.`photoCount` AS `photoCount`, `t_photo_user`.`accessCount` AS `accessCount`, `t_photo_user`.`blackList` AS `blackList`, `t_photo_user`.`logTime` AS `logTime` from t_photo_user where uid = ? and blackList = 0 order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Only t_photo_user is watched, so changes to other tables never trigger a reload; false means
    // the callable is not wrapped in a transaction. The query does not run here but later, on
    // Room's background executor, while the LiveData has observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_photo_user"}, false, new Callable<List<PhotoUserEntity>>() {
      @Override
      public List<PhotoUserEntity> call() throws Exception {
        // The same bound statement is reused on every re-run, so each run closes only its own
        // cursor and keeps the statement; unlike the blocking methods, no thread assertion is made
        // here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfHeadImgThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "headImgThumb");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
          final int _cursorIndexOfPhotoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoThumbUrl");
          final int _cursorIndexOfPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photoCount");
          final int _cursorIndexOfAccessCount = CursorUtil.getColumnIndexOrThrow(_cursor, "accessCount");
          final int _cursorIndexOfBlackList = CursorUtil.getColumnIndexOrThrow(_cursor, "blackList");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // A fresh list is built on each run, so every emitted value is a new list object.
          final List<PhotoUserEntity> _result = new ArrayList<PhotoUserEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PhotoUserEntity _item;
            _item = new PhotoUserEntity();
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUid(_cursor.getString(_cursorIndexOfUid));
            _item.setGender(_cursor.getString(_cursorIndexOfGender));
            _item.setNickname(_cursor.getString(_cursorIndexOfNickname));
            _item.setHeadImgThumb(_cursor.getString(_cursorIndexOfHeadImgThumb));
            // Unlike the featured entity, vip stays a raw int here instead of being turned into a
            // boolean.
            _item.setVip(_cursor.getInt(_cursorIndexOfVip));
            _item.setPhotoUrl(_cursor.getString(_cursorIndexOfPhotoUrl));
            _item.setPhotoThumbUrl(_cursor.getString(_cursorIndexOfPhotoThumbUrl));
            _item.setPhotoCount(_cursor.getInt(_cursorIndexOfPhotoCount));
            _item.setAccessCount(_cursor.getInt(_cursorIndexOfAccessCount));
            // The WHERE clause admits only rows whose blackList equals 0, so this value reflects
            // that filter.
            _item.setBlackList(_cursor.getInt(_cursorIndexOfBlackList));
            _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the garbage collector finalizes this callable, because
      // every re-run needs it bound; that timing is up to the JVM, so the pooled statement can
      // stay held well after the LiveData is dropped.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous counterpart of loadPhotoUserEntityList, but without its filter and ordering: it
   * returns every row for uid, including rows whose blackList is nonzero, in the order SQLite
   * yields them, and an empty list when none match.
   */
  @Override
  public List<PhotoUserEntity> getPhotoUserEntityList(final String uid) {
    final String _sql = "select `t_photo_user`.`userId` AS `userId`, `t_photo_user`.`uid` AS `uid`, `t_photo_user`.`gender` AS `gender`, `t_photo_user`.`nickname` AS `nickname`, `t_photo_user`.`headImgThumb` AS `headImgThumb`, `t_photo_user`.`vip` AS `vip`, `t_photo_user`.`photoUrl` AS `photoUrl`, `t_photo_user`.`photoThumbUrl` AS `photoThumbUrl`, `t_photo_user`.`photoCount` AS `photoCount`, `t_photo_user`.`accessCount` AS `accessCount`, `t_photo_user`.`blackList` AS `blackList`, `t_photo_user`.`logTime` AS `logTime` from t_photo_user where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the other methods, a null uid binds NULL and matches no rows.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Blocking query on the caller's thread, checked by Room the same way as the featured-user
    // lookups.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfHeadImgThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "headImgThumb");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
      final int _cursorIndexOfPhotoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoThumbUrl");
      final int _cursorIndexOfPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photoCount");
      final int _cursorIndexOfAccessCount = CursorUtil.getColumnIndexOrThrow(_cursor, "accessCount");
      final int _cursorIndexOfBlackList = CursorUtil.getColumnIndexOrThrow(_cursor, "blackList");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      // Capacity comes from the row count, which forces the cursor to count its rows before the
      // loop starts.
      final List<PhotoUserEntity> _result = new ArrayList<PhotoUserEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhotoUserEntity _item;
        _item = new PhotoUserEntity();
        // userId is assigned as a field while the other columns go through setters; both paths
        // copy the column value unchanged.
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUid(_cursor.getString(_cursorIndexOfUid));
        _item.setGender(_cursor.getString(_cursorIndexOfGender));
        _item.setNickname(_cursor.getString(_cursorIndexOfNickname));
        _item.setHeadImgThumb(_cursor.getString(_cursorIndexOfHeadImgThumb));
        _item.setVip(_cursor.getInt(_cursorIndexOfVip));
        _item.setPhotoUrl(_cursor.getString(_cursorIndexOfPhotoUrl));
        _item.setPhotoThumbUrl(_cursor.getString(_cursorIndexOfPhotoThumbUrl));
        _item.setPhotoCount(_cursor.getInt(_cursorIndexOfPhotoCount));
        _item.setAccessCount(_cursor.getInt(_cursorIndexOfAccessCount));
        _item.setBlackList(_cursor.getInt(_cursorIndexOfBlackList));
        _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
