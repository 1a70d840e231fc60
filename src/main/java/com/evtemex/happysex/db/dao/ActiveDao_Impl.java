/*
 * Stores and reads five kinds of activity records in a Room database, one SQLite table each:
 * t_active, t_following_actives, t_active_list, t_active_comments and t_ta_active. The constructor
 * builds an insert, a delete and an update adapter for each table, and each adapter pairs a fixed
 * SQL statement with a bind method that copies entity fields into numbered placeholders. The save,
 * delete and update methods each hand their entities to one adapter inside a transaction of their
 * own, so a failed call leaves its table unchanged. Reads come in two shapes: get methods run a
 * query once on the calling thread and return an entity, a list or null, while load methods return
 * LiveData that runs the same bound query again whenever its table is written. The only state the
 * methods share is the database handle and the fifteen adapters made once in the constructor;
 * nothing is cached between reads, so every get returns fresh entity objects.
 */
package com.evtemex.happysex.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtemex.happysex.db.entity.ActiveCommentItemEntity;
import com.evtemex.happysex.db.entity.ActiveItemEntity;
import com.evtemex.happysex.db.entity.FollowingActiveItemEntity;
import com.evtemex.happysex.db.entity.TaActiveItemEntity;
import com.evtemex.happysex.db.entity.UserActiveItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every public method takes one of two forms. A write wraps a single adapter call in begin,
 * mark-successful and end. A read binds its arguments into a pooled RoomSQLiteQuery, opens a
 * cursor, looks up column positions by name, and copies each row into a new entity field by field.
 * Blocking writes and get reads run on the caller's thread and hold it until SQLite finishes; load
 * reads only build the LiveData and leave the query for later, when the LiveData is observed.
 */
public final class ActiveDao_Impl implements ActiveDao {
  /**
   * The one database handle used by every adapter and query in this class. Transactions, cursor
   * queries and the invalidation tracker behind the LiveData methods all go through it, which is
   * why a write made by one of the adapters here is seen by the tracker and wakes the LiveData
   * readers of the same table.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole UserActiveItemEntity rows into t_active with INSERT OR REPLACE; both save
   * overloads for that type go through it, the single form with one entity and the varargs form
   * with an array.
   */
  private final EntityInsertionAdapter<UserActiveItemEntity> __insertionAdapterOfUserActiveItemEntity;

  /**
   * Same 26-column insert as the t_active adapter, aimed at t_following_actives. A row saved
   * through it never shows up in the t_active queries, even when it carries the same activeId.
   */
  private final EntityInsertionAdapter<FollowingActiveItemEntity> __insertionAdapterOfFollowingActiveItemEntity;

  /**
   * Inserts ActiveItemEntity rows into t_active_list, a table with 20 columns that has no uid,
   * nickname, avatar, bodyHeight, birthday or liked fields.
   */
  private final EntityInsertionAdapter<ActiveItemEntity> __insertionAdapterOfActiveItemEntity;

  /**
   * Inserts comment rows into t_active_comments, whose rows are matched for delete and update by
   * commentId rather than by activeId.
   */
  private final EntityInsertionAdapter<ActiveCommentItemEntity> __insertionAdapterOfActiveCommentItemEntity;

  /**
   * Inserts TaActiveItemEntity rows into t_ta_active using the same 26 columns and the same
   * placeholder order as t_active.
   */
  private final EntityInsertionAdapter<TaActiveItemEntity> __insertionAdapterOfTaActiveItemEntity;

  /**
   * Deletes t_active rows by activeId alone; none of the entity's other fields take part in
   * choosing the row.
   */
  private final EntityDeletionOrUpdateAdapter<UserActiveItemEntity> __deletionAdapterOfUserActiveItemEntity;

  /**
   * Deletes t_following_actives rows by activeId; in this class only the varargs delete for that
   * type calls it.
   */
  private final EntityDeletionOrUpdateAdapter<FollowingActiveItemEntity> __deletionAdapterOfFollowingActiveItemEntity;

  /**
   * Deletes t_active_list rows by activeId, for both the single and the varargs delete overloads.
   */
  private final EntityDeletionOrUpdateAdapter<ActiveItemEntity> __deletionAdapterOfActiveItemEntity;

  /**
   * Deletes t_active_comments rows by commentId; a comment entity whose commentId is null matches
   * no row.
   */
  private final EntityDeletionOrUpdateAdapter<ActiveCommentItemEntity> __deletionAdapterOfActiveCommentItemEntity;

  /**
   * Deletes t_ta_active rows by activeId, used by both delete overloads for TaActiveItemEntity.
   */
  private final EntityDeletionOrUpdateAdapter<TaActiveItemEntity> __deletionAdapterOfTaActiveItemEntity;

  /**
   * Rewrites every column of an existing t_active row found by activeId. Unlike the insert adapter
   * it never creates a row, so it has an effect only when the row is already stored.
   */
  private final EntityDeletionOrUpdateAdapter<UserActiveItemEntity> __updateAdapterOfUserActiveItemEntity;

  /**
   * Whole-row rewrite for t_following_actives, matched by activeId, with the same 27-placeholder
   * layout as the t_active update.
   */
  private final EntityDeletionOrUpdateAdapter<FollowingActiveItemEntity> __updateAdapterOfFollowingActiveItemEntity;

  /**
   * Whole-row rewrite for t_active_list, matched by activeId; its statement has 21 placeholders
   * because that table has 20 columns.
   */
  private final EntityDeletionOrUpdateAdapter<ActiveItemEntity> __updateAdapterOfActiveItemEntity;

  /**
   * Whole-row rewrite for t_active_comments, matched by commentId with 8 placeholders.
   */
  private final EntityDeletionOrUpdateAdapter<ActiveCommentItemEntity> __updateAdapterOfActiveCommentItemEntity;

  /**
   * Whole-row rewrite for t_ta_active, matched by activeId with the same layout as the t_active
   * update.
   */
  private final EntityDeletionOrUpdateAdapter<TaActiveItemEntity> __updateAdapterOfTaActiveItemEntity;

