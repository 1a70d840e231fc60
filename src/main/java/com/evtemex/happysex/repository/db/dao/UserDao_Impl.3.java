/*
 * Looks up one row of the t_user_info table by the pair (uid, userId) and copies every column into
 * a new UserInfoEntity. It offers two ways to get that row. loadUserInfoEntity hands a Callable to
 * the database's invalidation tracker, so the returned LiveData runs the query again whenever
 * t_user_info changes. getUserInfoEntity runs the query once on the calling thread and blocks
 * until it returns. Both methods bind the two keys the same way, look up column positions by name,
 * map only the first row, and return null when no row matches. They differ in when the pooled
 * statement is released: the direct call releases it right after the query, while the live query
 * keeps it for as long as its Callable lives.
 */
package com.evtemex.happysex.repository.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.evtemex.happysex.repository.db.entity.UserInfoEntity;
import java.util.concurrent.Callable;

/**
 * DAO implementation; the user-info lookups run a query on the user table and map
 * the first matching row onto a UserInfoEntity, either as live data or as a direct call.
 */
public final class UserDao_Impl implements UserDao {

    /**
     * Database that every query here runs against; the live query also registers with its
     * invalidation tracker through this reference.
     */
    private final RoomDatabase __db;

    /**
     * Returns an observable row rather than a value, so the method itself does no database work.
     * The query runs later, inside the Callable, each time the tracker reports a change to
     * t_user_info while the LiveData is observed. The statement built and bound here is shared by
     * every one of those runs.
     */
    @Override
    public LiveData<UserInfoEntity> loadUserInfoEntity(final String uid,
                                                       final String userId) {
        // Each column is aliased to its own name so the by-name index lookups in call() find it.
        // Both conditions must hold. A key passed as null is bound as SQL NULL, and `uid = NULL`
        // is never true, so a null key always yields no row and a null result.
        final String _sql = "select `t_user_info`.`userId` AS `userId`, `t_user_info`.`uid` AS `uid`, `t_user_info`.`nickname` AS `nickname`, `t_user_info`.`gender` AS `gender`, `t_user_info`.`birthday` AS `birthday`, `t_user_info`.`bodyHeight` AS `bodyHeight`, `t_user_info`.`portrait` AS `portrait`, `t_user_info`.`portraitThumb` AS `portraitThumb`, `t_user_info`.`background` AS `background`, `t_user_info`.`tags` AS `tags`, `t_user_info`.`location` AS `location`, `t_user_info`.`role` AS `role`, `t_user_info`.`friend` AS `friend`, `t_user_info`.`black` AS `black`, `t_user_info`.`phoneApprove` AS `phoneApprove`, `t_user_info`.`vipLevel` AS `vipLevel`, `t_user_info`.`photos` AS `photos`, `t_user_info`.`photoList` AS `photoList`, `t_user_info`.`photoCount` AS `photoCount`, `t_user_info`.`privatePhotos` AS `privatePhotos`, `t_user_info`.`privPhotoCount` AS `privPhotoCount`, `t_user_info`.`wxCard` AS `wxCard`, `t_user_info`.`attention` AS `attention`, `t_user_info`.`signText` AS `signText`, `t_user_info`.`signAudioUrl` AS `signAudioUrl`, `t_user_info`.`signAudioDur` AS `signAudioDur`, `t_user_info`.`wx` AS `wx`, `t_user_info`.`qq` AS `qq`, `t_user_info`.`verification` AS `verification`, `t_user_info`.`vip` AS `vip`, `t_user_info`.`chatFee` AS `chatFee`, `t_user_info`.`activeCount` AS `activeCount`, `t_user_info`.`lastTime` AS `lastTime`, `t_user_info`.`dist` AS `dist`, `t_user_info`.`lastVideoId` AS `lastVideoId`, `t_user_info`.`lastVideoUrl` AS `lastVideoUrl`, `t_user_info`.`authVideoUrl` AS `authVideoUrl`, `t_user_info`.`authVideoThumbUrl` AS `authVideoThumbUrl`, `t_user_info`.`authVideoDur` AS `authVideoDur`, `t_user_info`.`logTime` AS `logTime` from t_user_info where uid = ? and userId = ?";
        // Takes a statement from Room's pool with room for 2 arguments, one for each placeholder
        // in the SQL. Argument indexes are 1-based, so uid goes to 1 and userId to 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // bindString cannot take null, so a null key is bound explicitly as NULL instead.
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        // Same null handling for the second placeholder; the order of binds must match the order
        // of the `?` marks in the WHERE clause.
        if (userId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, userId);
        }
        // The table array lists the only table whose changes make the LiveData run call() again.
        // The false argument means the query is not wrapped in a transaction. If the entity's
        // columns ever come from another table, that table must be added here or the LiveData will
        // not refresh.
        return __db.getInvalidationTracker().createLiveData(new String[]{"t_user_info"},
                false, new Callable<UserInfoEntity>() {
                    // Runs once for each refresh of the LiveData. It reuses the already-bound
                    // statement, so every refresh queries the same (uid, userId) pair.
                    @Override
                    public UserInfoEntity call() throws Exception {
                        // The cursor is read directly and closed in the finally block below. No
                        // cancellation signal is passed, so a started query runs to completion.
                        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                        try {
                            // Indexes are looked up by name once, before any row is read.
                            // getColumnIndexOrThrow throws IllegalArgumentException if a name is
                            // not in the result. Renaming a column in the SQL without renaming it
                            // here makes every run fail.
                            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
                            final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
                            final int _cursorIndexOfPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait");
                            final int _cursorIndexOfPortraitThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitThumb");
                            final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
                            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                            final int _cursorIndexOfFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "friend");
                            final int _cursorIndexOfBlack = CursorUtil.getColumnIndexOrThrow(_cursor, "black");
                            final int _cursorIndexOfPhoneApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneApprove");
                            final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel");
                            final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
                            final int _cursorIndexOfPhotoList = CursorUtil.getColumnIndexOrThrow(_cursor, "photoList");
                            final int _cursorIndexOfPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photoCount");
                            final int _cursorIndexOfPrivatePhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "privatePhotos");
                            final int _cursorIndexOfPrivPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "privPhotoCount");
                            final int _cursorIndexOfWxCard = CursorUtil.getColumnIndexOrThrow(_cursor, "wxCard");
                            final int _cursorIndexOfAttention = CursorUtil.getColumnIndexOrThrow(_cursor, "attention");
                            final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
                            final int _cursorIndexOfSignAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signAudioUrl");
                            final int _cursorIndexOfSignAudioDur = CursorUtil.getColumnIndexOrThrow(_cursor, "signAudioDur");
                            final int _cursorIndexOfWx = CursorUtil.getColumnIndexOrThrow(_cursor, "wx");
                            final int _cursorIndexOfQq = CursorUtil.getColumnIndexOrThrow(_cursor, "qq");
                            final int _cursorIndexOfVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "verification");
                            final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
                            final int _cursorIndexOfChatFee = CursorUtil.getColumnIndexOrThrow(_cursor, "chatFee");
                            final int _cursorIndexOfActiveCount = CursorUtil.getColumnIndexOrThrow(_cursor, "activeCount");
                            final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
                            final int _cursorIndexOfDist = CursorUtil.getColumnIndexOrThrow(_cursor, "dist");
                            final int _cursorIndexOfLastVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVideoId");
                            final int _cursorIndexOfLastVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVideoUrl");
                            final int _cursorIndexOfAuthVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "authVideoUrl");
                            final int _cursorIndexOfAuthVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "authVideoThumbUrl");
                            final int _cursorIndexOfAuthVideoDur = CursorUtil.getColumnIndexOrThrow(_cursor, "authVideoDur");
                            final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
                            // Declared final and assigned exactly once on each branch below, so
                            // the method returns either a fully filled entity or null.
                            final UserInfoEntity _result;
                            // Only the first row is mapped. If several rows share the same (uid,
                            // userId) pair, the others are ignored. With zero rows moveToFirst is
                            // false and the result is null.
                            if(_cursor.moveToFirst()) {
                                _result = new UserInfoEntity();
                                // userId, nickname, portrait and portraitThumb are written
                                // straight to fields; every other column goes through a setter.
                                // getString gives null for a NULL column.
                                _result.userId = _cursor.getString(_cursorIndexOfUserId);
                                _result.setUid(_cursor.getString(_cursorIndexOfUid));
                                _result.nickname = _cursor.getString(_cursorIndexOfNickname);
                                _result.setGender(_cursor.getString(_cursorIndexOfGender));
                                // birthday is read as a 64-bit long, and bodyHeight below as an
                                // int. Primitive setters cannot carry NULL, so a NULL column
                                // arrives as the cursor's numeric default.
                                _result.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
                                _result.setBodyHeight(_cursor.getInt(_cursorIndexOfBodyHeight));
                                _result.portrait = _cursor.getString(_cursorIndexOfPortrait);
                                _result.portraitThumb = _cursor.getString(_cursorIndexOfPortraitThumb);
                                _result.setBackground(_cursor.getString(_cursorIndexOfBackground));
                                _result.setTags(_cursor.getString(_cursorIndexOfTags));
                                _result.setLocation(_cursor.getString(_cursorIndexOfLocation));
                                _result.setRole(_cursor.getString(_cursorIndexOfRole));
                                // SQLite has no boolean type, so friend is stored as an integer
                                // and any non-zero value counts as true. For example, 1 → true, 0
                                // → false, and 2 → true as well.
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfFriend);
                                _result.setFriend(_tmp != 0);
                                // black uses the same non-zero rule as friend.
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfBlack);
                                _result.setBlack(_tmp_1 != 0);
                                // phoneApprove uses the same non-zero rule.
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfPhoneApprove);
                                _result.setPhoneApprove(_tmp_2 != 0);
                                // vipLevel stays a plain int and is not turned into a boolean,
                                // unlike vip further down.
                                _result.setVipLevel(_cursor.getInt(_cursorIndexOfVipLevel));
                                _result.setPhotos(_cursor.getString(_cursorIndexOfPhotos));
                                _result.setPhotoList(_cursor.getString(_cursorIndexOfPhotoList));
                                _result.setPhotoCount(_cursor.getInt(_cursorIndexOfPhotoCount));
                                _result.setPrivatePhotos(_cursor.getString(_cursorIndexOfPrivatePhotos));
                                _result.setPrivPhotoCount(_cursor.getInt(_cursorIndexOfPrivPhotoCount));
                                // wxCard is passed on as the raw int, not reduced to true or
                                // false.
                                _result.setWxCard(_cursor.getInt(_cursorIndexOfWxCard));
                                // attention uses the non-zero rule: a stored 0 reads as false, and
                                // anything else reads as true.
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfAttention);
                                _result.setAttention(_tmp_3 != 0);
                                _result.setSignText(_cursor.getString(_cursorIndexOfSignText));
                                _result.setSignAudioUrl(_cursor.getString(_cursorIndexOfSignAudioUrl));
                                _result.setSignAudioDur(_cursor.getInt(_cursorIndexOfSignAudioDur));
                                _result.setWx(_cursor.getString(_cursorIndexOfWx));
                                _result.setQq(_cursor.getString(_cursorIndexOfQq));
                                _result.setVerification(_cursor.getString(_cursorIndexOfVerification));
                                // vip uses the non-zero rule, separate from the numeric vipLevel
                                // read earlier.
                                final int _tmp_4;
                                _tmp_4 = _cursor.getInt(_cursorIndexOfVip);
                                _result.setVip(_tmp_4 != 0);
                                _result.setChatFee(_cursor.getInt(_cursorIndexOfChatFee));
                                _result.setActiveCount(_cursor.getInt(_cursorIndexOfActiveCount));
                                _result.setLastTime(_cursor.getLong(_cursorIndexOfLastTime));
                                // dist is the only column read as a double; a whole number stored
                                // there still arrives as a double.
                                _result.setDist(_cursor.getDouble(_cursorIndexOfDist));
                                _result.setLastVideoId(_cursor.getString(_cursorIndexOfLastVideoId));
                                _result.setLastVideoUrl(_cursor.getString(_cursorIndexOfLastVideoUrl));
                                _result.setAuthVideoUrl(_cursor.getString(_cursorIndexOfAuthVideoUrl));
                                _result.setAuthVideoThumbUrl(_cursor.getString(_cursorIndexOfAuthVideoThumbUrl));
                                _result.setAuthVideoDur(_cursor.getInt(_cursorIndexOfAuthVideoDur));
                                _result.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
                            } else {
                                // No matching row: observers of the LiveData receive null, so they
                                // must handle a missing user.
                                _result = null;
                            }
                            return _result;
                        } finally {
                            // Closing in finally frees the cursor on every run, even when a column
                            // lookup or a setter throws. The statement is not released here,
                            // because later refreshes must run it again.
                            _cursor.close();
                        }
                    }

                    // The shared statement lives as long as this Callable. It is handed back to
                    // the pool only when the garbage collector finalizes the Callable, not when
                    // observers stop listening, so exactly when that happens depends on the
                    // collector.
                    @Override
                    protected void finalize() {
                        _statement.release();
                    }
                });
    }
    /**
     * Blocking form of the same lookup. It runs on the caller's thread, returns once, and does not
     * follow later table changes.
     */
    @Override
    public UserInfoEntity getUserInfoEntity(final String uid, final String userId) {
        // Same SQL as the live query; the column list and the by-name lookups below must stay in
        // step.
        final String _sql = "select `t_user_info`.`userId` AS `userId`, `t_user_info`.`uid` AS `uid`, `t_user_info`.`nickname` AS `nickname`, `t_user_info`.`gender` AS `gender`, `t_user_info`.`birthday` AS `birthday`, `t_user_info`.`bodyHeight` AS `bodyHeight`, `t_user_info`.`portrait` AS `portrait`, `t_user_info`.`portraitThumb` AS `portraitThumb`, `t_user_info`.`background` AS `background`, `t_user_info`.`tags` AS `tags`, `t_user_info`.`location` AS `location`, `t_user_info`.`role` AS `role`, `t_user_info`.`friend` AS `friend`, `t_user_info`.`black` AS `black`, `t_user_info`.`phoneApprove` AS `phoneApprove`, `t_user_info`.`vipLevel` AS `vipLevel`, `t_user_info`.`photos` AS `photos`, `t_user_info`.`photoList` AS `photoList`, `t_user_info`.`photoCount` AS `photoCount`, `t_user_info`.`privatePhotos` AS `privatePhotos`, `t_user_info`.`privPhotoCount` AS `privPhotoCount`, `t_user_info`.`wxCard` AS `wxCard`, `t_user_info`.`attention` AS `attention`, `t_user_info`.`signText` AS `signText`, `t_user_info`.`signAudioUrl` AS `signAudioUrl`, `t_user_info`.`signAudioDur` AS `signAudioDur`, `t_user_info`.`wx` AS `wx`, `t_user_info`.`qq` AS `qq`, `t_user_info`.`verification` AS `verification`, `t_user_info`.`vip` AS `vip`, `t_user_info`.`chatFee` AS `chatFee`, `t_user_info`.`activeCount` AS `activeCount`, `t_user_info`.`lastTime` AS `lastTime`, `t_user_info`.`dist` AS `dist`, `t_user_info`.`lastVideoId` AS `lastVideoId`, `t_user_info`.`lastVideoUrl` AS `lastVideoUrl`, `t_user_info`.`authVideoUrl` AS `authVideoUrl`, `t_user_info`.`authVideoThumbUrl` AS `authVideoThumbUrl`, `t_user_info`.`authVideoDur` AS `authVideoDur`, `t_user_info`.`logTime` AS `logTime` from t_user_info where uid = ? and userId = ?";
        // Statement from the pool for the two placeholders; it is released in the finally block
        // once this one query is done.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // A null uid is bound as NULL, which matches nothing, so the call returns null.
        if (uid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uid);
        }
        // Binds the second key to placeholder 2; a null here also gives no row.
        if (userId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, userId);
        }
        // Fails before any query runs if this is called while a suspending transaction is in
        // progress. No statement has been executed at that point, but the statement taken from the
        // pool above is not released on this path.
        __db.assertNotSuspendingTransaction();
        // The cursor is read directly, with no copy and no cancellation signal, and is closed in
        // finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are found by name once; a missing column throws here, before any
            // entity is created.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
            final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
            final int _cursorIndexOfPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait");
            final int _cursorIndexOfPortraitThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitThumb");
            final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "friend");
            final int _cursorIndexOfBlack = CursorUtil.getColumnIndexOrThrow(_cursor, "black");
            final int _cursorIndexOfPhoneApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneApprove");
            final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel");
            final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
            final int _cursorIndexOfPhotoList = CursorUtil.getColumnIndexOrThrow(_cursor, "photoList");
            final int _cursorIndexOfPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photoCount");
            final int _cursorIndexOfPrivatePhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "privatePhotos");
            final int _cursorIndexOfPrivPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "privPhotoCount");
            final int _cursorIndexOfWxCard = CursorUtil.getColumnIndexOrThrow(_cursor, "wxCard");
            final int _cursorIndexOfAttention = CursorUtil.getColumnIndexOrThrow(_cursor, "attention");
            final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
            final int _cursorIndexOfSignAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signAudioUrl");
            final int _cursorIndexOfSignAudioDur = CursorUtil.getColumnIndexOrThrow(_cursor, "signAudioDur");
            final int _cursorIndexOfWx = CursorUtil.getColumnIndexOrThrow(_cursor, "wx");
            final int _cursorIndexOfQq = CursorUtil.getColumnIndexOrThrow(_cursor, "qq");
            final int _cursorIndexOfVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "verification");
            final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
            final int _cursorIndexOfChatFee = CursorUtil.getColumnIndexOrThrow(_cursor, "chatFee");
            final int _cursorIndexOfActiveCount = CursorUtil.getColumnIndexOrThrow(_cursor, "activeCount");
            final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTime");
            final int _cursorIndexOfDist = CursorUtil.getColumnIndexOrThrow(_cursor, "dist");
            final int _cursorIndexOfLastVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVideoId");
            final int _cursorIndexOfLastVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVideoUrl");
            final int _cursorIndexOfAuthVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "authVideoUrl");
            final int _cursorIndexOfAuthVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "authVideoThumbUrl");
            final int _cursorIndexOfAuthVideoDur = CursorUtil.getColumnIndexOrThrow(_cursor, "authVideoDur");
            final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
            final UserInfoEntity _result;
            // Maps the first row only; zero rows leads to a null return and no exception.
            if(_cursor.moveToFirst()) {
                _result = new UserInfoEntity();
                // Direct field writes and setter calls follow the same split as in the live query,
                // one per selected column.
                _result.userId = _cursor.getString(_cursorIndexOfUserId);
                _result.setUid(_cursor.getString(_cursorIndexOfUid));
                _result.nickname = _cursor.getString(_cursorIndexOfNickname);
                _result.setGender(_cursor.getString(_cursorIndexOfGender));
                // birthday is read as a long and bodyHeight as an int; the primitive setters
                // receive the cursor's default when a column is NULL.
                _result.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
                _result.setBodyHeight(_cursor.getInt(_cursorIndexOfBodyHeight));
                _result.portrait = _cursor.getString(_cursorIndexOfPortrait);
                _result.portraitThumb = _cursor.getString(_cursorIndexOfPortraitThumb);
                _result.setBackground(_cursor.getString(_cursorIndexOfBackground));
                _result.setTags(_cursor.getString(_cursorIndexOfTags));
                _result.setLocation(_cursor.getString(_cursorIndexOfLocation));
                _result.setRole(_cursor.getString(_cursorIndexOfRole));
                // Integer-backed flag: friend is true for any non-zero stored value.
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFriend);
                _result.setFriend(_tmp != 0);
                // black follows the same non-zero rule.
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfBlack);
                _result.setBlack(_tmp_1 != 0);
                // phoneApprove follows the same rule; for example, a stored 0 gives false.
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfPhoneApprove);
                _result.setPhoneApprove(_tmp_2 != 0);
                _result.setVipLevel(_cursor.getInt(_cursorIndexOfVipLevel));
                _result.setPhotos(_cursor.getString(_cursorIndexOfPhotos));
                _result.setPhotoList(_cursor.getString(_cursorIndexOfPhotoList));
                _result.setPhotoCount(_cursor.getInt(_cursorIndexOfPhotoCount));
                _result.setPrivatePhotos(_cursor.getString(_cursorIndexOfPrivatePhotos));
                _result.setPrivPhotoCount(_cursor.getInt(_cursorIndexOfPrivPhotoCount));
                // wxCard stays an int, like vipLevel just above.
                _result.setWxCard(_cursor.getInt(_cursorIndexOfWxCard));
                // attention is converted with the non-zero rule.
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfAttention);
                _result.setAttention(_tmp_3 != 0);
                _result.setSignText(_cursor.getString(_cursorIndexOfSignText));
                _result.setSignAudioUrl(_cursor.getString(_cursorIndexOfSignAudioUrl));
                _result.setSignAudioDur(_cursor.getInt(_cursorIndexOfSignAudioDur));
                _result.setWx(_cursor.getString(_cursorIndexOfWx));
                _result.setQq(_cursor.getString(_cursorIndexOfQq));
                _result.setVerification(_cursor.getString(_cursorIndexOfVerification));
                // vip is a boolean derived from an integer column: non-zero means true.
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfVip);
                _result.setVip(_tmp_4 != 0);
                _result.setChatFee(_cursor.getInt(_cursorIndexOfChatFee));
                _result.setActiveCount(_cursor.getInt(_cursorIndexOfActiveCount));
                _result.setLastTime(_cursor.getLong(_cursorIndexOfLastTime));
                // dist is read as a double, so fractional distances are kept.
                _result.setDist(_cursor.getDouble(_cursorIndexOfDist));
                _result.setLastVideoId(_cursor.getString(_cursorIndexOfLastVideoId));
                _result.setLastVideoUrl(_cursor.getString(_cursorIndexOfLastVideoUrl));
                _result.setAuthVideoUrl(_cursor.getString(_cursorIndexOfAuthVideoUrl));
                _result.setAuthVideoThumbUrl(_cursor.getString(_cursorIndexOfAuthVideoThumbUrl));
                _result.setAuthVideoDur(_cursor.getInt(_cursorIndexOfAuthVideoDur));
                _result.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
            } else {
                // No row for the pair: the caller receives null and must check for it.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed first, then the statement is returned to the pool. Both steps
            // sit in finally, so they run even when mapping throws. After release the statement
            // must not be used, which is why, unlike the live query, nothing here keeps a
            // reference to it.
            _cursor.close();
            _statement.release();
        }
    }

}
