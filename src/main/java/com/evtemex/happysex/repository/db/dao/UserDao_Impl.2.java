/*
 * Reads and writes local user records in a Room database. One method updates featured-user rows in
 * a single transaction, and two pairs of methods read the row for a given uid from t_my_info and
 * from t_my_stat. Each pair runs the same SELECT in two ways. The LiveData variant hands a
 * Callable to the database's invalidation tracker, so the query runs again whenever the named
 * table changes; the blocking variant runs the query once on the calling thread and returns the
 * entity or null. Both variants bind the uid the same way, map columns into the entity by alias,
 * and release the pooled statement at the end: the blocking variant in its finally block, the
 * LiveData variant only when its Callable is finalized.
 */
package com.evtemex.happysex.repository.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evtemex.happysex.repository.db.entity.FeaturedUserItemEntity;
import com.evtemex.happysex.repository.db.entity.MyInfoEntity;
import com.evtemex.happysex.repository.db.entity.MyStatEntity;
import java.util.concurrent.Callable;

/**
 * Implements UserDao on top of the single RoomDatabase in __db. Every column read below is looked
 * up by name, so the aliases in each SQL string must keep matching those lookups or the read
 * throws.
 */
@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * Shared by all methods: it opens and ends transactions, runs every query through DBUtil, and
   * provides the invalidation tracker that drives the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Runs one UPDATE per FeaturedUserItemEntity. handleMultiple is called inside a transaction so
   * that the whole varargs batch commits or rolls back together.
   */
  private final EntityDeletionOrUpdateAdapter<FeaturedUserItemEntity> __updateAdapterOfFeaturedUserItemEntity;

  /**
   * Updates every passed entity in one transaction. An empty array still opens and commits a
   * transaction that changes nothing. If any single update throws, the success flag is never set
   * and endTransaction rolls back the updates that already ran.
   */
  @Override
  public void updateFeaturedUserItemEntity(final FeaturedUserItemEntity... entities) {
    // Throws if the current thread is inside a suspending transaction that this blocking
    // transaction cannot take part in. The check runs before beginTransaction, so nothing has been
    // opened when it fails.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFeaturedUserItemEntity.handleMultiple(entities);
      // Reached only after every entity has been handled. endTransaction commits only if this flag
      // was set first.
      __db.setTransactionSuccessful();
    } finally {
      // In the finally block, so the transaction is closed on success and on exception alike and
      // is not left open on this thread.
      __db.endTransaction();
    }
  }

  /**
   * Returns an observable view of the t_my_info row for uid. The query does not run here: it runs
   * in the Callable when the tracker computes a value, and again after each change to t_my_info.
   * When no row matches, the LiveData holds null.
   */
  @Override
  public LiveData<MyInfoEntity> loadMyInfoEntity(String uid) {
    // Each column is aliased to its bare name, which is the name the getColumnIndexOrThrow calls
    // below look for. Renaming an alias without renaming its lookup makes every load throw.
    final String _sql = "select `t_my_info`.`uid` AS `uid`, `t_my_info`.`mobile` AS `mobile`, `t_my_info`.`nickname` AS `nickname`, `t_my_info`.`avatar` AS `avatar`, `t_my_info`.`avatarThumb` AS `avatarThumb`, `t_my_info`.`background` AS `background`, `t_my_info`.`approve` AS `approve`, `t_my_info`.`gender` AS `gender`, `t_my_info`.`birthday` AS `birthday`, `t_my_info`.`bodyHeight` AS `bodyHeight`, `t_my_info`.`wx` AS `wx`, `t_my_info`.`qq` AS `qq`, `t_my_info`.`tags` AS `tags`, `t_my_info`.`signText` AS `signText`, `t_my_info`.`signAudioUrl` AS `signAudioUrl`, `t_my_info`.`signAudioDur` AS `signAudioDur`, `t_my_info`.`location` AS `location`, `t_my_info`.`vipLevel` AS `vipLevel`, `t_my_info`.`vip` AS `vip`, `t_my_info`.`verification` AS `verification`, `t_my_info`.`giftCount` AS `giftCount`, `t_my_info`.`followingCount` AS `followingCount`, `t_my_info`.`followerCount` AS `followerCount`, `t_my_info`.`visitorCount` AS `visitorCount`, `t_my_info`.`authVideoUrl` AS `authVideoUrl`, `t_my_info`.`authVideoThumbUrl` AS `authVideoThumbUrl`, `t_my_info`.`authVideoDur` AS `authVideoDur`, `t_my_info`.`roleCode` AS `roleCode` from t_my_info where uid = ?";
    // Borrows a pooled statement with room for one bind argument. The Callable reuses it for every
    // refresh, so it is not released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid is bound as SQL NULL. Because uid = NULL is never true in SQL, the query then
    // finds no row and the value is null.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Only t_my_info is listed, so writes to other tables, t_my_stat included, do not trigger a
    // refresh. The false flag means the Callable does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_my_info"}, false, new Callable<MyInfoEntity>() {
      @Override
      public MyInfoEntity call() throws Exception {
        // The false flag passes the cursor back directly instead of copying it, and the null
        // signal means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each alias is resolved to a column index once, before any value is read. If a column
          // is missing, this throws and no entity is built.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAvatarThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarThumb");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "approve");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
          final int _cursorIndexOfWx = CursorUtil.getColumnIndexOrThrow(_cursor, "wx");
          final int _cursorIndexOfQq = CursorUtil.getColumnIndexOrThrow(_cursor, "qq");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
          final int _cursorIndexOfSignAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signAudioUrl");
          final int _cursorIndexOfSignAudioDur = CursorUtil.getColumnIndexOrThrow(_cursor, "signAudioDur");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "verification");
          final int _cursorIndexOfGiftCount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftCount");
          final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followingCount");
          final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followerCount");
          final int _cursorIndexOfVisitorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorCount");
          final int _cursorIndexOfAuthVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "authVideoUrl");
          final int _cursorIndexOfAuthVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "authVideoThumbUrl");
          final int _cursorIndexOfAuthVideoDur = CursorUtil.getColumnIndexOrThrow(_cursor, "authVideoDur");
          final int _cursorIndexOfRoleCode = CursorUtil.getColumnIndexOrThrow(_cursor, "roleCode");
          final MyInfoEntity _result;
          // Only the first row is read. With uid as the filter, any further matching rows are
          // ignored.
          if(_cursor.moveToFirst()) {
            _result = new MyInfoEntity();
            // uid is written straight to the field, while every other column goes through a
            // setter.
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            _result.setMobile(_cursor.getString(_cursorIndexOfMobile));
            _result.setNickname(_cursor.getString(_cursorIndexOfNickname));
            _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
            _result.setAvatarThumb(_cursor.getString(_cursorIndexOfAvatarThumb));
            _result.setBackground(_cursor.getString(_cursorIndexOfBackground));
            // approve, vipLevel and giftCount are boxed Integers, so a SQL NULL stays null instead
            // of becoming 0. The other int columns use getInt directly, and on SQLite cursors a
            // NULL there reads as 0.
            final Integer _tmpApprove;
            if (_cursor.isNull(_cursorIndexOfApprove)) {
              _tmpApprove = null;
            } else {
              _tmpApprove = _cursor.getInt(_cursorIndexOfApprove);
            }
            _result.setApprove(_tmpApprove);
            _result.setGender(_cursor.getString(_cursorIndexOfGender));
            // birthday is read as a long rather than an int, so values beyond the int range are
            // kept whole.
            _result.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
            _result.setBodyHeight(_cursor.getInt(_cursorIndexOfBodyHeight));
            _result.setWx(_cursor.getString(_cursorIndexOfWx));
            _result.setQq(_cursor.getString(_cursorIndexOfQq));
            _result.setTags(_cursor.getString(_cursorIndexOfTags));
            _result.setSignText(_cursor.getString(_cursorIndexOfSignText));
            _result.setSignAudioUrl(_cursor.getString(_cursorIndexOfSignAudioUrl));
            _result.setSignAudioDur(_cursor.getInt(_cursorIndexOfSignAudioDur));
            _result.setLocation(_cursor.getString(_cursorIndexOfLocation));
            final Integer _tmpVipLevel;
            if (_cursor.isNull(_cursorIndexOfVipLevel)) {
              _tmpVipLevel = null;
            } else {
              _tmpVipLevel = _cursor.getInt(_cursorIndexOfVipLevel);
            }
            _result.setVipLevel(_tmpVipLevel);
            final boolean _tmpVip;
            // vip is stored as an integer, and any non-zero value maps to true: 1 or 2 give true,
            // 0 gives false. A NULL reads as 0 and so becomes false.
            _tmpVip = _cursor.getInt(_cursorIndexOfVip) != 0;
            _result.setVip(_tmpVip);
            _result.setVerification(_cursor.getString(_cursorIndexOfVerification));
            final Integer _tmpGiftCount;
            if (_cursor.isNull(_cursorIndexOfGiftCount)) {
              _tmpGiftCount = null;
            } else {
              _tmpGiftCount = _cursor.getInt(_cursorIndexOfGiftCount);
            }
            _result.setGiftCount(_tmpGiftCount);
            _result.setFollowingCount(_cursor.getInt(_cursorIndexOfFollowingCount));
            _result.setFollowerCount(_cursor.getInt(_cursorIndexOfFollowerCount));
            _result.setVisitorCount(_cursor.getInt(_cursorIndexOfVisitorCount));
            _result.setAuthVideoUrl(_cursor.getString(_cursorIndexOfAuthVideoUrl));
            _result.setAuthVideoThumbUrl(_cursor.getString(_cursorIndexOfAuthVideoThumbUrl));
            _result.setAuthVideoDur(_cursor.getInt(_cursorIndexOfAuthVideoDur));
            _result.setRoleCode(_cursor.getString(_cursorIndexOfRoleCode));
          } else {
            // No matching row yields null rather than an empty entity, so observers must handle
            // null.
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor on every path, including a mapping error, but keeps the statement so
          // the next refresh can reuse its bound uid.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to the pool only when this Callable is garbage-collected. Until
        // then, every refresh depends on it and on the uid bound at creation.
        _statement.release();
      }
    });
  }

  /**
   * Blocking counterpart of loadMyInfoEntity. It uses the same SQL, binding and column mapping,
   * runs once on the caller's thread, and returns the row or null.
   */
  @Override
  public MyInfoEntity getMyInfoEntity(String uid) {
    final String _sql = "select `t_my_info`.`uid` AS `uid`, `t_my_info`.`mobile` AS `mobile`, `t_my_info`.`nickname` AS `nickname`, `t_my_info`.`avatar` AS `avatar`, `t_my_info`.`avatarThumb` AS `avatarThumb`, `t_my_info`.`background` AS `background`, `t_my_info`.`approve` AS `approve`, `t_my_info`.`gender` AS `gender`, `t_my_info`.`birthday` AS `birthday`, `t_my_info`.`bodyHeight` AS `bodyHeight`, `t_my_info`.`wx` AS `wx`, `t_my_info`.`qq` AS `qq`, `t_my_info`.`tags` AS `tags`, `t_my_info`.`signText` AS `signText`, `t_my_info`.`signAudioUrl` AS `signAudioUrl`, `t_my_info`.`signAudioDur` AS `signAudioDur`, `t_my_info`.`location` AS `location`, `t_my_info`.`vipLevel` AS `vipLevel`, `t_my_info`.`vip` AS `vip`, `t_my_info`.`verification` AS `verification`, `t_my_info`.`giftCount` AS `giftCount`, `t_my_info`.`followingCount` AS `followingCount`, `t_my_info`.`followerCount` AS `followerCount`, `t_my_info`.`visitorCount` AS `visitorCount`, `t_my_info`.`authVideoUrl` AS `authVideoUrl`, `t_my_info`.`authVideoThumbUrl` AS `authVideoThumbUrl`, `t_my_info`.`authVideoDur` AS `authVideoDur`, `t_my_info`.`roleCode` AS `roleCode` from t_my_info where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Checked after binding but before any query runs. A call from inside a suspending transaction
    // fails here without touching the database.
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread, so calling this from the main thread blocks it until the query
    // completes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfAvatarThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarThumb");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "approve");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
      final int _cursorIndexOfWx = CursorUtil.getColumnIndexOrThrow(_cursor, "wx");
      final int _cursorIndexOfQq = CursorUtil.getColumnIndexOrThrow(_cursor, "qq");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
      final int _cursorIndexOfSignAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signAudioUrl");
      final int _cursorIndexOfSignAudioDur = CursorUtil.getColumnIndexOrThrow(_cursor, "signAudioDur");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "verification");
      final int _cursorIndexOfGiftCount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftCount");
      final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followingCount");
      final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followerCount");
      final int _cursorIndexOfVisitorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorCount");
      final int _cursorIndexOfAuthVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "authVideoUrl");
      final int _cursorIndexOfAuthVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "authVideoThumbUrl");
      final int _cursorIndexOfAuthVideoDur = CursorUtil.getColumnIndexOrThrow(_cursor, "authVideoDur");
      final int _cursorIndexOfRoleCode = CursorUtil.getColumnIndexOrThrow(_cursor, "roleCode");
      final MyInfoEntity _result;
      // Only the first row is mapped. A null uid or an unknown uid leaves the cursor empty, so the
      // method returns null.
      if(_cursor.moveToFirst()) {
        _result = new MyInfoEntity();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.setMobile(_cursor.getString(_cursorIndexOfMobile));
        _result.setNickname(_cursor.getString(_cursorIndexOfNickname));
        _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
        _result.setAvatarThumb(_cursor.getString(_cursorIndexOfAvatarThumb));
        _result.setBackground(_cursor.getString(_cursorIndexOfBackground));
        final Integer _tmpApprove;
        // As in the LiveData mapping, NULL is kept as null only for approve, vipLevel and
        // giftCount. The other numeric columns read NULL as 0.
        if (_cursor.isNull(_cursorIndexOfApprove)) {
          _tmpApprove = null;
        } else {
          _tmpApprove = _cursor.getInt(_cursorIndexOfApprove);
        }
        _result.setApprove(_tmpApprove);
        _result.setGender(_cursor.getString(_cursorIndexOfGender));
        _result.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
        _result.setBodyHeight(_cursor.getInt(_cursorIndexOfBodyHeight));
        _result.setWx(_cursor.getString(_cursorIndexOfWx));
        _result.setQq(_cursor.getString(_cursorIndexOfQq));
        _result.setTags(_cursor.getString(_cursorIndexOfTags));
        _result.setSignText(_cursor.getString(_cursorIndexOfSignText));
        _result.setSignAudioUrl(_cursor.getString(_cursorIndexOfSignAudioUrl));
        _result.setSignAudioDur(_cursor.getInt(_cursorIndexOfSignAudioDur));
        _result.setLocation(_cursor.getString(_cursorIndexOfLocation));
        final Integer _tmpVipLevel;
        if (_cursor.isNull(_cursorIndexOfVipLevel)) {
          _tmpVipLevel = null;
        } else {
          _tmpVipLevel = _cursor.getInt(_cursorIndexOfVipLevel);
        }
        _result.setVipLevel(_tmpVipLevel);
        final boolean _tmpVip;
        // Non-zero means true. A stored 0 or a NULL gives false.
        _tmpVip = _cursor.getInt(_cursorIndexOfVip) != 0;
        _result.setVip(_tmpVip);
        _result.setVerification(_cursor.getString(_cursorIndexOfVerification));
        final Integer _tmpGiftCount;
        if (_cursor.isNull(_cursorIndexOfGiftCount)) {
          _tmpGiftCount = null;
        } else {
          _tmpGiftCount = _cursor.getInt(_cursorIndexOfGiftCount);
        }
        _result.setGiftCount(_tmpGiftCount);
        _result.setFollowingCount(_cursor.getInt(_cursorIndexOfFollowingCount));
        _result.setFollowerCount(_cursor.getInt(_cursorIndexOfFollowerCount));
        _result.setVisitorCount(_cursor.getInt(_cursorIndexOfVisitorCount));
        _result.setAuthVideoUrl(_cursor.getString(_cursorIndexOfAuthVideoUrl));
        _result.setAuthVideoThumbUrl(_cursor.getString(_cursorIndexOfAuthVideoThumbUrl));
        _result.setAuthVideoDur(_cursor.getInt(_cursorIndexOfAuthVideoDur));
        _result.setRoleCode(_cursor.getString(_cursorIndexOfRoleCode));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor before releasing the statement. Once released, the statement may be
      // handed to another query, so it must not be touched after this.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes the t_my_stat row for uid: the uid plus four counters that also exist as columns of
   * t_my_info. Each table is tracked on its own, so a write to one does not refresh the other's
   * LiveData.
   */
  @Override
  public LiveData<MyStatEntity> loadMyStatEntity(String uid) {
    // The aliases must match the five lookups in the Callable below. The SQL is the same as in
    // getMyStatEntity, so a change to one should be mirrored in the other.
    final String _sql = "select `t_my_stat`.`uid` AS `uid`, `t_my_stat`.`giftCount` AS `giftCount`, `t_my_stat`.`followingCount` AS `followingCount`, `t_my_stat`.`followerCount` AS `followerCount`, `t_my_stat`.`visitorCount` AS `visitorCount` from t_my_stat where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds SQL NULL, which matches no row, so the LiveData then holds null.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Refreshes only on writes to t_my_stat. The false flag keeps the Callable outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_my_stat"}, false, new Callable<MyStatEntity>() {
      @Override
      public MyStatEntity call() throws Exception {
        // Each refresh opens a new cursor on the same borrowed statement, which stays bound to the
        // uid given at creation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfGiftCount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftCount");
          final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followingCount");
          final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followerCount");
          final int _cursorIndexOfVisitorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorCount");
          final MyStatEntity _result;
          // Only the first row is read. Without a match the result is null rather than an entity
          // with zeroed counters.
          if(_cursor.moveToFirst()) {
            _result = new MyStatEntity();
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            // giftCount is the only nullable counter: a NULL stays null. followingCount,
            // followerCount and visitorCount read NULL as 0 through getInt.
            final Integer _tmpGiftCount;
            if (_cursor.isNull(_cursorIndexOfGiftCount)) {
              _tmpGiftCount = null;
            } else {
              _tmpGiftCount = _cursor.getInt(_cursorIndexOfGiftCount);
            }
            _result.setGiftCount(_tmpGiftCount);
            _result.setFollowingCount(_cursor.getInt(_cursorIndexOfFollowingCount));
            _result.setFollowerCount(_cursor.getInt(_cursorIndexOfFollowerCount));
            _result.setVisitorCount(_cursor.getInt(_cursorIndexOfVisitorCount));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must outlive this refresh for later
          // reruns.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is returned to the pool only when this Callable is garbage-collected, once
        // no further refresh can run.
        _statement.release();
      }
    });
  }

  /**
   * Blocking counterpart of loadMyStatEntity. It runs the query once on the calling thread and
   * returns the mapped row, or null when no row matches.
   */
  @Override
  public MyStatEntity getMyStatEntity(String uid) {
    final String _sql = "select `t_my_stat`.`uid` AS `uid`, `t_my_stat`.`giftCount` AS `giftCount`, `t_my_stat`.`followingCount` AS `followingCount`, `t_my_stat`.`followerCount` AS `followerCount`, `t_my_stat`.`visitorCount` AS `visitorCount` from t_my_stat where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Fails before querying if called inside a suspending transaction. By this point, the
    // statement is already bound but has not run.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfGiftCount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftCount");
      final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followingCount");
      final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followerCount");
      final int _cursorIndexOfVisitorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorCount");
      final MyStatEntity _result;
      // A missing row, or a null uid, skips the mapping and returns null.
      if(_cursor.moveToFirst()) {
        _result = new MyStatEntity();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        final Integer _tmpGiftCount;
        // As in the LiveData variant, a NULL giftCount stays null while the other three counters
        // read NULL as 0.
        if (_cursor.isNull(_cursorIndexOfGiftCount)) {
          _tmpGiftCount = null;
        } else {
          _tmpGiftCount = _cursor.getInt(_cursorIndexOfGiftCount);
        }
        _result.setGiftCount(_tmpGiftCount);
        _result.setFollowingCount(_cursor.getInt(_cursorIndexOfFollowingCount));
        _result.setFollowerCount(_cursor.getInt(_cursorIndexOfFollowerCount));
        _result.setVisitorCount(_cursor.getInt(_cursorIndexOfVisitorCount));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, on both the normal and the exceptional path, so the
      // pooled statement is always returned.
      _statement.release();
    }
  }
}
