/*
 * Writes four kinds of activity entity to four SQLite tables through Room, with one insert, one
 * delete and one update statement built per table when the object is constructed. Each adapter
 * pairs a fixed SQL string from createQuery with a bind method that copies entity values into the
 * statement's numbered placeholders, in the same order as the columns named in that SQL. Room's
 * adapter base classes compile that SQL and call bind once for each entity passed to them. Three
 * tables, t_active, t_following_actives and t_ta_active, share one 26-column layout. t_active_list
 * holds a 20-column subset without uid, nickname, avatar, bodyHeight, birthday or liked. Deletes
 * and updates find rows by activeId alone.
 */
package com.evtemex.happysex.repository.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtemex.happysex.repository.db.entity.ActiveItemEntity;
import com.evtemex.happysex.repository.db.entity.FollowingActiveItemEntity;
import com.evtemex.happysex.repository.db.entity.TaActiveItemEntity;
import com.evtemex.happysex.repository.db.entity.UserActiveItemEntity;

/**
 * Holds twelve adapters, one per table and write kind (insert, delete, update). All are final and
 * assigned in the constructor, so none is null once construction returns, and each keeps the same
 * SQL for the life of the instance.
 */
public final class ActiveDao_Impl implements ActiveDao {
    /**
     * The one database handed to every adapter; each compiles its statement against this handle,
     * so it must own all four tables.
     */
    private final RoomDatabase __db;

    /**
     * Inserts into t_active with all 26 columns, replacing any row that conflicts on a uniqueness
     * constraint instead of failing.
     */
    private final EntityInsertionAdapter<UserActiveItemEntity> __insertionAdapterOfUserActiveItemEntity;

    /**
     * Same 26-column insert-or-replace as the t_active adapter, but aimed at t_following_actives
     * and reading uid and userId through getters.
     */
    private final EntityInsertionAdapter<FollowingActiveItemEntity> __insertionAdapterOfFollowingActiveItemEntity;

    /**
     * Inserts into t_active_list using only its 20 columns, so an ActiveItemEntity carries no
     * nickname, avatar, birthday or liked data.
     */
    private final EntityInsertionAdapter<ActiveItemEntity> __insertionAdapterOfActiveItemEntity;

    /**
     * Insert-or-replace into t_ta_active with the same 26-column layout and bind order as
     * t_following_actives.
     */
    private final EntityInsertionAdapter<TaActiveItemEntity> __insertionAdapterOfTaActiveItemEntity;

    /**
     * Deletes from t_active by activeId only; bind reads no other field of the entity.
     */
    private final EntityDeletionOrUpdateAdapter<UserActiveItemEntity> __deletionAdapterOfUserActiveItemEntity;

    /**
     * Deletes from t_following_actives by activeId only.
     */
    private final EntityDeletionOrUpdateAdapter<FollowingActiveItemEntity> __deletionAdapterOfFollowingActiveItemEntity;

    /**
     * Deletes from t_active_list by activeId only.
     */
    private final EntityDeletionOrUpdateAdapter<ActiveItemEntity> __deletionAdapterOfActiveItemEntity;

    /**
     * Deletes from t_ta_active by activeId only.
     */
    private final EntityDeletionOrUpdateAdapter<TaActiveItemEntity> __deletionAdapterOfTaActiveItemEntity;

    /**
     * Rewrites every column of the t_active row whose activeId matches, binding 27 parameters: 26
     * values plus the key again for the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<UserActiveItemEntity> __updateAdapterOfUserActiveItemEntity;

    /**
     * Full-row update of t_following_actives, keyed by activeId, with the same 27-parameter layout
     * as the t_active update.
     */
    private final EntityDeletionOrUpdateAdapter<FollowingActiveItemEntity> __updateAdapterOfFollowingActiveItemEntity;

    /**
     * Full-row update of t_active_list, with 21 parameters: 20 column values followed by activeId
     * for the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<ActiveItemEntity> __updateAdapterOfActiveItemEntity;

    /**
     * Full-row update of t_ta_active, keyed by activeId, with 27 parameters.
     */
    private final EntityDeletionOrUpdateAdapter<TaActiveItemEntity> __updateAdapterOfTaActiveItemEntity;

