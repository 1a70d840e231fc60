/*
 * Reads user rows from four SQLite tables through Room and copies each row into an entity object.
 * Every query first resolves all its column indexes, then walks the cursor, filling public fields
 * or setters, with integer flags turned into booleans. Most queries exist twice: a blocking getter
 * that binds arguments, runs at once on the caller's thread and releases its statement in a
 * finally block, and a load method returning LiveData whose Callable re-runs the same bound
 * statement each time the invalidation tracker reports a write to its table. All methods share the
 * one RoomDatabase held in __db.
 */
package com.evtemex.happysex.repository.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.evtemex.happysex.repository.db.entity.FollowerItemEntity;
import com.evtemex.happysex.repository.db.entity.KFUserItemEntity;
import com.evtemex.happysex.repository.db.entity.NearbyUserItemEntity;
import com.evtemex.happysex.repository.db.entity.UserListItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements UserDao by hand-written SQL against t_user_list, t_nearby_user_item, t_follower_list
 * and t_kf_user_item; it holds no cache, so each getter call and each LiveData refresh reads the
 * database again.
 */
public final class UserDao_Impl implements UserDao {
    /**
     * Database every query and every LiveData observer runs against; the LiveData Callables reach
     * it through UserDao_Impl.this.
     */
    private final RoomDatabase __db;