  /**
   * Only creates the fifteen adapter objects over the given database; no table is read or written
   * until a save, delete or update call uses one. Each adapter's bind method and its createQuery
   * text must agree placeholder by placeholder, because the value bound at position n lands in the
   * n-th column named in the SQL. Changing a column list without changing the matching bind calls,
   * or the other way round, shifts values into neighbouring columns.
   */
  public ActiveDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // bind copies 26 fields into placeholders 1 to 26 in exactly the column order listed in
    // createQuery below. Moving a field here without moving its column there would store values
    // under the wrong column, for example a nickname in gender; since both are plain strings and
    // SQLite columns accept any text, nothing would fail and the mix-up would only show when the
    // row is read back.
    this.__insertionAdapterOfUserActiveItemEntity = new EntityInsertionAdapter<UserActiveItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, UserActiveItemEntity value) {
        // Each string field is checked before binding because the framework's bindString rejects a
        // null value; a null field is written as SQL NULL instead. The same two-branch pattern
        // repeats for every reference field in all the bind methods of this class.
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
        if (value.nickname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.nickname);
        }
        if (value.gender == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.gender);
        }
        if (value.avatar == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.avatar);
        }
        // bodyHeight and birthday are primitives, so they need no null branch and are bound as
        // 64-bit integers. The readers fetch bodyHeight with getInt and birthday with getLong,
        // matching the field types they are copied back into.
        stmt.bindLong(7, value.bodyHeight);
        stmt.bindLong(8, value.birthday);
        if (value.type == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.type);
        }
        if (value.text == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.text);
        }
        if (value.urls == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.urls);
        }
        if (value.thumbUrls == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.thumbUrls);
        }
        if (value.imgUrls == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.imgUrls);
        }
        if (value.imgThumbUrls == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.imgThumbUrls);
        }
        if (value.videoUrl == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.videoUrl);
        }
        if (value.videoThumbUrl == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.videoThumbUrl);
        }
        // videoDuration sits between the video and audio strings at position 17; like every
        // numeric field it is bound without a null check, and the readers fetch it with getInt.
        stmt.bindLong(17, value.videoDuration);
        if (value.audioUrl == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.audioUrl);
        }
        // audioDuration at position 19 is bound the same way as videoDuration, straight from the
        // primitive field.
        stmt.bindLong(19, value.audioDuration);
        if (value.location == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.location);
        }
        final int _tmp;
        // SQLite has no boolean type, so liked is stored as 1 for true and 0 for false. The
        // readers turn it back with != 0: a stored 1 gives true and 0 gives false, and any other
        // nonzero number would also read as true.
        _tmp = value.liked ? 1 : 0;
        stmt.bindLong(21, _tmp);
        // The three counters and the two time fields at positions 22 to 26 are the last values
        // bound. logTime, the final column, is the one the list queries sort on, newest first.
        stmt.bindLong(22, value.likeCount);
        stmt.bindLong(23, value.commentCount);
        stmt.bindLong(24, value.scanCount);
        stmt.bindLong(25, value.updateTime);
        stmt.bindLong(26, value.logTime);
      }

      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes save an upsert: when the new row clashes with a stored one on a
        // unique key, the stored row is deleted and the new one written. Saving an entity whose
        // activeId is already in t_active therefore replaces all 26 columns, including counters
        // such as likeCount, with whatever the entity holds; a field left at 0 or null overwrites
        // the stored value rather than keeping it.
        return "INSERT OR REPLACE INTO `t_active` (`activeId`,`uid`,`userId`,`nickname`,`gender`,`avatar`,`bodyHeight`,`birthday`,`type`,`text`,`urls`,`thumbUrls`,`imgUrls`,`imgThumbUrls`,`videoUrl`,`videoThumbUrl`,`videoDuration`,`audioUrl`,`audioDuration`,`location`,`liked`,`likeCount`,`commentCount`,`scanCount`,`updateTime`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds the same 26 fields in the same order as the t_active adapter; only the target table
    // differs. The two tables are separate, so adding a column to one entity calls for its own
    // change in this bind method and column list.
    this.__insertionAdapterOfFollowingActiveItemEntity = new EntityInsertionAdapter<FollowingActiveItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, FollowingActiveItemEntity value) {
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
        if (value.nickname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.nickname);
        }
        if (value.gender == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.gender);
        }
        if (value.avatar == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.avatar);
        }
        stmt.bindLong(7, value.bodyHeight);
        stmt.bindLong(8, value.birthday);
        if (value.type == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.type);
        }
        if (value.text == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.text);
        }
        if (value.urls == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.urls);
        }
        if (value.thumbUrls == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.thumbUrls);
        }
        if (value.imgUrls == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.imgUrls);
        }
        if (value.imgThumbUrls == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.imgThumbUrls);
        }
        if (value.videoUrl == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.videoUrl);
        }
        if (value.videoThumbUrl == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.videoThumbUrl);
        }
        stmt.bindLong(17, value.videoDuration);
        if (value.audioUrl == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.audioUrl);
        }
        stmt.bindLong(19, value.audioDuration);
        if (value.location == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.location);
        }
        // liked is encoded as 1 or 0 here too, so the same != 0 test reads it back.
        final int _tmp;
        _tmp = value.liked ? 1 : 0;
        stmt.bindLong(21, _tmp);
        stmt.bindLong(22, value.likeCount);
        stmt.bindLong(23, value.commentCount);
        stmt.bindLong(24, value.scanCount);
        stmt.bindLong(25, value.updateTime);
        stmt.bindLong(26, value.logTime);
      }

      @Override
      public String createQuery() {
        // Replaces a t_following_actives row with the same key and leaves t_active untouched, so
        // one activeId can sit in both tables holding different values.
        return "INSERT OR REPLACE INTO `t_following_actives` (`activeId`,`uid`,`userId`,`nickname`,`gender`,`avatar`,`bodyHeight`,`birthday`,`type`,`text`,`urls`,`thumbUrls`,`imgUrls`,`imgThumbUrls`,`videoUrl`,`videoThumbUrl`,`videoDuration`,`audioUrl`,`audioDuration`,`location`,`liked`,`likeCount`,`commentCount`,`scanCount`,`updateTime`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // t_active_list has 20 columns, so positions differ from the 26-column tables: activeId 1,
    // userId 2, gender 3, type 4, and so on up to logTime at 20. Copying bind code from one of the
    // 26-column adapters would misplace every value after activeId, because uid, nickname and the
    // other profile fields are not in this table.
    this.__insertionAdapterOfActiveItemEntity = new EntityInsertionAdapter<ActiveItemEntity>(__db) {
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
        if (value.text == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.text);
        }
        if (value.urls == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.urls);
        }
        if (value.thumbUrls == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.thumbUrls);
        }
        if (value.imgUrls == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.imgUrls);
        }
        if (value.imgThumbUrls == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.imgThumbUrls);
        }
        if (value.videoUrl == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.videoUrl);
        }
        if (value.videoThumbUrl == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.videoThumbUrl);
        }
        // videoDuration is at position 12 in this table rather than 17, because the five profile
        // columns before type and the uid column are absent.
        stmt.bindLong(12, value.videoDuration);
        if (value.audioUrl == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.audioUrl);
        }
        stmt.bindLong(14, value.audioDuration);
        if (value.location == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.location);
        }
        // There is no liked column here, so likeCount moves to 16 and logTime ends the list at 20.
        stmt.bindLong(16, value.likeCount);
        stmt.bindLong(17, value.commentCount);
        stmt.bindLong(18, value.scanCount);
        stmt.bindLong(19, value.updateTime);
        stmt.bindLong(20, value.logTime);
      }

      @Override
      public String createQuery() {
        // Upserts into t_active_list; a second save with the same activeId replaces the first row
        // in full rather than merging the two.
        return "INSERT OR REPLACE INTO `t_active_list` (`activeId`,`userId`,`gender`,`type`,`text`,`urls`,`thumbUrls`,`imgUrls`,`imgThumbUrls`,`videoUrl`,`videoThumbUrl`,`videoDuration`,`audioUrl`,`audioDuration`,`location`,`likeCount`,`commentCount`,`scanCount`,`updateTime`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Comment rows have seven columns: commentId first, then activeId, which links each comment to
    // the activity whose comment-list queries select it.
    this.__insertionAdapterOfActiveCommentItemEntity = new EntityInsertionAdapter<ActiveCommentItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveCommentItemEntity value) {
        if (value.commentId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.commentId);
        }
        if (value.activeId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.activeId);
        }
        if (value.userId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.userId);
        }
        if (value.nickname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.nickname);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.imgUrl);
        }
        if (value.text == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.text);
        }
        // logTime is the only primitive in a comment and the field the comment-list queries sort
        // on, newest first.
        stmt.bindLong(7, value.logTime);
      }

      @Override
      public String createQuery() {
        // Saving a comment whose commentId already exists replaces that comment; two comments with
        // different commentIds on the same activeId are both kept.
        return "INSERT OR REPLACE INTO `t_active_comments` (`commentId`,`activeId`,`userId`,`nickname`,`imgUrl`,`text`,`logTime`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    // Mirrors the t_active adapter field for field and placeholder for placeholder, writing into
    // t_ta_active.
    this.__insertionAdapterOfTaActiveItemEntity = new EntityInsertionAdapter<TaActiveItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, TaActiveItemEntity value) {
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
        if (value.nickname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.nickname);
        }
        if (value.gender == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.gender);
        }
        if (value.avatar == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.avatar);
        }
        stmt.bindLong(7, value.bodyHeight);
        stmt.bindLong(8, value.birthday);
        if (value.type == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.type);
        }
        if (value.text == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.text);
        }
        if (value.urls == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.urls);
        }
        if (value.thumbUrls == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.thumbUrls);
        }
        if (value.imgUrls == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.imgUrls);
        }
        if (value.imgThumbUrls == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.imgThumbUrls);
        }
        if (value.videoUrl == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.videoUrl);
        }
        if (value.videoThumbUrl == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.videoThumbUrl);
        }
        stmt.bindLong(17, value.videoDuration);
        if (value.audioUrl == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.audioUrl);
        }
        stmt.bindLong(19, value.audioDuration);
        if (value.location == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.location);
        }
        final int _tmp;
        _tmp = value.liked ? 1 : 0;
        // liked is stored as 1 or 0 in t_ta_active as well.
        stmt.bindLong(21, _tmp);
        stmt.bindLong(22, value.likeCount);
        stmt.bindLong(23, value.commentCount);
        stmt.bindLong(24, value.scanCount);
        stmt.bindLong(25, value.updateTime);
        stmt.bindLong(26, value.logTime);
      }

      @Override
      public String createQuery() {
        // Upsert into t_ta_active; as in the other activity tables a clash on the key replaces the
        // whole stored row.
        return "INSERT OR REPLACE INTO `t_ta_active` (`activeId`,`uid`,`userId`,`nickname`,`gender`,`avatar`,`bodyHeight`,`birthday`,`type`,`text`,`urls`,`thumbUrls`,`imgUrls`,`imgThumbUrls`,`videoUrl`,`videoThumbUrl`,`videoDuration`,`audioUrl`,`audioDuration`,`location`,`liked`,`likeCount`,`commentCount`,`scanCount`,`updateTime`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Deletion needs only the key: placeholder 1 gets activeId and nothing else is read from the
    // entity, so an entity built with just activeId set is enough to remove a row. When activeId
    // is null the condition becomes activeId = NULL, which SQL never treats as true, so no row is
    // deleted and no error is raised.
    this.__deletionAdapterOfUserActiveItemEntity = new EntityDeletionOrUpdateAdapter<UserActiveItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, UserActiveItemEntity value) {
        if (value.activeId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.activeId);
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `t_active` WHERE `activeId` = ?";
      }
    };
    // Same activeId-only delete for t_following_actives; its other 25 fields are ignored.
    this.__deletionAdapterOfFollowingActiveItemEntity = new EntityDeletionOrUpdateAdapter<FollowingActiveItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, FollowingActiveItemEntity value) {
        if (value.activeId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.activeId);
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `t_following_actives` WHERE `activeId` = ?";
      }
    };
    // Same activeId-only delete for t_active_list.
    this.__deletionAdapterOfActiveItemEntity = new EntityDeletionOrUpdateAdapter<ActiveItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveItemEntity value) {
        if (value.activeId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.activeId);
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `t_active_list` WHERE `activeId` = ?";
      }
    };
    // Comments are removed by commentId only. None of the statements in this class delete comments
    // by activeId, so removing an activity row through the other delete adapters does not remove
    // its comments here.
    this.__deletionAdapterOfActiveCommentItemEntity = new EntityDeletionOrUpdateAdapter<ActiveCommentItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveCommentItemEntity value) {
        if (value.commentId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.commentId);
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `t_active_comments` WHERE `commentId` = ?";
      }
    };
    // activeId-only delete for t_ta_active; a null activeId deletes nothing.
    this.__deletionAdapterOfTaActiveItemEntity = new EntityDeletionOrUpdateAdapter<TaActiveItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, TaActiveItemEntity value) {
        if (value.activeId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.activeId);
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `t_ta_active` WHERE `activeId` = ?";
      }
    };
    // The update statement has 27 placeholders: 1 to 26 are the SET values in column order and 27
    // is the WHERE activeId. The entity's activeId is therefore bound twice, at 1 and at 27, so
    // the matched row keeps its key. An update can only rewrite a row whose activeId is already
    // stored; when none matches, no row changes and nothing is inserted.
    this.__updateAdapterOfUserActiveItemEntity = new EntityDeletionOrUpdateAdapter<UserActiveItemEntity>(__db) {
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
        if (value.nickname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.nickname);
        }
        if (value.gender == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.gender);
        }
        if (value.avatar == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.avatar);
        }
        stmt.bindLong(7, value.bodyHeight);
        stmt.bindLong(8, value.birthday);
        if (value.type == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.type);
        }
        if (value.text == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.text);
        }
        if (value.urls == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.urls);
        }
        if (value.thumbUrls == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.thumbUrls);
        }
        if (value.imgUrls == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.imgUrls);
        }
        if (value.imgThumbUrls == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.imgThumbUrls);
        }
        if (value.videoUrl == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.videoUrl);
        }
        if (value.videoThumbUrl == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.videoThumbUrl);
        }
        stmt.bindLong(17, value.videoDuration);
        if (value.audioUrl == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.audioUrl);
        }
        stmt.bindLong(19, value.audioDuration);
        if (value.location == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.location);
        }
        final int _tmp;
        _tmp = value.liked ? 1 : 0;
        stmt.bindLong(21, _tmp);
        stmt.bindLong(22, value.likeCount);
        stmt.bindLong(23, value.commentCount);
        stmt.bindLong(24, value.scanCount);
        stmt.bindLong(25, value.updateTime);
        stmt.bindLong(26, value.logTime);
        // Placeholder 27 feeds the WHERE clause. With a null activeId the clause is activeId =
        // NULL, which matches no row, so the update quietly does nothing.
        if (value.activeId == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.activeId);
        }
      }

      @Override
      public String createQuery() {
        // OR REPLACE only decides what happens on a constraint clash: if the new values would
        // duplicate another row's unique key, that other row is deleted first. Because activeId is
        // set to the same value it is matched by, the usual outcome is a plain in-place rewrite of
        // all 26 columns.
        return "UPDATE OR REPLACE `t_active` SET `activeId` = ?,`uid` = ?,`userId` = ?,`nickname` = ?,`gender` = ?,`avatar` = ?,`bodyHeight` = ?,`birthday` = ?,`type` = ?,`text` = ?,`urls` = ?,`thumbUrls` = ?,`imgUrls` = ?,`imgThumbUrls` = ?,`videoUrl` = ?,`videoThumbUrl` = ?,`videoDuration` = ?,`audioUrl` = ?,`audioDuration` = ?,`location` = ?,`liked` = ?,`likeCount` = ?,`commentCount` = ?,`scanCount` = ?,`updateTime` = ?,`logTime` = ? WHERE `activeId` = ?";
      }
    };
    // Same 27-placeholder update for t_following_actives: 26 SET values, then activeId again for
    // the WHERE clause.
    this.__updateAdapterOfFollowingActiveItemEntity = new EntityDeletionOrUpdateAdapter<FollowingActiveItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, FollowingActiveItemEntity value) {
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
        if (value.nickname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.nickname);
        }
        if (value.gender == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.gender);
        }
        if (value.avatar == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.avatar);
        }
        stmt.bindLong(7, value.bodyHeight);
        stmt.bindLong(8, value.birthday);
        if (value.type == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.type);
        }
        if (value.text == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.text);
        }
        if (value.urls == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.urls);
        }
        if (value.thumbUrls == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.thumbUrls);
        }
        if (value.imgUrls == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.imgUrls);
        }
        if (value.imgThumbUrls == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.imgThumbUrls);
        }
        if (value.videoUrl == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.videoUrl);
        }
        if (value.videoThumbUrl == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.videoThumbUrl);
        }
        stmt.bindLong(17, value.videoDuration);
        if (value.audioUrl == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.audioUrl);
        }
        stmt.bindLong(19, value.audioDuration);
        if (value.location == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.location);
        }
        final int _tmp;
        _tmp = value.liked ? 1 : 0;
        stmt.bindLong(21, _tmp);
        stmt.bindLong(22, value.likeCount);
        stmt.bindLong(23, value.commentCount);
        stmt.bindLong(24, value.scanCount);
        stmt.bindLong(25, value.updateTime);
        stmt.bindLong(26, value.logTime);
        if (value.activeId == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.activeId);
        }
      }

      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_following_actives` SET `activeId` = ?,`uid` = ?,`userId` = ?,`nickname` = ?,`gender` = ?,`avatar` = ?,`bodyHeight` = ?,`birthday` = ?,`type` = ?,`text` = ?,`urls` = ?,`thumbUrls` = ?,`imgUrls` = ?,`imgThumbUrls` = ?,`videoUrl` = ?,`videoThumbUrl` = ?,`videoDuration` = ?,`audioUrl` = ?,`audioDuration` = ?,`location` = ?,`liked` = ?,`likeCount` = ?,`commentCount` = ?,`scanCount` = ?,`updateTime` = ?,`logTime` = ? WHERE `activeId` = ?";
      }
    };
    // t_active_list's update has 21 placeholders: 20 SET values followed by the WHERE activeId at
    // position 21.
    this.__updateAdapterOfActiveItemEntity = new EntityDeletionOrUpdateAdapter<ActiveItemEntity>(__db) {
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
        if (value.text == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.text);
        }
        if (value.urls == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.urls);
        }
        if (value.thumbUrls == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.thumbUrls);
        }
        if (value.imgUrls == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.imgUrls);
        }
        if (value.imgThumbUrls == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.imgThumbUrls);
        }
        if (value.videoUrl == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.videoUrl);
        }
        if (value.videoThumbUrl == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.videoThumbUrl);
        }
        stmt.bindLong(12, value.videoDuration);
        if (value.audioUrl == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.audioUrl);
        }
        stmt.bindLong(14, value.audioDuration);
        if (value.location == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.location);
        }
        stmt.bindLong(16, value.likeCount);
        stmt.bindLong(17, value.commentCount);
        stmt.bindLong(18, value.scanCount);
        stmt.bindLong(19, value.updateTime);
        stmt.bindLong(20, value.logTime);
        // The WHERE activeId sits at 21 here, one past logTime, not at 27 as in the 26-column
        // tables; copying the binding from those adapters would leave placeholder 21 holding the
        // wrong value.
        if (value.activeId == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.activeId);
        }
      }

      @Override
      public String createQuery() {
        // Every column is rewritten, so an entity loaded with getMyActiveItemEntity and changed in
        // one field keeps its other 19 values only because they were read back into it first.
        return "UPDATE OR REPLACE `t_active_list` SET `activeId` = ?,`userId` = ?,`gender` = ?,`type` = ?,`text` = ?,`urls` = ?,`thumbUrls` = ?,`imgUrls` = ?,`imgThumbUrls` = ?,`videoUrl` = ?,`videoThumbUrl` = ?,`videoDuration` = ?,`audioUrl` = ?,`audioDuration` = ?,`location` = ?,`likeCount` = ?,`commentCount` = ?,`scanCount` = ?,`updateTime` = ?,`logTime` = ? WHERE `activeId` = ?";
      }
    };
    // Comment update: placeholders 1 to 7 set the seven columns and placeholder 8 selects the row
    // by commentId.
    this.__updateAdapterOfActiveCommentItemEntity = new EntityDeletionOrUpdateAdapter<ActiveCommentItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveCommentItemEntity value) {
        if (value.commentId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.commentId);
        }
        if (value.activeId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.activeId);
        }
        if (value.userId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.userId);
        }
        if (value.nickname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.nickname);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.imgUrl);
        }
        if (value.text == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.text);
        }
        stmt.bindLong(7, value.logTime);
        // commentId is bound a second time, at position 8, for the WHERE clause.
        if (value.commentId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.commentId);
        }
      }

      @Override
      public String createQuery() {
        // A comment can be moved to another activity by changing activeId on the entity before
        // updating; the row is still found by its commentId.
        return "UPDATE OR REPLACE `t_active_comments` SET `commentId` = ?,`activeId` = ?,`userId` = ?,`nickname` = ?,`imgUrl` = ?,`text` = ?,`logTime` = ? WHERE `commentId` = ?";
      }
    };
    // Same 27-placeholder update for t_ta_active, matched by activeId.
    this.__updateAdapterOfTaActiveItemEntity = new EntityDeletionOrUpdateAdapter<TaActiveItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, TaActiveItemEntity value) {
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
        if (value.nickname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.nickname);
        }
        if (value.gender == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.gender);
        }
        if (value.avatar == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.avatar);
        }
        stmt.bindLong(7, value.bodyHeight);
        stmt.bindLong(8, value.birthday);
        if (value.type == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.type);
        }
        if (value.text == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.text);
        }
        if (value.urls == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.urls);
        }
        if (value.thumbUrls == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.thumbUrls);
        }
        if (value.imgUrls == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.imgUrls);
        }
        if (value.imgThumbUrls == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.imgThumbUrls);
        }
        if (value.videoUrl == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.videoUrl);
        }
        if (value.videoThumbUrl == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.videoThumbUrl);
        }
        stmt.bindLong(17, value.videoDuration);
        if (value.audioUrl == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.audioUrl);
        }
        stmt.bindLong(19, value.audioDuration);
        if (value.location == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.location);
        }
        final int _tmp;
        _tmp = value.liked ? 1 : 0;
        stmt.bindLong(21, _tmp);
        stmt.bindLong(22, value.likeCount);
        stmt.bindLong(23, value.commentCount);
        stmt.bindLong(24, value.scanCount);
        stmt.bindLong(25, value.updateTime);
        stmt.bindLong(26, value.logTime);
        if (value.activeId == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.activeId);
        }
      }

      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_ta_active` SET `activeId` = ?,`uid` = ?,`userId` = ?,`nickname` = ?,`gender` = ?,`avatar` = ?,`bodyHeight` = ?,`birthday` = ?,`type` = ?,`text` = ?,`urls` = ?,`thumbUrls` = ?,`imgUrls` = ?,`imgThumbUrls` = ?,`videoUrl` = ?,`videoThumbUrl` = ?,`videoDuration` = ?,`audioUrl` = ?,`audioDuration` = ?,`location` = ?,`liked` = ?,`likeCount` = ?,`commentCount` = ?,`scanCount` = ?,`updateTime` = ?,`logTime` = ? WHERE `activeId` = ?";
      }
    };
  }

  /**
   * Saves one row into t_active, inserting or replacing by key. The steps run in a fixed order:
   * begin, insert, mark successful, end. If insert throws, setTransactionSuccessful is skipped and
   * endTransaction in the finally block rolls the work back before the exception reaches the
   * caller.
   */
  @Override
  public void save(final UserActiveItemEntity entity) {
    // Room's check that this blocking call is not made while a suspending transaction is open; it
    // runs before this method opens its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserActiveItemEntity.insert(entity);
      // Reached only when insert returned normally; without this mark endTransaction would discard
      // the insert even though no error occurred.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both the normal and the exception path, so the transaction is never left open on
      // the connection.
      __db.endTransaction();
    }
  }

  /**
   * All given entities are written in one transaction, so the batch is all or nothing: if the
   * third of five rows fails, the first two are rolled back too. Entities sharing an activeId are
   * written in array order, so under INSERT OR REPLACE the last one wins. An empty array opens and
   * commits a transaction that writes nothing.
   */
  @Override
  public void save(final UserActiveItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserActiveItemEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single upsert into t_following_actives in its own transaction; a failure leaves the table as
   * it was before the call.
   */
  @Override
  public void save(final FollowingActiveItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFollowingActiveItemEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch upsert into t_following_actives; one failing row rolls back the whole call, and a later
   * duplicate activeId in the array replaces an earlier one.
   */
  @Override
  public void save(final FollowingActiveItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFollowingActiveItemEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch upsert into t_active_list; each entity's activeId decides which stored row, if any, it
   * replaces, and the whole array commits together.
   */
  @Override
  public void save(final ActiveItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActiveItemEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Upserts one comment, keyed by commentId; the comment's activeId only decides which activity's
   * comment list it appears in.
   */
  @Override
  public void save(final ActiveCommentItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActiveCommentItemEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Upserts many comments in a single transaction, so a page of comments is either stored
   * completely or not at all.
   */
  @Override
  public void save(final ActiveCommentItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActiveCommentItemEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Upserts one row into t_ta_active in its own transaction.
   */
  @Override
  public void save(final TaActiveItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaActiveItemEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch upsert into t_ta_active, all or nothing, last duplicate in the array winning.
   */
  @Override
  public void save(final TaActiveItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaActiveItemEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the t_active row whose activeId matches the entity. handle returns how many rows went
   * away, but that count is dropped, so deleting a row that does not exist is silent rather than
   * an error.
   */
  @Override
  public void delete(final UserActiveItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserActiveItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every matching t_active row in one transaction; entities whose activeId matches
   * nothing, or is null, are passed over without error.
   */
  @Override
  public void delete(final UserActiveItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserActiveItemEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes t_following_actives rows by activeId, all within one transaction; an exception on any
   * row undoes the earlier deletes of the same call.
   */
  @Override
  public void delete(final FollowingActiveItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFollowingActiveItemEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes one t_active_list row by activeId; the number of rows removed is not reported to the
   * caller.
   */
  @Override
  public void delete(final ActiveItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfActiveItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes several t_active_list rows atomically, each chosen by its own activeId.
   */
  @Override
  public void delete(final ActiveItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfActiveItemEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes one comment by commentId; other comments of the same activity stay.
   */
  @Override
  public void delete(final ActiveCommentItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfActiveCommentItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes several comments in one transaction, each found by its own commentId.
   */
  @Override
  public void delete(final ActiveCommentItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfActiveCommentItemEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes one t_ta_active row by activeId, silently doing nothing when the id is not stored.
   */
  @Override
  public void delete(final TaActiveItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTaActiveItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes several t_ta_active rows atomically.
   */
  @Override
  public void delete(final TaActiveItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTaActiveItemEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored t_active row with the same activeId. When no such row exists, handle
   * changes nothing and its zero count is dropped, so code that needs the row to exist afterwards
   * has to use save, whose INSERT OR REPLACE creates it.
   */
  @Override
  public void update(final UserActiveItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserActiveItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * In-place rewrite of a t_following_actives row; no row is created when the activeId is absent.
   */
  @Override
  public void update(final FollowingActiveItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFollowingActiveItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites all 20 columns of a t_active_list row found by activeId.
   */
  @Override
  public void update(final ActiveItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfActiveItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites all seven columns of a comment found by commentId.
   */
  @Override
  public void update(final ActiveCommentItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfActiveCommentItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites a t_ta_active row found by activeId; a missing row leaves the table unchanged and
   * raises nothing.
   */
  @Override
  public void update(final TaActiveItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTaActiveItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking lookup of one t_active row by activeId. It binds the id, runs the query on the
   * calling thread, copies the first row's columns into a new entity and returns it, or returns
   * null when no row has that id. The cursor and the pooled statement are both released before the
   * method returns, on success or failure.
   */
  @Override
  public UserActiveItemEntity getUserActiveItemEntity(final String activeId) {
    final String _sql = "select * from t_active where activeId = ?";
    // acquire takes a query holder from Room's pool, sized for one argument; it has to be given
    // back with release, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null activeId is bound as SQL NULL, and activeId = NULL is never true, so a null id yields
    // a null result rather than an exception.
    if (activeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeId);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as SQLite returns it, without first copying it into memory, and
    // the null last argument means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found once by name before any row is read. getColumnIndexOrThrow
      // throws when a column is absent, so a table that no longer has, say, scanCount fails loudly
      // here instead of filling fields with the wrong values.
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
      final UserActiveItemEntity _result;
      // Only the first row is used; if more than one row carried this activeId, the others would
      // be ignored.
      if(_cursor.moveToFirst()) {
        _result = new UserActiveItemEntity();
        _result.activeId = _cursor.getString(_cursorIndexOfActiveId);
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.gender = _cursor.getString(_cursorIndexOfGender);
        _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
        // bodyHeight is read as an int while birthday, like updateTime and logTime, is read as a
        // long, matching the fields they fill.
        _result.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
        _result.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        _result.type = _cursor.getString(_cursorIndexOfType);
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.urls = _cursor.getString(_cursorIndexOfUrls);
        _result.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
        _result.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
        _result.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
        _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _result.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _result.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _result.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        _result.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
        _result.location = _cursor.getString(_cursorIndexOfLocation);
        // Reverses the 1/0 encoding used when writing: a stored 1 reads as true, 0 as false.
        _result.liked = _cursor.getInt(_cursorIndexOfLiked) != 0;
        _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _result.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _result.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
        _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
      } else {
        // No matching row gives null, which callers must check before touching the entity's
        // fields.
        _result = null;
      }
      return _result;
    } finally {
      // Both releases run even when mapping throws. The statement goes back to the pool here, so
      // nothing may use it after this method ends.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable form of the lookup above. The id is bound once, now; the query itself runs later on
   * Room's background executor each time the LiveData needs a value, and the LiveData holds null
   * while no row has this activeId.
   */
  @Override
  public LiveData<UserActiveItemEntity> loadUserActiveItemEntity(final String activeId) {
    final String _sql = "select * from t_active where activeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (activeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeId);
    }
    // The table list names t_active, so any write to that table, even to an unrelated row, makes
    // Room call the callable again and post the new result. The false argument means the query
    // does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_active"}, false, new Callable<UserActiveItemEntity>() {
      @Override
      public UserActiveItemEntity call() throws Exception {
        // call reruns the same bound statement on every refresh, so the id chosen when the
        // LiveData was made never changes; watching a different id needs a new LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final UserActiveItemEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new UserActiveItemEntity();
            _result.activeId = _cursor.getString(_cursorIndexOfActiveId);
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.nickname = _cursor.getString(_cursorIndexOfNickname);
            _result.gender = _cursor.getString(_cursorIndexOfGender);
            _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _result.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
            _result.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            _result.type = _cursor.getString(_cursorIndexOfType);
            _result.text = _cursor.getString(_cursorIndexOfText);
            _result.urls = _cursor.getString(_cursorIndexOfUrls);
            _result.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
            _result.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
            _result.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
            _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            _result.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
            _result.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
            _result.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            _result.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
            _result.location = _cursor.getString(_cursorIndexOfLocation);
            _result.liked = _cursor.getInt(_cursorIndexOfLiked) != 0;
            _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            _result.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            _result.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
            _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Unlike the blocking read, only the cursor is closed here: the statement has to stay
          // alive because the next refresh runs it again.
          _cursor.close();
        }
      }

      // The statement goes back to the pool only when this callable is garbage collected, after
      // the LiveData is no longer referenced, so the moment of release depends on the collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the newest t_active row whose uid and userId both match, or null when none does; it
   * refreshes on any write to t_active.
   */
  @Override
  public LiveData<UserActiveItemEntity> loadUserLastActiveItemEntity(final String uid,
      final String userId) {
    // LIMIT 0, 1 means skip 0 rows and take 1. With matching rows logged at 50, 90 and 70, the
    // descending sort gives 90, 70, 50 and only the row at 90 comes back.
    final String _sql = "select * from t_active where uid = ? and userId = ? order by logTime desc limit 0, 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The second placeholder takes userId; binding must follow the order of the question marks in
    // the SQL, uid first and userId second.
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_active"}, false, new Callable<UserActiveItemEntity>() {
      @Override
      public UserActiveItemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final UserActiveItemEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new UserActiveItemEntity();
            _result.activeId = _cursor.getString(_cursorIndexOfActiveId);
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.nickname = _cursor.getString(_cursorIndexOfNickname);
            _result.gender = _cursor.getString(_cursorIndexOfGender);
            _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _result.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
            _result.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            _result.type = _cursor.getString(_cursorIndexOfType);
            _result.text = _cursor.getString(_cursorIndexOfText);
            _result.urls = _cursor.getString(_cursorIndexOfUrls);
            _result.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
            _result.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
            _result.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
            _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            _result.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
            _result.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
            _result.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            _result.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
            _result.location = _cursor.getString(_cursorIndexOfLocation);
            _result.liked = _cursor.getInt(_cursorIndexOfLiked) != 0;
            _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            _result.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            _result.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
            _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits all t_active rows for one uid, newest logTime first. With no rows the LiveData gets an
   * empty list rather than null.
   */
  @Override
  public LiveData<List<UserActiveItemEntity>> loadUserActiveItemEntities(final String uid) {
    // There is no LIMIT, so every matching row is read and mapped into memory on every refresh.
    final String _sql = "select * from t_active where uid = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_active"}, false, new Callable<List<UserActiveItemEntity>>() {
      @Override
      public List<UserActiveItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // Sized by the cursor's row count so the list does not have to grow while it is filled.
          final List<UserActiveItemEntity> _result = new ArrayList<UserActiveItemEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row in the sorted
          // order, and the list keeps that order: index 0 is the newest.
          while(_cursor.moveToNext()) {
            final UserActiveItemEntity _item;
            _item = new UserActiveItemEntity();
            _item.activeId = _cursor.getString(_cursorIndexOfActiveId);
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.gender = _cursor.getString(_cursorIndexOfGender);
            _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
            _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            _item.type = _cursor.getString(_cursorIndexOfType);
            _item.text = _cursor.getString(_cursorIndexOfText);
            _item.urls = _cursor.getString(_cursorIndexOfUrls);
            _item.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
            _item.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
            _item.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
            _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            _item.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
            _item.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
            _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            _item.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
            _item.location = _cursor.getString(_cursorIndexOfLocation);
            // Same != 0 decoding of liked, done through a local before being stored on the item.
            final boolean _tmpLiked;
            _tmpLiked = _cursor.getInt(_cursorIndexOfLiked) != 0;
            _item.liked = _tmpLiked;
            _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            _item.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            _item.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
            _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking form of the list query above: same SQL and newest-first order, returned directly, and
   * an empty list when the uid has no rows.
   */
  @Override
  public List<UserActiveItemEntity> getUserActiveItemEntities(final String uid) {
    final String _sql = "select * from t_active where uid = ? order by logTime desc";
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
      // Rows are added in cursor order; with logTimes 300, 200 and 100 the list holds them at
      // indexes 0, 1 and 2.
      final List<UserActiveItemEntity> _result = new ArrayList<UserActiveItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserActiveItemEntity _item;
        _item = new UserActiveItemEntity();
        _item.activeId = _cursor.getString(_cursorIndexOfActiveId);
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.gender = _cursor.getString(_cursorIndexOfGender);
        _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
        _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.urls = _cursor.getString(_cursorIndexOfUrls);
        _item.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
        _item.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
        _item.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
        _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _item.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _item.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        _item.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        final boolean _tmpLiked;
        _tmpLiked = _cursor.getInt(_cursorIndexOfLiked) != 0;
        _item.liked = _tmpLiked;
        _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _item.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released at once because this query runs a single time; the LiveData
      // forms keep theirs for later refreshes.
      _statement.release();
    }
  }

  /**
   * Blocking lookup of one t_following_actives row by activeId; null when the id is absent or is
   * itself null.
   */
  @Override
  public FollowingActiveItemEntity getFollowingActiveItemEntity(final String activeId) {
    final String _sql = "select * from t_following_actives where activeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (activeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final FollowingActiveItemEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new FollowingActiveItemEntity();
        _result.activeId = _cursor.getString(_cursorIndexOfActiveId);
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.gender = _cursor.getString(_cursorIndexOfGender);
        _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _result.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
        _result.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        _result.type = _cursor.getString(_cursorIndexOfType);
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.urls = _cursor.getString(_cursorIndexOfUrls);
        _result.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
        _result.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
        _result.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
        _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _result.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _result.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _result.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        _result.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
        _result.location = _cursor.getString(_cursorIndexOfLocation);
        // liked is decoded with != 0, the reverse of the 1/0 written by the insert and update
        // adapters.
        _result.liked = _cursor.getInt(_cursorIndexOfLiked) != 0;
        _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _result.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _result.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
        _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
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
   * Observable lookup in t_following_actives; it refreshes on writes to that table only, never on
   * writes to t_active.
   */
  @Override
  public LiveData<FollowingActiveItemEntity> loadFollowingActiveItemEntity(final String activeId) {
    final String _sql = "select * from t_following_actives where activeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (activeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeId);
    }
    // Only t_following_actives is watched, so saving to t_active with the same activeId does not
    // re-run this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_following_actives"}, false, new Callable<FollowingActiveItemEntity>() {
      @Override
      public FollowingActiveItemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final FollowingActiveItemEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new FollowingActiveItemEntity();
            _result.activeId = _cursor.getString(_cursorIndexOfActiveId);
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.nickname = _cursor.getString(_cursorIndexOfNickname);
            _result.gender = _cursor.getString(_cursorIndexOfGender);
            _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _result.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
            _result.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            _result.type = _cursor.getString(_cursorIndexOfType);
            _result.text = _cursor.getString(_cursorIndexOfText);
            _result.urls = _cursor.getString(_cursorIndexOfUrls);
            _result.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
            _result.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
            _result.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
            _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            _result.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
            _result.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
            _result.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            _result.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
            _result.location = _cursor.getString(_cursorIndexOfLocation);
            _result.liked = _cursor.getInt(_cursorIndexOfLiked) != 0;
            _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            _result.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            _result.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
            _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the t_following_actives rows for one uid, newest logTime first, and queries again
   * whenever that table changes.
   */
  @Override
  public LiveData<List<FollowingActiveItemEntity>> loadFollowingActiveItemEntityList(
      final String uid) {
    final String _sql = "select * from t_following_actives where uid = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_following_actives"}, false, new Callable<List<FollowingActiveItemEntity>>() {
      @Override
      public List<FollowingActiveItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // Empty list, not null, when the uid has no rows in t_following_actives.
          final List<FollowingActiveItemEntity> _result = new ArrayList<FollowingActiveItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FollowingActiveItemEntity _item;
            _item = new FollowingActiveItemEntity();
            _item.activeId = _cursor.getString(_cursorIndexOfActiveId);
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.gender = _cursor.getString(_cursorIndexOfGender);
            _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
            _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            _item.type = _cursor.getString(_cursorIndexOfType);
            _item.text = _cursor.getString(_cursorIndexOfText);
            _item.urls = _cursor.getString(_cursorIndexOfUrls);
            _item.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
            _item.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
            _item.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
            _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            _item.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
            _item.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
            _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            _item.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
            _item.location = _cursor.getString(_cursorIndexOfLocation);
            final boolean _tmpLiked;
            _tmpLiked = _cursor.getInt(_cursorIndexOfLiked) != 0;
            _item.liked = _tmpLiked;
            _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            _item.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            _item.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
            _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking list of t_following_actives rows for a uid, in the same newest-first order as the
   * LiveData form.
   */
  @Override
  public List<FollowingActiveItemEntity> getFollowingActiveItemEntityList(final String uid) {
    final String _sql = "select * from t_following_actives where uid = ? order by logTime desc";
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
      final List<FollowingActiveItemEntity> _result = new ArrayList<FollowingActiveItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FollowingActiveItemEntity _item;
        _item = new FollowingActiveItemEntity();
        _item.activeId = _cursor.getString(_cursorIndexOfActiveId);
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.gender = _cursor.getString(_cursorIndexOfGender);
        _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
        _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.urls = _cursor.getString(_cursorIndexOfUrls);
        _item.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
        _item.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
        _item.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
        _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _item.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _item.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        _item.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        final boolean _tmpLiked;
        _tmpLiked = _cursor.getInt(_cursorIndexOfLiked) != 0;
        _item.liked = _tmpLiked;
        _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _item.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the single t_active_list row for userId with the largest updateTime, or null. It picks
   * by updateTime while the list queries on this table sort by logTime, so the row returned here
   * is not necessarily the first one in loadMyActiveItemEntities.
   */
  @Override
  public ActiveItemEntity getLastMyActiveItemEntity(final String userId) {
    // Rows with updateTime 10, 40 and 20 sort to 40, 20, 10, and LIMIT 0, 1 keeps the row at 40.
    // When two rows share the largest updateTime, SQLite does not fix which one comes first.
    final String _sql = "select * from t_active_list where userId = ? order by updateTime desc limit 0, 1";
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
      final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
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
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCount");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final ActiveItemEntity _result;
      // moveToFirst returns false on an empty result, which leads to the null return.
      if(_cursor.moveToFirst()) {
        _result = new ActiveItemEntity();
        _result.activeId = _cursor.getString(_cursorIndexOfActiveId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.gender = _cursor.getString(_cursorIndexOfGender);
        _result.type = _cursor.getString(_cursorIndexOfType);
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.urls = _cursor.getString(_cursorIndexOfUrls);
        _result.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
        _result.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
        _result.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
        _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _result.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _result.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _result.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        _result.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
        _result.location = _cursor.getString(_cursorIndexOfLocation);
        _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _result.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _result.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
        _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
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
   * Blocking lookup of one t_active_list row by activeId, whichever userId owns it.
   */
  @Override
  public ActiveItemEntity getMyActiveItemEntity(final String activeId) {
    final String _sql = "select * from t_active_list where activeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (activeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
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
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCount");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final ActiveItemEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ActiveItemEntity();
        _result.activeId = _cursor.getString(_cursorIndexOfActiveId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.gender = _cursor.getString(_cursorIndexOfGender);
        _result.type = _cursor.getString(_cursorIndexOfType);
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.urls = _cursor.getString(_cursorIndexOfUrls);
        _result.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
        _result.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
        _result.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
        _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _result.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _result.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _result.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        _result.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
        _result.location = _cursor.getString(_cursorIndexOfLocation);
        _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _result.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _result.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
        _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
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
   * Emits every t_active_list row for userId, newest logTime first, re-querying on any write to
   * t_active_list.
   */
  @Override
  public LiveData<List<ActiveItemEntity>> loadMyActiveItemEntities(final String userId) {
    final String _sql = "select * from t_active_list where userId = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Watches t_active_list only; writes to comments or to the other activity tables do not
    // refresh this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_active_list"}, false, new Callable<List<ActiveItemEntity>>() {
      @Override
      public List<ActiveItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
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
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCount");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final List<ActiveItemEntity> _result = new ArrayList<ActiveItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ActiveItemEntity _item;
            _item = new ActiveItemEntity();
            _item.activeId = _cursor.getString(_cursorIndexOfActiveId);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.gender = _cursor.getString(_cursorIndexOfGender);
            _item.type = _cursor.getString(_cursorIndexOfType);
            _item.text = _cursor.getString(_cursorIndexOfText);
            _item.urls = _cursor.getString(_cursorIndexOfUrls);
            _item.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
            _item.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
            _item.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
            _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            _item.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
            _item.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
            _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            _item.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
            _item.location = _cursor.getString(_cursorIndexOfLocation);
            _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            _item.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            _item.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
            _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking list of t_active_list rows for a userId. The SQL has no ORDER BY, so the list comes
   * in whatever order SQLite produces and callers must not rely on it; the LiveData form above
   * sorts by logTime.
   */
  @Override
  public List<ActiveItemEntity> getMyActiveItemEntities(final String userId) {
    final String _sql = "select * from t_active_list where userId = ?";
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
      final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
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
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCount");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      // Empty list, not null, when the user has no rows.
      final List<ActiveItemEntity> _result = new ArrayList<ActiveItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ActiveItemEntity _item;
        _item = new ActiveItemEntity();
        _item.activeId = _cursor.getString(_cursorIndexOfActiveId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.gender = _cursor.getString(_cursorIndexOfGender);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.urls = _cursor.getString(_cursorIndexOfUrls);
        _item.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
        _item.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
        _item.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
        _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _item.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _item.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        _item.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _item.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits the comments of one activity, newest logTime first, and emits again whenever any comment
   * row changes.
   */
  @Override
  public LiveData<List<ActiveCommentItemEntity>> loadActiveCommentItemEntityList(
      final String activeId) {
    // Comments are selected through their own activeId column, so a comment is listed only if it
    // was saved with this activity's id in that field.
    final String _sql = "select * from t_active_comments where activeId = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (activeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeId);
    }
    // Watches all of t_active_comments, so saving a comment for a different activity also re-runs
    // this query and posts an unchanged list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_active_comments"}, false, new Callable<List<ActiveCommentItemEntity>>() {
      @Override
      public List<ActiveCommentItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
          final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // Empty list when the activity has no comments, or when activeId is null.
          final List<ActiveCommentItemEntity> _result = new ArrayList<ActiveCommentItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ActiveCommentItemEntity _item;
            _item = new ActiveCommentItemEntity();
            _item.commentId = _cursor.getString(_cursorIndexOfCommentId);
            _item.activeId = _cursor.getString(_cursorIndexOfActiveId);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _item.text = _cursor.getString(_cursorIndexOfText);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking form of the comment list: same filter by activeId and the same newest-first order.
   */
  @Override
  public List<ActiveCommentItemEntity> getActiveCommentItemEntityList(final String activeId) {
    final String _sql = "select * from t_active_comments where activeId = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (activeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final List<ActiveCommentItemEntity> _result = new ArrayList<ActiveCommentItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ActiveCommentItemEntity _item;
        _item = new ActiveCommentItemEntity();
        _item.commentId = _cursor.getString(_cursorIndexOfCommentId);
        _item.activeId = _cursor.getString(_cursorIndexOfActiveId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking lookup of one comment by its commentId; null when absent.
   */
  @Override
  public ActiveCommentItemEntity getActiveCommentItemEntity(final String commentId) {
    final String _sql = "select * from t_active_comments where commentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (commentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, commentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final ActiveCommentItemEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ActiveCommentItemEntity();
        _result.commentId = _cursor.getString(_cursorIndexOfCommentId);
        _result.activeId = _cursor.getString(_cursorIndexOfActiveId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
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
   * Blocking lookup of one t_ta_active row by activeId; null when absent.
   */
  @Override
  public TaActiveItemEntity getTaActiveItemEntity(final String activeId) {
    final String _sql = "select * from t_ta_active where activeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (activeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final TaActiveItemEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new TaActiveItemEntity();
        _result.activeId = _cursor.getString(_cursorIndexOfActiveId);
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.gender = _cursor.getString(_cursorIndexOfGender);
        _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _result.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
        _result.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        _result.type = _cursor.getString(_cursorIndexOfType);
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.urls = _cursor.getString(_cursorIndexOfUrls);
        _result.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
        _result.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
        _result.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
        _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _result.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _result.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _result.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        _result.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
        _result.location = _cursor.getString(_cursorIndexOfLocation);
        _result.liked = _cursor.getInt(_cursorIndexOfLiked) != 0;
        _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _result.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _result.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
        _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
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
   * Observable lookup in t_ta_active; the activeId bound here stays fixed for the life of the
   * LiveData.
   */
  @Override
  public LiveData<TaActiveItemEntity> loadTaActiveItemEntity(final String activeId) {
    final String _sql = "select * from t_ta_active where activeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (activeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_ta_active"}, false, new Callable<TaActiveItemEntity>() {
      @Override
      public TaActiveItemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final TaActiveItemEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new TaActiveItemEntity();
            _result.activeId = _cursor.getString(_cursorIndexOfActiveId);
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.nickname = _cursor.getString(_cursorIndexOfNickname);
            _result.gender = _cursor.getString(_cursorIndexOfGender);
            _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _result.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
            _result.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            _result.type = _cursor.getString(_cursorIndexOfType);
            _result.text = _cursor.getString(_cursorIndexOfText);
            _result.urls = _cursor.getString(_cursorIndexOfUrls);
            _result.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
            _result.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
            _result.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
            _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            _result.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
            _result.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
            _result.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            _result.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
            _result.location = _cursor.getString(_cursorIndexOfLocation);
            _result.liked = _cursor.getInt(_cursorIndexOfLiked) != 0;
            _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            _result.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            _result.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
            _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits t_ta_active rows matching both uid and userId, newest logTime first. A null in either
   * argument makes its comparison never true, so the list is empty.
   */
  @Override
  public LiveData<List<TaActiveItemEntity>> loadTaActiveItemEntityList(final String uid,
      final String userId) {
    final String _sql = "select * from t_ta_active where uid = ? and userId = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // userId is bound second, matching the second question mark in the SQL.
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_ta_active"}, false, new Callable<List<TaActiveItemEntity>>() {
      @Override
      public List<TaActiveItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final List<TaActiveItemEntity> _result = new ArrayList<TaActiveItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaActiveItemEntity _item;
            _item = new TaActiveItemEntity();
            _item.activeId = _cursor.getString(_cursorIndexOfActiveId);
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.gender = _cursor.getString(_cursorIndexOfGender);
            _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
            _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            _item.type = _cursor.getString(_cursorIndexOfType);
            _item.text = _cursor.getString(_cursorIndexOfText);
            _item.urls = _cursor.getString(_cursorIndexOfUrls);
            _item.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
            _item.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
            _item.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
            _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            _item.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
            _item.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
            _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            _item.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
            _item.location = _cursor.getString(_cursorIndexOfLocation);
            final boolean _tmpLiked;
            _tmpLiked = _cursor.getInt(_cursorIndexOfLiked) != 0;
            _item.liked = _tmpLiked;
            _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            _item.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            _item.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
            _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking form of the query above: the same two-argument filter and ordering, returned as a
   * list that is empty when nothing matches.
   */
  @Override
  public List<TaActiveItemEntity> getTaActiveItemEntityList(final String uid,
      final String userId) {
    final String _sql = "select * from t_ta_active where uid = ? and userId = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final List<TaActiveItemEntity> _result = new ArrayList<TaActiveItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaActiveItemEntity _item;
        _item = new TaActiveItemEntity();
        _item.activeId = _cursor.getString(_cursorIndexOfActiveId);
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.gender = _cursor.getString(_cursorIndexOfGender);
        _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
        _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.urls = _cursor.getString(_cursorIndexOfUrls);
        _item.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
        _item.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
        _item.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
        _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _item.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _item.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        _item.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        final boolean _tmpLiked;
        _tmpLiked = _cursor.getInt(_cursorIndexOfLiked) != 0;
        _item.liked = _tmpLiked;
        _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _item.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Statement released after its single run, as in every blocking read here.
      _statement.release();
    }
  }
}