    /**
     * Builds every adapter eagerly against __db. The SQL text and parameter order for each table
     * are fixed here, and a column added to a table needs matching changes in its insert, update
     * and both bind methods.
     */
    public ActiveDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Anonymous subclass: createQuery supplies the SQL once, and bind is called for each
        // entity written with it.
        this.__insertionAdapterOfUserActiveItemEntity = new EntityInsertionAdapter<UserActiveItemEntity>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes SQLite delete a row that conflicts on a unique or
                // primary key and then insert this one, so writing an activeId that is already
                // stored overwrites it rather than throwing. Placeholder order here must match the
                // bind indexes below.
                return "INSERT OR REPLACE INTO `t_active` (`activeId`,`uid`,`userId`,`nickname`,`gender`,`avatar`,`bodyHeight`,`birthday`,`type`,`text`,`urls`,`thumbUrls`,`imgUrls`,`imgThumbUrls`,`videoUrl`,`videoThumbUrl`,`videoDuration`,`audioUrl`,`audioDuration`,`location`,`liked`,`likeCount`,`commentCount`,`scanCount`,`updateTime`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders 1 to 26 in column order, because SQLite parameter indexes start
            // at 1. Shifting one index without the matching column would silently store values in
            // the wrong columns.
            @Override
            public void bind(SupportSQLiteStatement stmt, UserActiveItemEntity value) {
                // Each nullable string takes the bindNull branch when absent, so the column stores
                // SQL NULL instead of null being passed to bindString.
                if (value.activeId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.activeId);
                }
                if (value.uid == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.uid);
                }
                if (value.userId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.userId);
                }
                if (value.getNickname() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNickname());
                }
                if (value.getGender() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGender());
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAvatar());
                }
                // bodyHeight and birthday are bound as integers with no null branch, so their
                // getters must return a number for every entity.
                stmt.bindLong(7, value.getBodyHeight());
                stmt.bindLong(8, value.getBirthday());
                if (value.getType() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getType());
                }
                if (value.getText() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getText());
                }
                if (value.getUrls() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getUrls());
                }
                if (value.getThumbUrls() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getThumbUrls());
                }
                if (value.getImgUrls() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getImgUrls());
                }
                if (value.getImgThumbUrls() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getImgThumbUrls());
                }
                if (value.getVideoUrl() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getVideoUrl());
                }
                if (value.getVideoThumbUrl() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getVideoThumbUrl());
                }
                // Durations are bound as integers with no null branch; the audio duration at index
                // 19 follows the same rule.
                stmt.bindLong(17, value.getVideoDuration());
                if (value.getAudioUrl() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getAudioUrl());
                }
                stmt.bindLong(19, value.getAudioDuration());
                if (value.getLocation() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getLocation());
                }
                // SQLite has no boolean type, so liked is stored as an integer: true becomes 1 and
                // false becomes 0 in column 21.
                final int _tmp;
                _tmp = value.getLiked() ? 1 : 0;
                stmt.bindLong(21, _tmp);
                // Counters and the two time values fill indexes 22 to 26, the last five columns of
                // the SQL, and each is bound as a 64-bit integer.
                stmt.bindLong(22, value.getLikeCount());
                stmt.bindLong(23, value.getCommentCount());
                stmt.bindLong(24, value.getScanCount());
                stmt.bindLong(25, value.getUpdateTime());
                stmt.bindLong(26, value.getLogTime());
            }
        };
        // Same column list and bind order as the t_active insert, but writing t_following_actives
        // and reading uid and userId through getters rather than fields.
        this.__insertionAdapterOfFollowingActiveItemEntity = new EntityInsertionAdapter<FollowingActiveItemEntity>(__db) {
            @Override
            public String createQuery() {
                // Insert-or-replace, so a repeated activeId overwrites the stored following-feed
                // row.
                return "INSERT OR REPLACE INTO `t_following_actives` (`activeId`,`uid`,`userId`,`nickname`,`gender`,`avatar`,`bodyHeight`,`birthday`,`type`,`text`,`urls`,`thumbUrls`,`imgUrls`,`imgThumbUrls`,`videoUrl`,`videoThumbUrl`,`videoDuration`,`audioUrl`,`audioDuration`,`location`,`liked`,`likeCount`,`commentCount`,`scanCount`,`updateTime`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FollowingActiveItemEntity value) {
                // Index 1 is activeId, the same value the delete and update adapters for this
                // table match on.
                if (value.activeId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.activeId);
                }
                if (value.getUid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUid());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
                if (value.getNickname() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNickname());
                }
                if (value.getGender() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGender());
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAvatar());
                }
                stmt.bindLong(7, value.getBodyHeight());
                stmt.bindLong(8, value.getBirthday());
                if (value.getType() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getType());
                }
                if (value.getText() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getText());
                }
                if (value.getUrls() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getUrls());
                }
                if (value.getThumbUrls() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getThumbUrls());
                }
                if (value.getImgUrls() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getImgUrls());
                }
                if (value.getImgThumbUrls() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getImgThumbUrls());
                }
                if (value.getVideoUrl() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getVideoUrl());
                }
                if (value.getVideoThumbUrl() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getVideoThumbUrl());
                }
                stmt.bindLong(17, value.getVideoDuration());
                if (value.getAudioUrl() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getAudioUrl());
                }
                stmt.bindLong(19, value.getAudioDuration());
                if (value.getLocation() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getLocation());
                }
                // Stores liked as 1 or 0 at index 21, as in the t_active insert.
                final int _tmp;
                _tmp = value.getLiked() ? 1 : 0;
                stmt.bindLong(21, _tmp);
                stmt.bindLong(22, value.getLikeCount());
                stmt.bindLong(23, value.getCommentCount());
                stmt.bindLong(24, value.getScanCount());
                stmt.bindLong(25, value.getUpdateTime());
                stmt.bindLong(26, value.getLogTime());
            }
        };
        // Insert adapter for the narrower t_active_list table. Its indexes differ from the other
        // three tables: with no uid, nickname, avatar, bodyHeight, birthday or liked, text starts
        // at index 5 instead of 10.
        this.__insertionAdapterOfActiveItemEntity = new EntityInsertionAdapter<ActiveItemEntity>(__db) {
            @Override
            public String createQuery() {
                // Twenty columns and twenty placeholders. A replaced row takes all its values from
                // the new entity, so no old column value survives.
                return "INSERT OR REPLACE INTO `t_active_list` (`activeId`,`userId`,`gender`,`type`,`text`,`urls`,`thumbUrls`,`imgUrls`,`imgThumbUrls`,`videoUrl`,`videoThumbUrl`,`videoDuration`,`audioUrl`,`audioDuration`,`location`,`likeCount`,`commentCount`,`scanCount`,`updateTime`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // activeId, userId, gender and type are read as fields, the rest through getters.
            // Every index is 5 lower than in the 26-column tables from text onward, for example
            // location at 15 instead of 20.
            @Override
            public void bind(SupportSQLiteStatement stmt, ActiveItemEntity value) {
                if (value.activeId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.activeId);
                }
                if (value.userId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.userId);
                }
                if (value.gender == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.gender);
                }
                if (value.type == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.type);
                }
                if (value.getText() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getText());
                }
                if (value.getUrls() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUrls());
                }
                if (value.getThumbUrls() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getThumbUrls());
                }
                if (value.getImgUrls() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getImgUrls());
                }
                if (value.getImgThumbUrls() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getImgThumbUrls());
                }
                if (value.getVideoUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getVideoUrl());
                }
                if (value.getVideoThumbUrl() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getVideoThumbUrl());
                }
                // videoDuration at 12 and audioDuration at 14 are bound as integers with no null
                // branch.
                stmt.bindLong(12, value.getVideoDuration());
                if (value.getAudioUrl() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getAudioUrl());
                }
                stmt.bindLong(14, value.getAudioDuration());
                if (value.getLocation() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getLocation());
                }
                // Indexes 16 to 20 hold the counters and times. No liked column exists here, so
                // likeCount moves from 22 to 16.
                stmt.bindLong(16, value.getLikeCount());
                stmt.bindLong(17, value.getCommentCount());
                stmt.bindLong(18, value.getScanCount());
                stmt.bindLong(19, value.getUpdateTime());
                stmt.bindLong(20, value.getLogTime());
            }
        };
        // Insert adapter for t_ta_active, identical in columns and bind order to the
        // t_following_actives insert.
        this.__insertionAdapterOfTaActiveItemEntity = new EntityInsertionAdapter<TaActiveItemEntity>(__db) {
            @Override
            public String createQuery() {
                // Insert-or-replace: a repeated activeId replaces the stored row.
                return "INSERT OR REPLACE INTO `t_ta_active` (`activeId`,`uid`,`userId`,`nickname`,`gender`,`avatar`,`bodyHeight`,`birthday`,`type`,`text`,`urls`,`thumbUrls`,`imgUrls`,`imgThumbUrls`,`videoUrl`,`videoThumbUrl`,`videoDuration`,`audioUrl`,`audioDuration`,`location`,`liked`,`likeCount`,`commentCount`,`scanCount`,`updateTime`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TaActiveItemEntity value) {
                if (value.activeId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.activeId);
                }
                if (value.getUid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUid());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
                if (value.getNickname() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNickname());
                }
                if (value.getGender() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGender());
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAvatar());
                }
                stmt.bindLong(7, value.getBodyHeight());
                stmt.bindLong(8, value.getBirthday());
                if (value.getType() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getType());
                }
                if (value.getText() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getText());
                }
                if (value.getUrls() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getUrls());
                }
                if (value.getThumbUrls() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getThumbUrls());
                }
                if (value.getImgUrls() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getImgUrls());
                }
                if (value.getImgThumbUrls() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getImgThumbUrls());
                }
                if (value.getVideoUrl() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getVideoUrl());
                }
                if (value.getVideoThumbUrl() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getVideoThumbUrl());
                }
                stmt.bindLong(17, value.getVideoDuration());
                if (value.getAudioUrl() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getAudioUrl());
                }
                stmt.bindLong(19, value.getAudioDuration());
                if (value.getLocation() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getLocation());
                }
                // liked goes to index 21 as 1 or 0.
                final int _tmp;
                _tmp = value.getLiked() ? 1 : 0;
                stmt.bindLong(21, _tmp);
                stmt.bindLong(22, value.getLikeCount());
                stmt.bindLong(23, value.getCommentCount());
                stmt.bindLong(24, value.getScanCount());
                stmt.bindLong(25, value.getUpdateTime());
                stmt.bindLong(26, value.getLogTime());
            }
        };
        // Delete adapters bind only the key, so any entity with the right activeId removes the
        // row, whatever its other fields hold.
        this.__deletionAdapterOfUserActiveItemEntity = new EntityDeletionOrUpdateAdapter<UserActiveItemEntity>(__db) {
            @Override
            public String createQuery() {
                // In SQL, activeId = NULL is never true, so an entity with a null activeId deletes
                // no rows.
                return "DELETE FROM `t_active` WHERE `activeId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserActiveItemEntity value) {
                // Single parameter: activeId at index 1, with SQL NULL when absent.
                if (value.activeId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.activeId);
                }
            }
        };
        // Deletes from t_following_actives matching activeId. A null activeId matches nothing.
        this.__deletionAdapterOfFollowingActiveItemEntity = new EntityDeletionOrUpdateAdapter<FollowingActiveItemEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `t_following_actives` WHERE `activeId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FollowingActiveItemEntity value) {
                if (value.activeId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.activeId);
                }
            }
        };
        // Deletes from t_active_list by activeId. Rows with the same activeId in the other three
        // tables are untouched.
        this.__deletionAdapterOfActiveItemEntity = new EntityDeletionOrUpdateAdapter<ActiveItemEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `t_active_list` WHERE `activeId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ActiveItemEntity value) {
                if (value.activeId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.activeId);
                }
            }
        };
        // Deletes from t_ta_active by activeId. A null key deletes nothing.
        this.__deletionAdapterOfTaActiveItemEntity = new EntityDeletionOrUpdateAdapter<TaActiveItemEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `t_ta_active` WHERE `activeId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TaActiveItemEntity value) {
                if (value.activeId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.activeId);
                }
            }
        };
        // Update adapter for t_active. It sets every column from the entity, so fields left unset
        // on the entity overwrite stored values with null or zero.
        this.__updateAdapterOfUserActiveItemEntity = new EntityDeletionOrUpdateAdapter<UserActiveItemEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a uniqueness conflict caused by the new values remove the
                // conflicting row instead of failing. SET activeId and WHERE activeId take the
                // same value, so the key itself never changes.
                return "UPDATE OR REPLACE `t_active` SET `activeId` = ?,`uid` = ?,`userId` = ?,`nickname` = ?,`gender` = ?,`avatar` = ?,`bodyHeight` = ?,`birthday` = ?,`type` = ?,`text` = ?,`urls` = ?,`thumbUrls` = ?,`imgUrls` = ?,`imgThumbUrls` = ?,`videoUrl` = ?,`videoThumbUrl` = ?,`videoDuration` = ?,`audioUrl` = ?,`audioDuration` = ?,`location` = ?,`liked` = ?,`likeCount` = ?,`commentCount` = ?,`scanCount` = ?,`updateTime` = ?,`logTime` = ? WHERE `activeId` = ?";
            }

            // Binds 27 parameters: indexes 1 to 26 follow the SET list, and 27 repeats activeId
            // for the WHERE clause.
            @Override
            public void bind(SupportSQLiteStatement stmt, UserActiveItemEntity value) {
                if (value.activeId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.activeId);
                }
                if (value.uid == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.uid);
                }
                if (value.userId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.userId);
                }
                if (value.getNickname() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNickname());
                }
                if (value.getGender() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGender());
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAvatar());
                }
                stmt.bindLong(7, value.getBodyHeight());
                stmt.bindLong(8, value.getBirthday());
                if (value.getType() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getType());
                }
                if (value.getText() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getText());
                }
                if (value.getUrls() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getUrls());
                }
                if (value.getThumbUrls() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getThumbUrls());
                }
                if (value.getImgUrls() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getImgUrls());
                }
                if (value.getImgThumbUrls() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getImgThumbUrls());
                }
                if (value.getVideoUrl() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getVideoUrl());
                }
                if (value.getVideoThumbUrl() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getVideoThumbUrl());
                }
                stmt.bindLong(17, value.getVideoDuration());
                if (value.getAudioUrl() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getAudioUrl());
                }
                stmt.bindLong(19, value.getAudioDuration());
                if (value.getLocation() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getLocation());
                }
                // liked is written as 1 or 0 at index 21, matching the insert adapter so both
                // paths store the same encoding.
                final int _tmp;
                _tmp = value.getLiked() ? 1 : 0;
                stmt.bindLong(21, _tmp);
                stmt.bindLong(22, value.getLikeCount());
                stmt.bindLong(23, value.getCommentCount());
                stmt.bindLong(24, value.getScanCount());
                stmt.bindLong(25, value.getUpdateTime());
                stmt.bindLong(26, value.getLogTime());
                // Index 27 is the WHERE key. If activeId is null, the comparison with NULL matches
                // no row and the update changes nothing.
                if (value.activeId == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.activeId);
                }
            }
        };
        // Full-row update of t_following_actives, with the same 27-parameter order as the t_active
        // update and uid and userId read through getters.
        this.__updateAdapterOfFollowingActiveItemEntity = new EntityDeletionOrUpdateAdapter<FollowingActiveItemEntity>(__db) {
            @Override
            public String createQuery() {
                // SET activeId and WHERE activeId get the same bound value, so the update rewrites
                // a row in place and never moves it to a new key.
                return "UPDATE OR REPLACE `t_following_actives` SET `activeId` = ?,`uid` = ?,`userId` = ?,`nickname` = ?,`gender` = ?,`avatar` = ?,`bodyHeight` = ?,`birthday` = ?,`type` = ?,`text` = ?,`urls` = ?,`thumbUrls` = ?,`imgUrls` = ?,`imgThumbUrls` = ?,`videoUrl` = ?,`videoThumbUrl` = ?,`videoDuration` = ?,`audioUrl` = ?,`audioDuration` = ?,`location` = ?,`liked` = ?,`likeCount` = ?,`commentCount` = ?,`scanCount` = ?,`updateTime` = ?,`logTime` = ? WHERE `activeId` = ?";
            }

            // Indexes 1 to 26 mirror this table's insert binding, and index 27 repeats activeId
            // for the WHERE clause.
            @Override
            public void bind(SupportSQLiteStatement stmt, FollowingActiveItemEntity value) {
                if (value.activeId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.activeId);
                }
                if (value.getUid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUid());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
                if (value.getNickname() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNickname());
                }
                if (value.getGender() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGender());
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAvatar());
                }
                stmt.bindLong(7, value.getBodyHeight());
                stmt.bindLong(8, value.getBirthday());
                if (value.getType() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getType());
                }
                if (value.getText() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getText());
                }
                if (value.getUrls() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getUrls());
                }
                if (value.getThumbUrls() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getThumbUrls());
                }
                if (value.getImgUrls() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getImgUrls());
                }
                if (value.getImgThumbUrls() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getImgThumbUrls());
                }
                if (value.getVideoUrl() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getVideoUrl());
                }
                if (value.getVideoThumbUrl() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getVideoThumbUrl());
                }
                stmt.bindLong(17, value.getVideoDuration());
                if (value.getAudioUrl() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getAudioUrl());
                }
                stmt.bindLong(19, value.getAudioDuration());
                if (value.getLocation() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getLocation());
                }
                final int _tmp;
                _tmp = value.getLiked() ? 1 : 0;
                stmt.bindLong(21, _tmp);
                stmt.bindLong(22, value.getLikeCount());
                stmt.bindLong(23, value.getCommentCount());
                stmt.bindLong(24, value.getScanCount());
                stmt.bindLong(25, value.getUpdateTime());
                stmt.bindLong(26, value.getLogTime());
                // Binding activeId a second time is needed because the WHERE placeholder is
                // separate from the SET placeholder; with it unbound, no row would match.
                if (value.activeId == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.activeId);
                }
            }
        };
        // Full-row update of t_active_list, with 20 SET values and the key at index 21. It needs
        // no liked conversion because the table has no such column.
        this.__updateAdapterOfActiveItemEntity = new EntityDeletionOrUpdateAdapter<ActiveItemEntity>(__db) {
            @Override
            public String createQuery() {
                // Same OR REPLACE rule as the other updates: a uniqueness conflict removes the
                // other row rather than aborting the statement.
                return "UPDATE OR REPLACE `t_active_list` SET `activeId` = ?,`userId` = ?,`gender` = ?,`type` = ?,`text` = ?,`urls` = ?,`thumbUrls` = ?,`imgUrls` = ?,`imgThumbUrls` = ?,`videoUrl` = ?,`videoThumbUrl` = ?,`videoDuration` = ?,`audioUrl` = ?,`audioDuration` = ?,`location` = ?,`likeCount` = ?,`commentCount` = ?,`scanCount` = ?,`updateTime` = ?,`logTime` = ? WHERE `activeId` = ?";
            }

            // Index layout matches the t_active_list insert exactly for 1 to 20, so a column
            // change there must be mirrored here.
            @Override
            public void bind(SupportSQLiteStatement stmt, ActiveItemEntity value) {
                if (value.activeId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.activeId);
                }
                if (value.userId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.userId);
                }
                if (value.gender == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.gender);
                }
                if (value.type == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.type);
                }
                if (value.getText() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getText());
                }
                if (value.getUrls() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUrls());
                }
                if (value.getThumbUrls() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getThumbUrls());
                }
                if (value.getImgUrls() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getImgUrls());
                }
                if (value.getImgThumbUrls() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getImgThumbUrls());
                }
                if (value.getVideoUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getVideoUrl());
                }
                if (value.getVideoThumbUrl() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getVideoThumbUrl());
                }
                stmt.bindLong(12, value.getVideoDuration());
                if (value.getAudioUrl() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getAudioUrl());
                }
                stmt.bindLong(14, value.getAudioDuration());
                if (value.getLocation() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getLocation());
                }
                stmt.bindLong(16, value.getLikeCount());
                stmt.bindLong(17, value.getCommentCount());
                stmt.bindLong(18, value.getScanCount());
                stmt.bindLong(19, value.getUpdateTime());
                stmt.bindLong(20, value.getLogTime());
                // Index 21 is the WHERE key. For example, an entity with activeId "a1" binds "a1"
                // at both 1 and 21, rewriting only the row already stored under "a1".
                if (value.activeId == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.activeId);
                }
            }
        };
        // Full-row update of t_ta_active, with the same 27 parameters and getter use as the
        // t_following_actives update.
        this.__updateAdapterOfTaActiveItemEntity = new EntityDeletionOrUpdateAdapter<TaActiveItemEntity>(__db) {
            @Override
            public String createQuery() {
                // The column order in SET matches the t_ta_active insert, so one entity binds
                // identically for both statements apart from the trailing key.
                return "UPDATE OR REPLACE `t_ta_active` SET `activeId` = ?,`uid` = ?,`userId` = ?,`nickname` = ?,`gender` = ?,`avatar` = ?,`bodyHeight` = ?,`birthday` = ?,`type` = ?,`text` = ?,`urls` = ?,`thumbUrls` = ?,`imgUrls` = ?,`imgThumbUrls` = ?,`videoUrl` = ?,`videoThumbUrl` = ?,`videoDuration` = ?,`audioUrl` = ?,`audioDuration` = ?,`location` = ?,`liked` = ?,`likeCount` = ?,`commentCount` = ?,`scanCount` = ?,`updateTime` = ?,`logTime` = ? WHERE `activeId` = ?";
            }

            // Indexes 1 to 26 fill the SET list, and index 27 fills the WHERE key.
            @Override
            public void bind(SupportSQLiteStatement stmt, TaActiveItemEntity value) {
                if (value.activeId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.activeId);
                }
                if (value.getUid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUid());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
                if (value.getNickname() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNickname());
                }
                if (value.getGender() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGender());
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAvatar());
                }
                stmt.bindLong(7, value.getBodyHeight());
                stmt.bindLong(8, value.getBirthday());
                if (value.getType() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getType());
                }
                if (value.getText() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getText());
                }
                if (value.getUrls() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getUrls());
                }
                if (value.getThumbUrls() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getThumbUrls());
                }
                if (value.getImgUrls() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getImgUrls());
                }
                if (value.getImgThumbUrls() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getImgThumbUrls());
                }
                if (value.getVideoUrl() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getVideoUrl());
                }
                if (value.getVideoThumbUrl() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getVideoThumbUrl());
                }
                stmt.bindLong(17, value.getVideoDuration());
                if (value.getAudioUrl() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getAudioUrl());
                }
                stmt.bindLong(19, value.getAudioDuration());
                if (value.getLocation() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getLocation());
                }
                // liked becomes 1 or 0 at index 21, as in every other 26-column statement.
                final int _tmp;
                _tmp = value.getLiked() ? 1 : 0;
                stmt.bindLong(21, _tmp);
                stmt.bindLong(22, value.getLikeCount());
                stmt.bindLong(23, value.getCommentCount());
                stmt.bindLong(24, value.getScanCount());
                stmt.bindLong(25, value.getUpdateTime());
                stmt.bindLong(26, value.getLogTime());
                // The trailing activeId picks the row to rewrite. A null key means SQL NULL, which
                // no row's activeId can equal, so nothing is updated.
                if (value.activeId == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.activeId);
                }
            }
        };
    }

}
