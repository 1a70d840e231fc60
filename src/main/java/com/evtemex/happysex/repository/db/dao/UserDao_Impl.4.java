/*
 * Reads user-related rows from a Room database and maps them into entity objects. The data comes
 * from a user's short profile, a user list item, the visitors recorded for a uid, and a uid's
 * status flags. Most queries come in two forms: a load method returns LiveData that re-runs the
 * query whenever its table changes, and a get method runs the query once on the calling thread.
 * Every method binds one string argument into a pooled statement, copies cursor columns by name
 * into fresh entities, and closes the cursor before returning. Single-row methods give null when
 * nothing matches, and list methods give an empty list.
 */
package com.evtemex.happysex.repository.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.evtemex.happysex.repository.db.entity.MyStatusEntity;
import com.evtemex.happysex.repository.db.entity.UserItemEntity;
import com.evtemex.happysex.repository.db.entity.UserSimpleInfoEntity;
import com.evtemex.happysex.repository.db.entity.VisitorItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements UserDao by running fixed SQL against one database; it holds no state besides that
 * database, so each call builds its own statement and cursor.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * Database every query runs against; its invalidation tracker also drives the LiveData results,
   * so all methods depend on this one instance.
   */
  private final RoomDatabase __db;

  /**
   * Returns LiveData holding the t_user_simple_info row whose userId matches, or null when no row
   * matches. The statement is bound once here, and the callable re-executes it on each table
   * change.
   */
  @Override
  public LiveData<UserSimpleInfoEntity> loadUserSimpleInfoEntity(final String userId) {
    // Columns are aliased to their own names so that the lookups by name below find them
    // regardless of table prefix.
    final String _sql = "select " + 
            "`t_user_simple_info`.`userId` AS `userId`, " + 
            "`t_user_simple_info`.`nickname` AS `nickname`, " + 
            "`t_user_simple_info`.`gender` AS `gender`, " + 
            "`t_user_simple_info`.`portrait` AS `portrait` "
            + "from t_user_simple_info where userId = ?";
    // Takes a statement with one argument slot from Room's pool; it must be released exactly once,
    // which the load methods do in finalize and the get methods do in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId is bound as SQL NULL, and because `userId = NULL` is never true in SQL, such a
    // call yields no row, so the result is null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Only writes to t_user_simple_info trigger a re-query; the false flag runs the callable
    // outside a transaction, and a change to any other table leaves the emitted value stale.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_user_simple_info"}, false, new Callable<UserSimpleInfoEntity>() {
      @Override
      public UserSimpleInfoEntity call() throws Exception {
        // Runs each time the LiveData becomes active or the table is invalidated, reusing the same
        // bound statement; the cursor is opened without cancellation support.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails loudly if the result lacks a column, rather than returning
          // -1 and reading a wrong index.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait");
          final UserSimpleInfoEntity _result;
          // Only the first row is mapped; if several rows share the userId, the rest are ignored,
          // and their order is not defined because the SQL has no ORDER BY.
          if(_cursor.moveToFirst()) {
            _result = new UserSimpleInfoEntity();
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.setNickname(_cursor.getString(_cursorIndexOfNickname));
            _result.setGender(_cursor.getString(_cursorIndexOfGender));
            _result.setPortrait(_cursor.getString(_cursorIndexOfPortrait));
          } else {
            // An empty result is emitted as a null value, so observers must handle null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released here rather than in call(), because call() runs repeatedly over
      // the LiveData's lifetime and needs the statement still bound on every later re-run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking counterpart of loadUserSimpleInfoEntity: runs the same query once on the calling
   * thread and returns the first matching row or null.
   */
  @Override
  public UserSimpleInfoEntity getUserSimpleInfoEntity(final String userId) {
    final String _sql = "select `t_user_simple_info`.`userId` AS `userId`, `t_user_simple_info`.`nickname` AS `nickname`, `t_user_simple_info`.`gender` AS `gender`, `t_user_simple_info`.`portrait` AS `portrait` from t_user_simple_info where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Room check that fails when this blocking call is made inside a suspending transaction; it
    // runs before the query so no cursor is opened in that case.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait");
      final UserSimpleInfoEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new UserSimpleInfoEntity();
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.setNickname(_cursor.getString(_cursorIndexOfNickname));
        _result.setGender(_cursor.getString(_cursorIndexOfGender));
        _result.setPortrait(_cursor.getString(_cursorIndexOfPortrait));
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
   * Blocking single-row read from t_user_item by userId, with no LiveData form; it returns null
   * when no row matches or when userId is null.
   */
  @Override
  public UserItemEntity getUserItemEntity(final String userId) {
    // The five selected columns must match the five index lookups below; adding a column to the
    // SELECT without mapping it leaves the new column unread.
    final String _sql = "select `t_user_item`.`userId` AS `userId`, `t_user_item`.`nickname` AS `nickname`, `t_user_item`.`imgUrl` AS `imgUrl`, `t_user_item`.`gender` AS `gender`, `t_user_item`.`logTime` AS `logTime` from t_user_item where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final UserItemEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new UserItemEntity();
        // userId, nickname and imgUrl are assigned as public fields, while gender and logTime go
        // through setters, so any logic in those setters runs during mapping.
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _result.setGender(_cursor.getString(_cursorIndexOfGender));
        // logTime is read as a long, so values beyond the int range, such as millisecond
        // timestamps, keep their full value.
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
   * Returns LiveData listing every t_user_visitors row for the given uid, newest logTime first,
   * and re-queries whenever t_user_visitors changes.
   */
  @Override
  public LiveData<List<VisitorItemEntity>> loadVisitorItemEntities(final String uid) {
    // Sorting is descending by logTime, so rows with logTime 100, 300 and 200 come out in the
    // order 300, 200, 100; rows with equal logTime have no defined order.
    final String _sql = "select " + 
            "`t_user_visitors`.`uid` AS `uid`, " + 
            "`t_user_visitors`.`userId` AS `userId`, " + 
            "`t_user_visitors`.`type` AS `type`, " + 
            "`t_user_visitors`.`nickname` AS `nickname`, " + 
            "`t_user_visitors`.`avatar` AS `avatar`, " + 
            "`t_user_visitors`.`logTime` AS `logTime` "
            + "from t_user_visitors where uid = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The list is rebuilt from scratch on every invalidation, so observers receive a new list
    // object each time rather than an updated one.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_user_visitors"}, false, new Callable<List<VisitorItemEntity>>() {
      @Override
      public List<VisitorItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // The capacity is taken from the row count so that the list does not grow while rows are
          // added; with zero rows it is an empty list, never null.
          final List<VisitorItemEntity> _result = new ArrayList<VisitorItemEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row exactly once and
          // stops after the last one.
          while(_cursor.moveToNext()) {
            final VisitorItemEntity _item;
            _item = new VisitorItemEntity();
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            // type is read as an int, while every other visitor column except logTime is read as a
            // string.
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setNickname(_cursor.getString(_cursorIndexOfNickname));
            _item.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
            _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the callable itself is discarded, for the same reason as in
      // loadUserSimpleInfoEntity: each re-run of call() still needs the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking form of loadVisitorItemEntities, with the same SQL and ordering. It returns an empty
   * list when nothing matches, including when uid is null.
   */
  @Override
  public List<VisitorItemEntity> getVisitorItemEntities(final String uid) {
    final String _sql = "select `t_user_visitors`.`uid` AS `uid`, `t_user_visitors`.`userId` AS `userId`, `t_user_visitors`.`type` AS `type`, `t_user_visitors`.`nickname` AS `nickname`, `t_user_visitors`.`avatar` AS `avatar`, `t_user_visitors`.`logTime` AS `logTime` from t_user_visitors where uid = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // This check must run before the query; if it fails, no cursor is opened, but the statement
    // acquired above is never released because this call sits outside the try.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      // The list holds one new VisitorItemEntity per row, so callers may change it without
      // touching the cursor or the database.
      final List<VisitorItemEntity> _result = new ArrayList<VisitorItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VisitorItemEntity _item;
        _item = new VisitorItemEntity();
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setNickname(_cursor.getString(_cursorIndexOfNickname));
        _item.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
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
   * Returns LiveData with the t_my_status row for a uid, or null if none exists. It re-queries
   * only when t_my_status changes.
   */
  @Override
  public LiveData<MyStatusEntity> loadMyStatusEntity(final String uid) {
    // Selects the uid plus ten status columns, each read below as an int; the column order here
    // does not matter because the lookups go by name.
    final String _sql = "select " + 
            "`t_my_status`.`uid` AS `uid`, " + 
            "`t_my_status`.`visitorStatus` AS `visitorStatus`, " + 
            "`t_my_status`.`photoCommentStatus` AS `photoCommentStatus`, " + 
            "`t_my_status`.`privatePhotoCommentStatus` AS `privatePhotoCommentStatus`, " + 
            "`t_my_status`.`articleStatus` AS `articleStatus`, " + 
            "`t_my_status`.`versionStatus` AS `versionStatus`, " + 
            "`t_my_status`.`userActiveStatus` AS `userActiveStatus`, " + 
            "`t_my_status`.`myActiveStatus` AS `myActiveStatus`, " + 
            "`t_my_status`.`activityStatus` AS `activityStatus`, " + 
            "`t_my_status`.`hiStatus` AS `hiStatus`, " + 
            "`t_my_status`.`giftStatus` AS `giftStatus` "
            + "from t_my_status where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Observers of this LiveData see every write to t_my_status, including writes to rows for
    // other uids, because invalidation works per table and not per row.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_my_status"}, false, new Callable<MyStatusEntity>() {
      @Override
      public MyStatusEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfVisitorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorStatus");
          final int _cursorIndexOfPhotoCommentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "photoCommentStatus");
          final int _cursorIndexOfPrivatePhotoCommentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "privatePhotoCommentStatus");
          final int _cursorIndexOfArticleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "articleStatus");
          final int _cursorIndexOfVersionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "versionStatus");
          final int _cursorIndexOfUserActiveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userActiveStatus");
          final int _cursorIndexOfMyActiveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "myActiveStatus");
          final int _cursorIndexOfActivityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activityStatus");
          final int _cursorIndexOfHiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "hiStatus");
          final int _cursorIndexOfGiftStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "giftStatus");
          final MyStatusEntity _result;
          // Only the first matching row is used, so a uid with several status rows yields just one
          // of them in an undefined order.
          if(_cursor.moveToFirst()) {
            _result = new MyStatusEntity();
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            _result.setVisitorStatus(_cursor.getInt(_cursorIndexOfVisitorStatus));
            _result.setPhotoCommentStatus(_cursor.getInt(_cursorIndexOfPhotoCommentStatus));
            _result.setPrivatePhotoCommentStatus(_cursor.getInt(_cursorIndexOfPrivatePhotoCommentStatus));
            _result.setArticleStatus(_cursor.getInt(_cursorIndexOfArticleStatus));
            _result.setVersionStatus(_cursor.getInt(_cursorIndexOfVersionStatus));
            _result.setUserActiveStatus(_cursor.getInt(_cursorIndexOfUserActiveStatus));
            _result.setMyActiveStatus(_cursor.getInt(_cursorIndexOfMyActiveStatus));
            _result.setActivityStatus(_cursor.getInt(_cursorIndexOfActivityStatus));
            _result.setHiStatus(_cursor.getInt(_cursorIndexOfHiStatus));
            _result.setGiftStatus(_cursor.getInt(_cursorIndexOfGiftStatus));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release rule as the other load methods: the statement has to outlive every call()
      // run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of the same status row as loadMyStatusEntity, returning it or null.
   */
  @Override
  public MyStatusEntity getMyStatusEntity(final String uid) {
    final String _sql = "select `t_my_status`.`uid` AS `uid`, `t_my_status`.`visitorStatus` AS `visitorStatus`, `t_my_status`.`photoCommentStatus` AS `photoCommentStatus`, `t_my_status`.`privatePhotoCommentStatus` AS `privatePhotoCommentStatus`, `t_my_status`.`articleStatus` AS `articleStatus`, `t_my_status`.`versionStatus` AS `versionStatus`, `t_my_status`.`userActiveStatus` AS `userActiveStatus`, `t_my_status`.`myActiveStatus` AS `myActiveStatus`, `t_my_status`.`activityStatus` AS `activityStatus`, `t_my_status`.`hiStatus` AS `hiStatus`, `t_my_status`.`giftStatus` AS `giftStatus` from t_my_status where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // This check comes before the query, so a call made in a suspending transaction fails without
    // touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfVisitorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorStatus");
      final int _cursorIndexOfPhotoCommentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "photoCommentStatus");
      final int _cursorIndexOfPrivatePhotoCommentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "privatePhotoCommentStatus");
      final int _cursorIndexOfArticleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "articleStatus");
      final int _cursorIndexOfVersionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "versionStatus");
      final int _cursorIndexOfUserActiveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userActiveStatus");
      final int _cursorIndexOfMyActiveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "myActiveStatus");
      final int _cursorIndexOfActivityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activityStatus");
      final int _cursorIndexOfHiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "hiStatus");
      final int _cursorIndexOfGiftStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "giftStatus");
      final MyStatusEntity _result;
      // The eleven setters below copy the columns one to one; a status column added to the table
      // also needs its own index lookup and setter here.
      if(_cursor.moveToFirst()) {
        _result = new MyStatusEntity();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.setVisitorStatus(_cursor.getInt(_cursorIndexOfVisitorStatus));
        _result.setPhotoCommentStatus(_cursor.getInt(_cursorIndexOfPhotoCommentStatus));
        _result.setPrivatePhotoCommentStatus(_cursor.getInt(_cursorIndexOfPrivatePhotoCommentStatus));
        _result.setArticleStatus(_cursor.getInt(_cursorIndexOfArticleStatus));
        _result.setVersionStatus(_cursor.getInt(_cursorIndexOfVersionStatus));
        _result.setUserActiveStatus(_cursor.getInt(_cursorIndexOfUserActiveStatus));
        _result.setMyActiveStatus(_cursor.getInt(_cursorIndexOfMyActiveStatus));
        _result.setActivityStatus(_cursor.getInt(_cursorIndexOfActivityStatus));
        _result.setHiStatus(_cursor.getInt(_cursorIndexOfHiStatus));
        _result.setGiftStatus(_cursor.getInt(_cursorIndexOfGiftStatus));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returning the statement to the pool is the last step, done only after the cursor that
      // reads from it has been closed.
      _statement.release();
    }
  }
}