    /**
     * Returns every t_user_list row whose uid and userId both equal the arguments, in whatever
     * order SQLite yields since the SQL has no ORDER BY; no match gives an empty list, never null.
     */
    @Override
    public List<UserListItemEntity> getUserListItemEntityList(String uid, String userId) {
        final String _sql = "select `t_user_list`.`uid` AS `uid`, `t_user_list`.`userId` AS `userId`, `t_user_list`.`tag` AS `tag`, `t_user_list`.`nickname` AS `nickname`, `t_user_list`.`vipLevel` AS `vipLevel`, `t_user_list`.`gender` AS `gender`, `t_user_list`.`bodyHeight` AS `bodyHeight`, `t_user_list`.`headImg` AS `headImg`, `t_user_list`.`tags` AS `tags`, `t_user_list`.`signText` AS `signText`, `t_user_list`.`audioSign` AS `audioSign`, `t_user_list`.`location` AS `location`, `t_user_list`.`blackList` AS `blackList`, `t_user_list`.`birthday` AS `birthday`, `t_user_list`.`sortValue` AS `sortValue`, `t_user_list`.`vip` AS `vip`, `t_user_list`.`verification` AS `verification`, `t_user_list`.`logTime` AS `logTime` from t_user_list where uid = ? and userId = ?";
        // The 2 must match the two placeholders in the SQL; the statement comes from Room's pool
        // and is handed back by release() in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null argument binds SQL NULL, and `uid = NULL` is never true in SQL, so a null uid or
        // userId always yields an empty list rather than rows with NULL keys.
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        // Placeholders are 1-based, so userId goes to index 2, matching its position after uid in
        // the WHERE clause.
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // Room throws here when this blocking read is made from inside a suspending transaction,
        // catching a call that would otherwise block on the database.
        this.__db.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory first, and null means the query has no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Indexes are looked up once, outside the loop; getColumnIndexOrThrow throws
            // IllegalArgumentException if a column is absent, so a renamed column fails loudly
            // here instead of filling entities with wrong data.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
            final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
            final int _cursorIndexOfAudioSign = CursorUtil.getColumnIndexOrThrow(_cursor, "audioSign");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfBlackList = CursorUtil.getColumnIndexOrThrow(_cursor, "blackList");
            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
            final int _cursorIndexOfSortValue = CursorUtil.getColumnIndexOrThrow(_cursor, "sortValue");
            final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
            final int _cursorIndexOfVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "verification");
            final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
            // The list is pre-sized to the row count, so adding every row never grows the backing
            // array.
            final List<UserListItemEntity> _result = new ArrayList<UserListItemEntity>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext both advances and ends the
            // loop; a new entity is built for each row so list entries never share state.
            while (_cursor.moveToNext()) {
                final UserListItemEntity _item = new UserListItemEntity();
                // uid, userId and tag are public fields assigned directly, while the remaining
                // columns go through setters.
                _item.uid = _cursor.getString(_cursorIndexOfUid);
                _item.userId = _cursor.getString(_cursorIndexOfUserId);
                _item.tag = _cursor.getString(_cursorIndexOfTag);
                _item.setNickname(_cursor.getString(_cursorIndexOfNickname));
                _item.setVipLevel(_cursor.getInt(_cursorIndexOfVipLevel));
                _item.setGender(_cursor.getString(_cursorIndexOfGender));
                _item.setBodyHeight(_cursor.getInt(_cursorIndexOfBodyHeight));
                _item.setHeadImg(_cursor.getString(_cursorIndexOfHeadImg));
                _item.setTags(_cursor.getString(_cursorIndexOfTags));
                _item.setSignText(_cursor.getString(_cursorIndexOfSignText));
                // audioSign is stored as an integer; any nonzero value maps to true, e.g. 1 or 2
                // gives true and 0 gives false.
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfAudioSign);
                _item.setAudioSign(_tmp != 0);
                _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
                _item.setBlackList(_cursor.getInt(_cursorIndexOfBlackList));
                // birthday, sortValue and logTime are read as longs, so values beyond the int
                // range survive unchanged.
                _item.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
                _item.setSortValue(_cursor.getLong(_cursorIndexOfSortValue));
                // vip uses the same integer-to-boolean rule as audioSign: 0 is false, anything
                // else is true.
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfVip);
                _item.setVip(_tmp_1 != 0);
                _item.setVerification(_cursor.getString(_cursorIndexOfVerification));
                _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on success and on any exception: the cursor is closed and the statement
            // returned to the pool, so neither may be touched after this method returns.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Observable form of getNearbyUserItemEntityList: the LiveData re-emits the rows for uid,
     * sorted by dist ascending (e.g. 0.5, 2.0, 10.0), each time t_nearby_user_item changes.
     */
    @Override
    public LiveData<List<NearbyUserItemEntity>> loadNearbyUserItemEntityList(final String uid) {
        final String _sql = "select `t_nearby_user_item`.`uid` AS `uid`, `t_nearby_user_item`.`userId` AS `userId`, `t_nearby_user_item`.`nickname` AS `nickname`, `t_nearby_user_item`.`headImg` AS `headImg`, `t_nearby_user_item`.`tags` AS `tags`, `t_nearby_user_item`.`signText` AS `signText`, `t_nearby_user_item`.`dist` AS `dist` from t_nearby_user_item where uid = ? order by dist asc";
        // The statement is bound once here, outside the Callable, so every later refresh reuses
        // the same uid; a different uid needs a new call to this method.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        // Only t_nearby_user_item is watched, so writes to other tables never trigger a refresh;
        // false means the re-query is not wrapped in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"t_nearby_user_item"}, false, new Callable<List<NearbyUserItemEntity>>() {
            // The statement has to outlive this method because each refresh re-executes it, so it
            // is released only when the Callable itself is garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }

            // Runs on each refresh; unlike the blocking getters it makes no
            // assertNotSuspendingTransaction check, and it closes the cursor but keeps the
            // statement for the next run.
            @Override
            public List<NearbyUserItemEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(UserDao_Impl.this.__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                    final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
                    final int _cursorIndexOfDist = CursorUtil.getColumnIndexOrThrow(_cursor, "dist");
                    final List<NearbyUserItemEntity> _result = new ArrayList<NearbyUserItemEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final NearbyUserItemEntity _item = new NearbyUserItemEntity();
                        _item.uid = _cursor.getString(_cursorIndexOfUid);
                        _item.userId = _cursor.getString(_cursorIndexOfUserId);
                        _item.setNickname(_cursor.getString(_cursorIndexOfNickname));
                        _item.setHeadImg(_cursor.getString(_cursorIndexOfHeadImg));
                        _item.setTags(_cursor.getString(_cursorIndexOfTags));
                        _item.setSignText(_cursor.getString(_cursorIndexOfSignText));
                        // dist is read as a double; the ORDER BY in the SQL, not this loop,
                        // decides the list order.
                        _item.setDist(_cursor.getDouble(_cursorIndexOfDist));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Blocking twin of loadNearbyUserItemEntityList with the same SQL, so both return the same
     * rows in the same dist-ascending order; a null uid gives an empty list.
     */
    @Override
    public List<NearbyUserItemEntity> getNearbyUserItemEntityList(String uid) {
        final String _sql = "select `t_nearby_user_item`.`uid` AS `uid`, `t_nearby_user_item`.`userId` AS `userId`, `t_nearby_user_item`.`nickname` AS `nickname`, `t_nearby_user_item`.`headImg` AS `headImg`, `t_nearby_user_item`.`tags` AS `tags`, `t_nearby_user_item`.`signText` AS `signText`, `t_nearby_user_item`.`dist` AS `dist` from t_nearby_user_item where uid = ? order by dist asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        // Same guard as the other blocking reads: this call must not come from within a suspending
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
            final int _cursorIndexOfDist = CursorUtil.getColumnIndexOrThrow(_cursor, "dist");
            // Pre-sized from getCount, then filled one entity per row in cursor order, which keeps
            // the SQL's sort.
            final List<NearbyUserItemEntity> _result = new ArrayList<NearbyUserItemEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NearbyUserItemEntity _item = new NearbyUserItemEntity();
                _item.uid = _cursor.getString(_cursorIndexOfUid);
                _item.userId = _cursor.getString(_cursorIndexOfUserId);
                _item.setNickname(_cursor.getString(_cursorIndexOfNickname));
                _item.setHeadImg(_cursor.getString(_cursorIndexOfHeadImg));
                _item.setTags(_cursor.getString(_cursorIndexOfTags));
                _item.setSignText(_cursor.getString(_cursorIndexOfSignText));
                _item.setDist(_cursor.getDouble(_cursorIndexOfDist));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The statement is released here, unlike the LiveData form, because this statement is
            // used for exactly one query.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * LiveData of the follower rows for uid, newest first by logTime (e.g. 300, 200, 100),
     * refreshed whenever t_follower_list is written.
     */
    @Override
    public LiveData<List<FollowerItemEntity>> loadFollowerItemEntityList(final String uid) {
        final String _sql = "select `t_follower_list`.`uid` AS `uid`, `t_follower_list`.`userId` AS `userId`, `t_follower_list`.`nickname` AS `nickname`, `t_follower_list`.`gender` AS `gender`, `t_follower_list`.`birthday` AS `birthday`, `t_follower_list`.`bodyHeight` AS `bodyHeight`, `t_follower_list`.`headImg` AS `headImg`, `t_follower_list`.`tags` AS `tags`, `t_follower_list`.`signText` AS `signText`, `t_follower_list`.`location` AS `location`, `t_follower_list`.`logTime` AS `logTime` from t_follower_list where uid = ? order by logTime desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        // Watches t_follower_list alone; the Callable re-runs the statement bound above on every
        // invalidation.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"t_follower_list"}, false, new Callable<List<FollowerItemEntity>>() {
            // Releases the pooled statement only once the Callable is collected, because the
            // LiveData may re-query at any time before then.
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<FollowerItemEntity> call() throws Exception {
                // Uses UserDao_Impl.this.__db because this runs inside the anonymous Callable,
                // possibly on another thread, after this method has returned.
                final Cursor _cursor = DBUtil.query(UserDao_Impl.this.__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
                    final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
                    final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
                    final List<FollowerItemEntity> _result = new ArrayList<FollowerItemEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FollowerItemEntity _item = new FollowerItemEntity();
                        _item.uid = _cursor.getString(_cursorIndexOfUid);
                        _item.userId = _cursor.getString(_cursorIndexOfUserId);
                        _item.setNickname(_cursor.getString(_cursorIndexOfNickname));
                        _item.setGender(_cursor.getString(_cursorIndexOfGender));
                        _item.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
                        // bodyHeight is nullable for followers: a NULL column stays null in the
                        // entity instead of the value getInt would produce, unlike the user-list
                        // query which reads it with getInt directly.
                        if (_cursor.isNull(_cursorIndexOfBodyHeight)) {
                            _item.setBodyHeight(null);
                        } else {
                            _item.setBodyHeight(_cursor.getInt(_cursorIndexOfBodyHeight));
                        }
                        _item.setHeadImg(_cursor.getString(_cursorIndexOfHeadImg));
                        _item.setTags(_cursor.getString(_cursorIndexOfTags));
                        _item.setSignText(_cursor.getString(_cursorIndexOfSignText));
                        _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
                        _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed; the statement stays alive for the next refresh
                    // and is released in finalize.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Blocking read of the same follower rows as loadFollowerItemEntityList, newest logTime first;
     * empty list when uid is null or has no rows.
     */
    @Override
    public List<FollowerItemEntity> getFollowerItemEntityList(String uid) {
        final String _sql = "select `t_follower_list`.`uid` AS `uid`, `t_follower_list`.`userId` AS `userId`, `t_follower_list`.`nickname` AS `nickname`, `t_follower_list`.`gender` AS `gender`, `t_follower_list`.`birthday` AS `birthday`, `t_follower_list`.`bodyHeight` AS `bodyHeight`, `t_follower_list`.`headImg` AS `headImg`, `t_follower_list`.`tags` AS `tags`, `t_follower_list`.`signText` AS `signText`, `t_follower_list`.`location` AS `location`, `t_follower_list`.`logTime` AS `logTime` from t_follower_list where uid = ? order by logTime desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
            final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
            final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
            final List<FollowerItemEntity> _result = new ArrayList<FollowerItemEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FollowerItemEntity _item = new FollowerItemEntity();
                _item.uid = _cursor.getString(_cursorIndexOfUid);
                _item.userId = _cursor.getString(_cursorIndexOfUserId);
                _item.setNickname(_cursor.getString(_cursorIndexOfNickname));
                _item.setGender(_cursor.getString(_cursorIndexOfGender));
                _item.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
                // Same null handling as the LiveData form, so both methods return identical
                // entities for the same data.
                if (_cursor.isNull(_cursorIndexOfBodyHeight)) {
                    _item.setBodyHeight(null);
                } else {
                    _item.setBodyHeight(_cursor.getInt(_cursorIndexOfBodyHeight));
                }
                _item.setHeadImg(_cursor.getString(_cursorIndexOfHeadImg));
                _item.setTags(_cursor.getString(_cursorIndexOfTags));
                _item.setSignText(_cursor.getString(_cursorIndexOfSignText));
                _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
                _item.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both cleanups run even if a column lookup throws, so the pooled statement is never
            // leaked by this path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * LiveData holding the single t_kf_user_item row with the greatest logTime; `limit 0, 1` means
     * offset 0 and count 1, and when the table is empty the LiveData emits null.
     */
    @Override
    public LiveData<KFUserItemEntity> loadFirstKFUserItemEntity() {
        final String _sql = "select `t_kf_user_item`.`userId` AS `userId`, `t_kf_user_item`.`nickname` AS `nickname`, `t_kf_user_item`.`imgUrl` AS `imgUrl`, `t_kf_user_item`.`gender` AS `gender`, `t_kf_user_item`.`logTime` AS `logTime` from t_kf_user_item order by logTime desc limit 0, 1";
        // The query has no placeholders, so 0 arguments are acquired and nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Refreshes whenever t_kf_user_item is written, e.g. inserting a row with a newer logTime
        // makes the LiveData emit that row.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"t_kf_user_item"}, false, new Callable<KFUserItemEntity>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public KFUserItemEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(UserDao_Impl.this.__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                    final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
                    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
                    final KFUserItemEntity _result;
                    // moveToFirst returns false on an empty result, which is how the null result
                    // is chosen; at most one row can exist because of the LIMIT.
                    if (_cursor.moveToFirst()) {
                        _result = new KFUserItemEntity();
                        // userId, nickname and imgUrl are public fields set directly, while gender
                        // and logTime use setters.
                        _result.userId = _cursor.getString(_cursorIndexOfUserId);
                        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
                        _result.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
                        _result.setGender(_cursor.getString(_cursorIndexOfGender));
                        _result.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Blocking form of loadFirstKFUserItemEntity: returns the row with the highest logTime or null
     * when the table is empty; if several rows share that logTime, the SQL does not decide which
     * one comes back.
     */
    @Override
    public KFUserItemEntity getFirstKFUserItemEntity() {
        final String _sql = "select `t_kf_user_item`.`userId` AS `userId`, `t_kf_user_item`.`nickname` AS `nickname`, `t_kf_user_item`.`imgUrl` AS `imgUrl`, `t_kf_user_item`.`gender` AS `gender`, `t_kf_user_item`.`logTime` AS `logTime` from t_kf_user_item order by logTime desc limit 0, 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Blocking reads must not run inside a suspending transaction; this check fails fast when
        // one does.
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
            final KFUserItemEntity _result;
            // The result is null when there are no rows, so callers must check for null before
            // using it.
            if (_cursor.moveToFirst()) {
                _result = new KFUserItemEntity();
                _result.userId = _cursor.getString(_cursorIndexOfUserId);
                _result.nickname = _cursor.getString(_cursorIndexOfNickname);
                _result.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
                _result.setGender(_cursor.getString(_cursorIndexOfGender));
                _result.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Cursor closed and statement released on every exit, including the null-result path.
            _cursor.close();
            _statement.release();
        }
    }
}
