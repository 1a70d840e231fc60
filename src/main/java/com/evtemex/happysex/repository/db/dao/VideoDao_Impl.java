/*
 * Stores five kinds of video record in SQLite through Room, one table each: picker items, the
 * user's own videos, recommended videos (kept in t_user_videos), per-video detail rows and a
 * per-user auth record with two video slots. The constructor builds one insert, one delete and one
 * update adapter per entity type. Each write method wraps its adapter call in a transaction that
 * commits only if the adapter returns normally. Reads come in two forms. Blocking methods query
 * once and release the pooled statement at once. LiveData methods keep their bound statement and
 * rerun it whenever Room reports a write to the watched table. Boolean fields are written as 1/0
 * and any nonzero integer is read back as true.
 */
package com.evtemex.happysex.repository.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtemex.happysex.repository.db.entity.MyVideoItemEntity;
import com.evtemex.happysex.repository.db.entity.PickerVideoItemEntity;
import com.evtemex.happysex.repository.db.entity.RecommendVideoItemEntity;
import com.evtemex.happysex.repository.db.entity.UserVideoDetailEntity;
import com.evtemex.happysex.repository.db.entity.VideoAuthDetailEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method shares the database and fifteen adapter fields, all final and assigned once in the
 * constructor. That gives five entity types times three operations. Any new entity type needs its
 * own insert, delete and update adapter wired the same way.
 */
public final class VideoDao_Impl implements VideoDao {
  /**
   * The database every adapter and query runs against. Its invalidation tracker drives the
   * LiveData methods, so writes must go through this same database instance for observers to
   * refresh.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter for picker items. Its SQL lists eleven columns and its bind routine fills
   * placeholders 1 to 11 in that same order.
   */
  private final EntityInsertionAdapter<PickerVideoItemEntity> __insertionAdapterOfPickerVideoItemEntity;

  /**
   * Insert adapter for the user's own videos; twelve columns, with videoId read from a public
   * field rather than a getter.
   */
  private final EntityInsertionAdapter<MyVideoItemEntity> __insertionAdapterOfMyVideoItemEntity;

  /**
   * Insert adapter for recommended videos. Despite the type name, it writes to t_user_videos.
   */
  private final EntityInsertionAdapter<RecommendVideoItemEntity> __insertionAdapterOfRecommendVideoItemEntity;

  /**
   * Insert adapter for detail rows. These carry the recommended-video columns plus the followed
   * and liked flags.
   */
  private final EntityInsertionAdapter<UserVideoDetailEntity> __insertionAdapterOfUserVideoDetailEntity;

  /**
   * Insert adapter for the auth record, which is the only table here matched by uid rather than a
   * video key.
   */
  private final EntityInsertionAdapter<VideoAuthDetailEntity> __insertionAdapterOfVideoAuthDetailEntity;

  /**
   * Delete adapters bind only the key column that their WHERE clause matches. That column is id
   * for picker items, videoId for the three video tables and uid for the auth table; every other
   * field of the passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<PickerVideoItemEntity> __deletionAdapterOfPickerVideoItemEntity;

  private final EntityDeletionOrUpdateAdapter<MyVideoItemEntity> __deletionAdapterOfMyVideoItemEntity;

  private final EntityDeletionOrUpdateAdapter<RecommendVideoItemEntity> __deletionAdapterOfRecommendVideoItemEntity;

  private final EntityDeletionOrUpdateAdapter<UserVideoDetailEntity> __deletionAdapterOfUserVideoDetailEntity;

  private final EntityDeletionOrUpdateAdapter<VideoAuthDetailEntity> __deletionAdapterOfVideoAuthDetailEntity;

  /**
   * Update adapters set every column, including the key, and locate the row by the entity's own
   * key value. Because the key fills both SET and WHERE from the same getter or field, they
   * rewrite a row in place and cannot change its key.
   */
  private final EntityDeletionOrUpdateAdapter<PickerVideoItemEntity> __updateAdapterOfPickerVideoItemEntity;

  private final EntityDeletionOrUpdateAdapter<MyVideoItemEntity> __updateAdapterOfMyVideoItemEntity;

  private final EntityDeletionOrUpdateAdapter<RecommendVideoItemEntity> __updateAdapterOfRecommendVideoItemEntity;

  private final EntityDeletionOrUpdateAdapter<UserVideoDetailEntity> __updateAdapterOfUserVideoDetailEntity;

  private final EntityDeletionOrUpdateAdapter<VideoAuthDetailEntity> __updateAdapterOfVideoAuthDetailEntity;

  /**
   * Each adapter is an anonymous subclass that pairs one SQL string with one bind routine. The
   * adapters do not depend on each other, so the order in which they are built has no effect.
   */
  public VideoDao_Impl(RoomDatabase __db) {
    // Assigned first because every adapter and query below captures this field.
    this.__db = __db;
    // Picker items use a numeric id; the other tables use string keys.
    this.__insertionAdapterOfPickerVideoItemEntity = new EntityInsertionAdapter<PickerVideoItemEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE removes any existing row that collides on a key or unique constraint
        // and writes the new one. Saving the same id twice therefore leaves a single row holding
        // the second item's values. The eleven placeholders map in order to the column list.
        return "INSERT OR REPLACE INTO `t_picker_video_items` (`id`,`path`,`thumbPath`,`thumbUri`,`duration`,`isSelect`,`folderName`,`folderPath`,`name`,`uri`,`date`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity by the adapter with a statement already compiled from createQuery.
      // Every index here must match the column's place in that list, or values land in the wrong
      // columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, PickerVideoItemEntity value) {
        // SQLite parameter indices are 1-based. The id is bound exactly as the entity holds it;
        // the statement never asks the database to pick one.
        stmt.bindLong(1, value.getId());
        // Every nullable string is handled the same way: a Java null becomes SQL NULL, otherwise
        // the text is bound. bindString itself is never handed a null.
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        if (value.getThumbPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getThumbPath());
        }
        if (value.getThumbUri() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThumbUri());
        }
        // Duration is bound as an integer value at position 5, with no null check.
        stmt.bindLong(5, value.getDuration());
        final int _tmp;
        // Booleans have no SQL type of their own here: true is stored as 1 and false as 0. The
        // readers below treat any nonzero value as true, so a row holding 2 also reads as
        // selected.
        _tmp = value.isSelect() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getFolderName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFolderName());
        }
        if (value.getFolderPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFolderPath());
        }
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        if (value.getUri() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUri());
        }
        // Date is stored as a raw long. loadPickerVideoItemEntityList orders on this column with
        // the largest value first.
        stmt.bindLong(11, value.getDate());
      }
    };
    // The binding for the user's own videos mirrors the column list of t_my_videos.
    this.__insertionAdapterOfMyVideoItemEntity = new EntityInsertionAdapter<MyVideoItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders in column order. Re-saving a video with the same videoId replaces
        // the stored row, which refreshes counts, approval state and times in one write.
        return "INSERT OR REPLACE INTO `t_my_videos` (`videoId`,`uid`,`videoUrl`,`videoThumbUrl`,`filename`,`videoDuration`,`videoFileSize`,`playCount`,`likeCount`,`approvalState`,`updateTime`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyVideoItemEntity value) {
        // videoId is the column the delete and update statements match on. A null here still
        // inserts a row, but since NULL never equals anything in SQL, no later delete or update
        // through this class can reach that row.
        if (value.videoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.videoId);
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVideoUrl());
        }
        if (value.getVideoThumbUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideoThumbUrl());
        }
        if (value.getFilename() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilename());
        }
        // Duration, file size and both counters are bound without a null check at positions 6 to
        // 9.
        stmt.bindLong(6, value.getVideoDuration());
        stmt.bindLong(7, value.getVideoFileSize());
        stmt.bindLong(8, value.getPlayCount());
        stmt.bindLong(9, value.getLikeCount());
        // approvalState is kept as text, and a null state is stored as NULL.
        if (value.getApprovalState() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getApprovalState());
        }
        // updateTime and logTime are longs and are read back with getLong.
        stmt.bindLong(11, value.getUpdateTime());
        stmt.bindLong(12, value.getLogTime());
      }
    };
    // Recommended videos share the column layout used by the detail table, minus the two flags.
    this.__insertionAdapterOfRecommendVideoItemEntity = new EntityInsertionAdapter<RecommendVideoItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders for t_user_videos. On a key conflict the older row is replaced
        // entirely, including user fields such as nickname and headImg.
        return "INSERT OR REPLACE INTO `t_user_videos` (`videoId`,`uid`,`userId`,`gender`,`nickname`,`headImg`,`videoUrl`,`videoThumbUrl`,`videoDesc`,`videoDuration`,`playCount`,`likeCount`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendVideoItemEntity value) {
        // The key comes from the public videoId field. A null key is stored as NULL and cannot
        // later be matched by delete or update.
        if (value.videoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.videoId);
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        // userId is a separate column from uid. Every query on this table filters by uid and/or
        // videoId, never by userId.
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNickname());
        }
        if (value.getHeadImg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHeadImg());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoUrl());
        }
        if (value.getVideoThumbUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideoThumbUrl());
        }
        if (value.getVideoDesc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVideoDesc());
        }
        // Duration and counts take positions 10 to 12 and logTime takes 13, matching the tail of
        // the column list.
        stmt.bindLong(10, value.getVideoDuration());
        stmt.bindLong(11, value.getPlayCount());
        stmt.bindLong(12, value.getLikeCount());
        stmt.bindLong(13, value.getLogTime());
      }
    };
    // Detail rows add followed and liked to the recommended-video columns, giving fifteen values
    // in all.
    this.__insertionAdapterOfUserVideoDetailEntity = new EntityInsertionAdapter<UserVideoDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders. The flags sit at positions 7 and 14, inside the column list rather
        // than at its end, so indices differ from those in t_user_videos after headImg.
        return "INSERT OR REPLACE INTO `t_user_video_detail` (`videoId`,`uid`,`userId`,`gender`,`nickname`,`headImg`,`followed`,`videoUrl`,`videoThumbUrl`,`videoDesc`,`videoDuration`,`playCount`,`likeCount`,`liked`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserVideoDetailEntity value) {
        if (value.videoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.videoId);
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
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNickname());
        }
        if (value.getHeadImg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHeadImg());
        }
        // followed takes position 7, between headImg and videoUrl. Because indices are explicit,
        // every later string field is shifted by one compared with the recommended-video binding.
        final int _tmp;
        _tmp = value.getFollowed() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getVideoUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideoUrl());
        }
        if (value.getVideoThumbUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVideoThumbUrl());
        }
        if (value.getVideoDesc() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVideoDesc());
        }
        stmt.bindLong(11, value.getVideoDuration());
        stmt.bindLong(12, value.getPlayCount());
        stmt.bindLong(13, value.getLikeCount());
        // liked takes position 14, right before logTime at 15, and is stored as 1/0 like followed.
        final int _tmp_1;
        _tmp_1 = value.getLiked() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        stmt.bindLong(15, value.getLogTime());
      }
    };
    // The auth record holds two video slots (URL, thumbnail and duration for each) plus an
    // approval state.
    this.__insertionAdapterOfVideoAuthDetailEntity = new EntityInsertionAdapter<VideoAuthDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders. With OR REPLACE, saving a record for an existing uid replaces both
        // slots at once.
        return "INSERT OR REPLACE INTO `t_video_auth_detail` (`uid`,`videoUrl1`,`videoThumbUrl1`,`videoDur1`,`videoUrl2`,`videoThumbUrl2`,`videoDur2`,`approveState`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoAuthDetailEntity value) {
        // uid is read from a public field. As with the other string keys, a null uid is stored as
        // NULL and later deletes and updates by uid cannot match it.
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.getVideoUrl1() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoUrl1());
        }
        if (value.getVideoThumbUrl1() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVideoThumbUrl1());
        }
        // The first slot's duration is bound without a null check at position 4; the second slot's
        // goes to position 7.
        stmt.bindLong(4, value.getVideoDur1());
        if (value.getVideoUrl2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVideoUrl2());
        }
        if (value.getVideoThumbUrl2() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoThumbUrl2());
        }
        // Duration of the second video slot is bound at position 7, after its URL and thumbnail at
        // 5 and 6.
        stmt.bindLong(7, value.getVideoDur2());
        if (value.getApproveState() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getApproveState());
        }
      }
    };
    // The delete adapters that follow each bind a single parameter.
    this.__deletionAdapterOfPickerVideoItemEntity = new EntityDeletionOrUpdateAdapter<PickerVideoItemEntity>(__db) {
      @Override
      public String createQuery() {
        // The DELETE matches on id alone, so an entity carrying only a correct id removes the row
        // even if its other fields are stale.
        return "DELETE FROM `t_picker_video_items` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickerVideoItemEntity value) {
        // A picker id is always bound, since it has no null case; an id with no row deletes
        // nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfMyVideoItemEntity = new EntityDeletionOrUpdateAdapter<MyVideoItemEntity>(__db) {
      @Override
      public String createQuery() {
        // The DELETE matches on videoId only. A null videoId binds NULL, which matches no row, so
        // nothing is deleted.
        return "DELETE FROM `t_my_videos` WHERE `videoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyVideoItemEntity value) {
        // The same null handling as the insert binding keeps the key column consistent between
        // writes and deletes.
        if (value.videoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.videoId);
        }
      }
    };
    this.__deletionAdapterOfRecommendVideoItemEntity = new EntityDeletionOrUpdateAdapter<RecommendVideoItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes from t_user_videos, the table that holds RecommendVideoItemEntity rows. Rows in
        // t_user_video_detail with the same videoId are left untouched.
        return "DELETE FROM `t_user_videos` WHERE `videoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendVideoItemEntity value) {
        if (value.videoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.videoId);
        }
      }
    };
    this.__deletionAdapterOfUserVideoDetailEntity = new EntityDeletionOrUpdateAdapter<UserVideoDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Deleting a detail row does not touch t_user_videos, even when the same videoId exists
        // there; each table is cleared through its own method.
        return "DELETE FROM `t_user_video_detail` WHERE `videoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserVideoDetailEntity value) {
        if (value.videoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.videoId);
        }
      }
    };
    this.__deletionAdapterOfVideoAuthDetailEntity = new EntityDeletionOrUpdateAdapter<VideoAuthDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Auth records are deleted by uid alone, so deleting one clears both video slots.
        return "DELETE FROM `t_video_auth_detail` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoAuthDetailEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
      }
    };
    // The update adapters that follow bind every column, then the key a second time.
    this.__updateAdapterOfPickerVideoItemEntity = new EntityDeletionOrUpdateAdapter<PickerVideoItemEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE rewrites all columns of the row whose id matches. Placeholders 1 and
        // 12 both receive the entity's id. If no row has that id, nothing changes and nothing is
        // inserted; save performs the upsert instead.
        return "UPDATE OR REPLACE `t_picker_video_items` SET `id` = ?,`path` = ?,`thumbPath` = ?,`thumbUri` = ?,`duration` = ?,`isSelect` = ?,`folderName` = ?,`folderPath` = ?,`name` = ?,`uri` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickerVideoItemEntity value) {
        // Position 1 sets the id column to the value the WHERE clause matches on, so it leaves the
        // id unchanged.
        stmt.bindLong(1, value.getId());
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        if (value.getThumbPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getThumbPath());
        }
        if (value.getThumbUri() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThumbUri());
        }
        stmt.bindLong(5, value.getDuration());
        final int _tmp;
        _tmp = value.isSelect() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getFolderName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFolderName());
        }
        if (value.getFolderPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFolderPath());
        }
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        if (value.getUri() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUri());
        }
        stmt.bindLong(11, value.getDate());
        // Placeholder 12 fills the WHERE clause. It comes from the same getter as position 1, so
        // this adapter cannot move a row to a new id.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__updateAdapterOfMyVideoItemEntity = new EntityDeletionOrUpdateAdapter<MyVideoItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders: twelve SET values plus videoId for WHERE. OR REPLACE makes SQLite
        // remove any other row the new values would collide with, rather than failing the update.
        return "UPDATE OR REPLACE `t_my_videos` SET `videoId` = ?,`uid` = ?,`videoUrl` = ?,`videoThumbUrl` = ?,`filename` = ?,`videoDuration` = ?,`videoFileSize` = ?,`playCount` = ?,`likeCount` = ?,`approvalState` = ?,`updateTime` = ?,`logTime` = ? WHERE `videoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyVideoItemEntity value) {
        if (value.videoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.videoId);
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVideoUrl());
        }
        if (value.getVideoThumbUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideoThumbUrl());
        }
        if (value.getFilename() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilename());
        }
        stmt.bindLong(6, value.getVideoDuration());
        stmt.bindLong(7, value.getVideoFileSize());
        stmt.bindLong(8, value.getPlayCount());
        stmt.bindLong(9, value.getLikeCount());
        if (value.getApprovalState() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getApprovalState());
        }
        stmt.bindLong(11, value.getUpdateTime());
        stmt.bindLong(12, value.getLogTime());
        // Position 13 repeats videoId for WHERE. A null videoId binds NULL, matches no row, and
        // the update changes nothing.
        if (value.videoId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.videoId);
        }
      }
    };
    this.__updateAdapterOfRecommendVideoItemEntity = new EntityDeletionOrUpdateAdapter<RecommendVideoItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Updates t_user_videos by videoId; fourteen placeholders, with the last repeating the
        // key.
        return "UPDATE OR REPLACE `t_user_videos` SET `videoId` = ?,`uid` = ?,`userId` = ?,`gender` = ?,`nickname` = ?,`headImg` = ?,`videoUrl` = ?,`videoThumbUrl` = ?,`videoDesc` = ?,`videoDuration` = ?,`playCount` = ?,`likeCount` = ?,`logTime` = ? WHERE `videoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendVideoItemEntity value) {
        if (value.videoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.videoId);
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
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNickname());
        }
        if (value.getHeadImg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHeadImg());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoUrl());
        }
        if (value.getVideoThumbUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideoThumbUrl());
        }
        if (value.getVideoDesc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVideoDesc());
        }
        stmt.bindLong(10, value.getVideoDuration());
        stmt.bindLong(11, value.getPlayCount());
        stmt.bindLong(12, value.getLikeCount());
        stmt.bindLong(13, value.getLogTime());
        // Position 14 repeats videoId for the WHERE clause. It must use the same source as
        // position 1 for the update to locate the row being rewritten.
        if (value.videoId == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.videoId);
        }
      }
    };
    this.__updateAdapterOfUserVideoDetailEntity = new EntityDeletionOrUpdateAdapter<UserVideoDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders: fifteen SET values plus the videoId for WHERE. The flags keep
        // their positions 7 and 14 from the insert layout.
        return "UPDATE OR REPLACE `t_user_video_detail` SET `videoId` = ?,`uid` = ?,`userId` = ?,`gender` = ?,`nickname` = ?,`headImg` = ?,`followed` = ?,`videoUrl` = ?,`videoThumbUrl` = ?,`videoDesc` = ?,`videoDuration` = ?,`playCount` = ?,`likeCount` = ?,`liked` = ?,`logTime` = ? WHERE `videoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserVideoDetailEntity value) {
        if (value.videoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.videoId);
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
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNickname());
        }
        if (value.getHeadImg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHeadImg());
        }
        final int _tmp;
        _tmp = value.getFollowed() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getVideoUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideoUrl());
        }
        if (value.getVideoThumbUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVideoThumbUrl());
        }
        if (value.getVideoDesc() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVideoDesc());
        }
        stmt.bindLong(11, value.getVideoDuration());
        stmt.bindLong(12, value.getPlayCount());
        stmt.bindLong(13, value.getLikeCount());
        final int _tmp_1;
        _tmp_1 = value.getLiked() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        stmt.bindLong(15, value.getLogTime());
        // Position 16 binds videoId again for WHERE. A null key leaves every row unchanged.
        if (value.videoId == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.videoId);
        }
      }
    };
    this.__updateAdapterOfVideoAuthDetailEntity = new EntityDeletionOrUpdateAdapter<VideoAuthDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Rewrites both video slots and the approval state of the record whose uid matches.
        // Placeholder 9 repeats uid for the WHERE clause.
        return "UPDATE OR REPLACE `t_video_auth_detail` SET `uid` = ?,`videoUrl1` = ?,`videoThumbUrl1` = ?,`videoDur1` = ?,`videoUrl2` = ?,`videoThumbUrl2` = ?,`videoDur2` = ?,`approveState` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoAuthDetailEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.getVideoUrl1() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoUrl1());
        }
        if (value.getVideoThumbUrl1() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVideoThumbUrl1());
        }
        stmt.bindLong(4, value.getVideoDur1());
        if (value.getVideoUrl2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVideoUrl2());
        }
        if (value.getVideoThumbUrl2() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoThumbUrl2());
        }
        stmt.bindLong(7, value.getVideoDur2());
        if (value.getApproveState() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getApproveState());
        }
        // The WHERE value comes from the same uid field as SET position 1, so the uid itself never
        // changes through this update.
        if (value.uid == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.uid);
        }
      }
    };
  }

  /**
   * Inserts or replaces one picker item in its own transaction. assertNotSuspendingTransaction
   * makes Room throw if a suspending transaction is open, since this blocking call would not join
   * it. If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the work
   * back.
   */
  @Override
  public void save(final PickerVideoItemEntity entity) {
    // Checked before beginTransaction, so a misuse fails before any write starts.
    __db.assertNotSuspendingTransaction();
    // Begins a transaction on the shared database. The matching endTransaction is in finally, so
    // it is always closed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPickerVideoItemEntity.insert(entity);
      // Marks the transaction for commit. It is reached only when insert returned normally.
      __db.setTransactionSuccessful();
    } finally {
      // Commits if marked successful, otherwise rolls back. Running in finally keeps the
      // transaction from staying open after an exception.
      __db.endTransaction();
    }
  }

  /**
   * Writes every item in one transaction, so either all are stored or, if any insert throws, none
   * are. Items sharing an id replace one another in array order, and the last one wins. An empty
   * array commits an empty transaction.
   */
  @Override
  public void savePickerVideoItemEntity(final PickerVideoItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPickerVideoItemEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one of the user's own videos, keyed by videoId, inside its own
   * transaction.
   */
  @Override
  public void save(final MyVideoItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyVideoItemEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch save for the user's own videos. One transaction covers the whole array, so observers of
   * t_my_videos see the batch as a single change.
   */
  @Override
  public void saveMyVideoItemEntity(final MyVideoItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyVideoItemEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Saves one recommended video into t_user_videos, replacing any row it collides with.
   */
  @Override
  public void save(final RecommendVideoItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecommendVideoItemEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch save into t_user_videos, all or nothing. Duplicate videoIds within the array leave the
   * last one stored.
   */
  @Override
  public void saveRecommendVideoItemEntity(final RecommendVideoItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecommendVideoItemEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Saves one detail row; both boolean flags are written as 1/0 by the adapter.
   */
  @Override
  public void save(final UserVideoDetailEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserVideoDetailEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch save of detail rows in one transaction; a failure on any row undoes the rows written
   * before it.
   */
  @Override
  public void saveUserVideoDetailEntity(final UserVideoDetailEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserVideoDetailEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Saves the auth record. A second save for the same uid replaces the first entirely.
   */
  @Override
  public void save(final VideoAuthDetailEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoAuthDetailEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the given picker items in one transaction, matching by id only. handleMultiple returns
   * a count of affected rows that this method discards, so ids with no row are skipped silently.
   */
  @Override
  public void deletePickerVideoItemEntity(final PickerVideoItemEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the DELETE once per entity on the same compiled
      // statement.
      __deletionAdapterOfPickerVideoItemEntity.handleMultiple(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the user's own videos by videoId; entities with a null videoId remove nothing.
   */
  @Override
  public void deleteMyVideoItemEntity(final MyVideoItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMyVideoItemEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes rows from t_user_videos by videoId. Detail rows for those videos stay in place.
   */
  @Override
  public void deleteRecommendVideoItemEntity(final RecommendVideoItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecommendVideoItemEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes detail rows by videoId in one transaction; the affected-row count is not returned to
   * the caller.
   */
  @Override
  public void deleteUserVideoDetailEntity(final UserVideoDetailEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserVideoDetailEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the single auth record whose uid matches the entity's uid field.
   */
  @Override
  public void delete(final VideoAuthDetailEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for one entity and returns a row count, which is ignored here.
      __deletionAdapterOfVideoAuthDetailEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the picker row with the same id. Since handle's count is discarded, callers cannot
   * tell whether a row existed, and an absent id changes nothing.
   */
  @Override
  public void update(final PickerVideoItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPickerVideoItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the user's own video with the same videoId. Unlike save, it never creates a row.
   */
  @Override
  public void update(final MyVideoItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMyVideoItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the t_user_videos row matching the entity's videoId. No matching row means no change.
   */
  @Override
  public void update(final RecommendVideoItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRecommendVideoItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the detail row matching videoId, including both flags. Use save when the row might
   * not exist yet.
   */
  @Override
  public void update(final UserVideoDetailEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserVideoDetailEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the auth record matching uid, replacing both video slots and the approval state.
   */
  @Override
  public void update(final VideoAuthDetailEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVideoAuthDetailEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a LiveData that Room fills by running call() and refills after each write to
   * t_picker_video_items through this database. Rows come newest first by date. The false argument
   * means the query is not wrapped in a transaction.
   */
  @Override
  public LiveData<List<PickerVideoItemEntity>> loadPickerVideoItemEntityList() {
    // ORDER BY date DESC applies only to this observable version; the blocking
    // getPickerVideoItemEntityList has no ORDER BY.
    final String _sql = "select `t_picker_video_items`.`id` AS `id`, `t_picker_video_items`.`path` AS `path`, `t_picker_video_items`.`thumbPath` AS `thumbPath`, `t_picker_video_items`.`thumbUri` AS `thumbUri`, `t_picker_video_items`.`duration` AS `duration`, `t_picker_video_items`.`isSelect` AS `isSelect`, `t_picker_video_items`.`folderName` AS `folderName`, `t_picker_video_items`.`folderPath` AS `folderPath`, `t_picker_video_items`.`name` AS `name`, `t_picker_video_items`.`uri` AS `uri`, `t_picker_video_items`.`date` AS `date` from t_picker_video_items order by date desc";
    // Acquires a pooled statement with zero argument slots. It outlives this method because every
    // rerun of call() needs it, and finalize later returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only t_picker_video_items is watched. Writes to other tables do not trigger a rerun, even
    // when they run in the same transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_picker_video_items"}, false, new Callable<List<PickerVideoItemEntity>>() {
      @Override
      public List<PickerVideoItemEntity> call() throws Exception {
        // Each rerun opens a fresh cursor on the same statement. Closing it in finally stops
        // cursors from piling up across invalidations.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by their alias names, not their positions. Reordering the SELECT
          // list is harmless, but renaming an alias makes getColumnIndexOrThrow throw
          // IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbPath");
          final int _cursorIndexOfThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUri");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          // Sizing the list from getCount avoids regrowth. An empty table yields an empty list,
          // never null.
          final List<PickerVideoItemEntity> _result = new ArrayList<PickerVideoItemEntity>(_cursor.getCount());
          // Each iteration builds a new entity, so emitted lists never share objects with earlier
          // emissions.
          while(_cursor.moveToNext()) {
            final PickerVideoItemEntity _item;
            _item = new PickerVideoItemEntity();
            final int _tmpId;
            // id is read with getInt, though bind wrote it with bindLong.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            _item.setPath(_tmpPath);
            final String _tmpThumbPath;
            _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            _item.setThumbPath(_tmpThumbPath);
            final String _tmpThumbUri;
            _tmpThumbUri = _cursor.getString(_cursorIndexOfThumbUri);
            _item.setThumbUri(_tmpThumbUri);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final boolean _tmpIsSelect;
            final int _tmp;
            // isSelect comes back as an integer; any nonzero value means selected, which mirrors
            // the 1/0 written by bind.
            _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
            _tmpIsSelect = _tmp != 0;
            _item.setSelect(_tmpIsSelect);
            final String _tmpFolderName;
            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            _item.setFolderName(_tmpFolderName);
            final String _tmpFolderPath;
            _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderPath);
            _item.setFolderPath(_tmpFolderPath);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpUri;
            _tmpUri = _cursor.getString(_cursorIndexOfUri);
            _item.setUri(_tmpUri);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            _result.add(_item);
          }
          // A fresh list is returned on every rerun and becomes the LiveData's new value.
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must stay alive for later reruns.
          _cursor.close();
        }
      }

      // Releases the statement only when the Callable is garbage-collected, since the LiveData may
      // rerun the query at any point until then. Releasing it earlier could hand the pool a
      // statement still in use.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of every picker item. It holds the calling thread until all rows are mapped.
   */
  @Override
  public List<PickerVideoItemEntity> getPickerVideoItemEntityList() {
    // Same columns as the LiveData version but without ORDER BY, so the row order is whatever
    // SQLite returns and need not match the date-descending order of
    // loadPickerVideoItemEntityList.
    final String _sql = "select `t_picker_video_items`.`id` AS `id`, `t_picker_video_items`.`path` AS `path`, `t_picker_video_items`.`thumbPath` AS `thumbPath`, `t_picker_video_items`.`thumbUri` AS `thumbUri`, `t_picker_video_items`.`duration` AS `duration`, `t_picker_video_items`.`isSelect` AS `isSelect`, `t_picker_video_items`.`folderName` AS `folderName`, `t_picker_video_items`.`folderPath` AS `folderPath`, `t_picker_video_items`.`name` AS `name`, `t_picker_video_items`.`uri` AS `uri`, `t_picker_video_items`.`date` AS `date` from t_picker_video_items";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if a suspending transaction is open, since this blocking read would run outside it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbPath");
      final int _cursorIndexOfThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUri");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      // An empty table gives an empty list, so callers need no null check.
      final List<PickerVideoItemEntity> _result = new ArrayList<PickerVideoItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PickerVideoItemEntity _item;
        _item = new PickerVideoItemEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final String _tmpThumbPath;
        _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
        _item.setThumbPath(_tmpThumbPath);
        final String _tmpThumbUri;
        _tmpThumbUri = _cursor.getString(_cursorIndexOfThumbUri);
        _item.setThumbUri(_tmpThumbUri);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final boolean _tmpIsSelect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
        _tmpIsSelect = _tmp != 0;
        _item.setSelect(_tmpIsSelect);
        final String _tmpFolderName;
        _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        _item.setFolderName(_tmpFolderName);
        final String _tmpFolderPath;
        _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderPath);
        _item.setFolderPath(_tmpFolderPath);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        _item.setUri(_tmpUri);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        _result.add(_item);
      }
      // The list is returned after the finally block closes the cursor, so the entities it holds
      // are plain objects detached from the cursor.
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both run even if mapping
      // throws, so the pooled statement goes back every time.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable list of the user's own videos. The userId parameter is compared with the uid
   * column. A null userId binds NULL, and uid = NULL matches nothing, so the LiveData emits an
   * empty list.
   */
  @Override
  public LiveData<List<MyVideoItemEntity>> loadMyVideoItemEntity(final String userId) {
    final String _sql = "select `t_my_videos`.`videoId` AS `videoId`, `t_my_videos`.`uid` AS `uid`, `t_my_videos`.`videoUrl` AS `videoUrl`, `t_my_videos`.`videoThumbUrl` AS `videoThumbUrl`, `t_my_videos`.`filename` AS `filename`, `t_my_videos`.`videoDuration` AS `videoDuration`, `t_my_videos`.`videoFileSize` AS `videoFileSize`, `t_my_videos`.`playCount` AS `playCount`, `t_my_videos`.`likeCount` AS `likeCount`, `t_my_videos`.`approvalState` AS `approvalState`, `t_my_videos`.`updateTime` AS `updateTime`, `t_my_videos`.`logTime` AS `logTime` from t_my_videos where uid = ?";
    // acquire(sql, 1) reserves one argument slot. The value bound here stays with the statement
    // and is reused on every rerun, so the filter cannot change after the LiveData is created.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // Watches t_my_videos. Any write to that table reruns the query, even when other users' rows
    // change, and emits a new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_my_videos"}, false, new Callable<List<MyVideoItemEntity>>() {
      @Override
      public List<MyVideoItemEntity> call() throws Exception {
        // Reruns on the already-bound statement; no rebinding happens inside call().
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
          final int _cursorIndexOfVideoFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFileSize");
          final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfApprovalState = CursorUtil.getColumnIndexOrThrow(_cursor, "approvalState");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final List<MyVideoItemEntity> _result = new ArrayList<MyVideoItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MyVideoItemEntity _item;
            _item = new MyVideoItemEntity();
            final String _tmpVideoId;
            // videoId goes into the public field directly, matching how the insert and update
            // bindings read it.
            _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            _item.videoId = _tmpVideoId;
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpVideoUrl;
            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            _item.setVideoUrl(_tmpVideoUrl);
            final String _tmpVideoThumbUrl;
            _tmpVideoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
            _item.setVideoThumbUrl(_tmpVideoThumbUrl);
            final String _tmpFilename;
            _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            _item.setFilename(_tmpFilename);
            final int _tmpVideoDuration;
            // Duration, file size, play count and like count are read with getInt; updateTime and
            // logTime use getLong.
            _tmpVideoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
            _item.setVideoDuration(_tmpVideoDuration);
            final int _tmpVideoFileSize;
            _tmpVideoFileSize = _cursor.getInt(_cursorIndexOfVideoFileSize);
            _item.setVideoFileSize(_tmpVideoFileSize);
            final int _tmpPlayCount;
            _tmpPlayCount = _cursor.getInt(_cursorIndexOfPlayCount);
            _item.setPlayCount(_tmpPlayCount);
            final int _tmpLikeCount;
            _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            _item.setLikeCount(_tmpLikeCount);
            final String _tmpApprovalState;
            _tmpApprovalState = _cursor.getString(_cursorIndexOfApprovalState);
            _item.setApprovalState(_tmpApprovalState);
            // updateTime is read as a long, the same width it was bound with.
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final long _tmpLogTime;
            _tmpLogTime = _cursor.getLong(_cursorIndexOfLogTime);
            _item.setLogTime(_tmpLogTime);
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
   * Blocking counterpart of loadMyVideoItemEntity with the same uid filter and null behaviour. The
   * list has no ORDER BY, so its row order is not fixed.
   */
  @Override
  public List<MyVideoItemEntity> getMyVideoItemEntity(final String userId) {
    final String _sql = "select `t_my_videos`.`videoId` AS `videoId`, `t_my_videos`.`uid` AS `uid`, `t_my_videos`.`videoUrl` AS `videoUrl`, `t_my_videos`.`videoThumbUrl` AS `videoThumbUrl`, `t_my_videos`.`filename` AS `filename`, `t_my_videos`.`videoDuration` AS `videoDuration`, `t_my_videos`.`videoFileSize` AS `videoFileSize`, `t_my_videos`.`playCount` AS `playCount`, `t_my_videos`.`likeCount` AS `likeCount`, `t_my_videos`.`approvalState` AS `approvalState`, `t_my_videos`.`updateTime` AS `updateTime`, `t_my_videos`.`logTime` AS `logTime` from t_my_videos where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // The assertion runs after binding and just before the query, so a failed check still releases
    // nothing and leaks no cursor.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfVideoFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFileSize");
      final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfApprovalState = CursorUtil.getColumnIndexOrThrow(_cursor, "approvalState");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      // No matching rows give an empty list, never null.
      final List<MyVideoItemEntity> _result = new ArrayList<MyVideoItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyVideoItemEntity _item;
        _item = new MyVideoItemEntity();
        final String _tmpVideoId;
        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        _item.videoId = _tmpVideoId;
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpVideoUrl;
        _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _item.setVideoUrl(_tmpVideoUrl);
        final String _tmpVideoThumbUrl;
        _tmpVideoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _item.setVideoThumbUrl(_tmpVideoThumbUrl);
        final String _tmpFilename;
        _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        _item.setFilename(_tmpFilename);
        final int _tmpVideoDuration;
        _tmpVideoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _item.setVideoDuration(_tmpVideoDuration);
        final int _tmpVideoFileSize;
        _tmpVideoFileSize = _cursor.getInt(_cursorIndexOfVideoFileSize);
        _item.setVideoFileSize(_tmpVideoFileSize);
        final int _tmpPlayCount;
        _tmpPlayCount = _cursor.getInt(_cursorIndexOfPlayCount);
        _item.setPlayCount(_tmpPlayCount);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final String _tmpApprovalState;
        _tmpApprovalState = _cursor.getString(_cursorIndexOfApprovalState);
        _item.setApprovalState(_tmpApprovalState);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final long _tmpLogTime;
        _tmpLogTime = _cursor.getLong(_cursorIndexOfLogTime);
        _item.setLogTime(_tmpLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the one video for this uid and videoId, or null when none matches. A null argument
   * binds NULL and always yields null. Only the first row is read if several match.
   */
  @Override
  public MyVideoItemEntity getMyVideoItemEntity(final String userId, final String videoId) {
    final String _sql = "select `t_my_videos`.`videoId` AS `videoId`, `t_my_videos`.`uid` AS `uid`, `t_my_videos`.`videoUrl` AS `videoUrl`, `t_my_videos`.`videoThumbUrl` AS `videoThumbUrl`, `t_my_videos`.`filename` AS `filename`, `t_my_videos`.`videoDuration` AS `videoDuration`, `t_my_videos`.`videoFileSize` AS `videoFileSize`, `t_my_videos`.`playCount` AS `playCount`, `t_my_videos`.`likeCount` AS `likeCount`, `t_my_videos`.`approvalState` AS `approvalState`, `t_my_videos`.`updateTime` AS `updateTime`, `t_my_videos`.`logTime` AS `logTime` from t_my_videos where uid = ? and videoId = ?";
    // Two argument slots: position 1 is the uid filter and position 2 the videoId filter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    if (videoId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, videoId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfVideoFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFileSize");
      final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfApprovalState = CursorUtil.getColumnIndexOrThrow(_cursor, "approvalState");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final MyVideoItemEntity _result;
      // moveToFirst returns false on an empty cursor, which selects the null branch.
      if(_cursor.moveToFirst()) {
        _result = new MyVideoItemEntity();
        final String _tmpVideoId;
        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        _result.videoId = _tmpVideoId;
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpVideoUrl;
        _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _result.setVideoUrl(_tmpVideoUrl);
        final String _tmpVideoThumbUrl;
        _tmpVideoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _result.setVideoThumbUrl(_tmpVideoThumbUrl);
        final String _tmpFilename;
        _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        _result.setFilename(_tmpFilename);
        final int _tmpVideoDuration;
        _tmpVideoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _result.setVideoDuration(_tmpVideoDuration);
        final int _tmpVideoFileSize;
        _tmpVideoFileSize = _cursor.getInt(_cursorIndexOfVideoFileSize);
        _result.setVideoFileSize(_tmpVideoFileSize);
        final int _tmpPlayCount;
        _tmpPlayCount = _cursor.getInt(_cursorIndexOfPlayCount);
        _result.setPlayCount(_tmpPlayCount);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _result.setLikeCount(_tmpLikeCount);
        final String _tmpApprovalState;
        _tmpApprovalState = _cursor.getString(_cursorIndexOfApprovalState);
        _result.setApprovalState(_tmpApprovalState);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final long _tmpLogTime;
        _tmpLogTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.setLogTime(_tmpLogTime);
      } else {
        // Null signals that no row exists; callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable list of t_user_videos rows whose uid equals the argument. As with the other uid
   * filters, a null argument produces an empty list on every emission.
   */
  @Override
  public LiveData<List<RecommendVideoItemEntity>> loadRecommendVideoItemEntityList(final String uid) {
    final String _sql = "select `t_user_videos`.`videoId` AS `videoId`, `t_user_videos`.`uid` AS `uid`, `t_user_videos`.`userId` AS `userId`, `t_user_videos`.`gender` AS `gender`, `t_user_videos`.`nickname` AS `nickname`, `t_user_videos`.`headImg` AS `headImg`, `t_user_videos`.`videoUrl` AS `videoUrl`, `t_user_videos`.`videoThumbUrl` AS `videoThumbUrl`, `t_user_videos`.`videoDesc` AS `videoDesc`, `t_user_videos`.`videoDuration` AS `videoDuration`, `t_user_videos`.`playCount` AS `playCount`, `t_user_videos`.`likeCount` AS `likeCount`, `t_user_videos`.`logTime` AS `logTime` from t_user_videos where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    // Only t_user_videos is watched. Changes to t_user_video_detail do not refresh this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_user_videos"}, false, new Callable<List<RecommendVideoItemEntity>>() {
      @Override
      public List<RecommendVideoItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
          final int _cursorIndexOfVideoDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDesc");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
          final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // A new list is sized to the current row count on each rerun.
          final List<RecommendVideoItemEntity> _result = new ArrayList<RecommendVideoItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecommendVideoItemEntity _item;
            _item = new RecommendVideoItemEntity();
            final String _tmpVideoId;
            _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            _item.videoId = _tmpVideoId;
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            _item.setGender(_tmpGender);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            _item.setNickname(_tmpNickname);
            final String _tmpHeadImg;
            _tmpHeadImg = _cursor.getString(_cursorIndexOfHeadImg);
            _item.setHeadImg(_tmpHeadImg);
            final String _tmpVideoUrl;
            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            _item.setVideoUrl(_tmpVideoUrl);
            final String _tmpVideoThumbUrl;
            _tmpVideoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
            _item.setVideoThumbUrl(_tmpVideoThumbUrl);
            final String _tmpVideoDesc;
            _tmpVideoDesc = _cursor.getString(_cursorIndexOfVideoDesc);
            _item.setVideoDesc(_tmpVideoDesc);
            final int _tmpVideoDuration;
            _tmpVideoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
            _item.setVideoDuration(_tmpVideoDuration);
            final int _tmpPlayCount;
            _tmpPlayCount = _cursor.getInt(_cursorIndexOfPlayCount);
            _item.setPlayCount(_tmpPlayCount);
            final int _tmpLikeCount;
            _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            _item.setLikeCount(_tmpLikeCount);
            final long _tmpLogTime;
            _tmpLogTime = _cursor.getLong(_cursorIndexOfLogTime);
            _item.setLogTime(_tmpLogTime);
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
   * Blocking read of the same uid-filtered rows. Row order is unspecified because the query has no
   * ORDER BY.
   */
  @Override
  public List<RecommendVideoItemEntity> getRecommendVideoItemEntityList(final String uid) {
    final String _sql = "select `t_user_videos`.`videoId` AS `videoId`, `t_user_videos`.`uid` AS `uid`, `t_user_videos`.`userId` AS `userId`, `t_user_videos`.`gender` AS `gender`, `t_user_videos`.`nickname` AS `nickname`, `t_user_videos`.`headImg` AS `headImg`, `t_user_videos`.`videoUrl` AS `videoUrl`, `t_user_videos`.`videoThumbUrl` AS `videoThumbUrl`, `t_user_videos`.`videoDesc` AS `videoDesc`, `t_user_videos`.`videoDuration` AS `videoDuration`, `t_user_videos`.`playCount` AS `playCount`, `t_user_videos`.`likeCount` AS `likeCount`, `t_user_videos`.`logTime` AS `logTime` from t_user_videos where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
      final int _cursorIndexOfVideoDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDesc");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      // Empty input or no match gives an empty list.
      final List<RecommendVideoItemEntity> _result = new ArrayList<RecommendVideoItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecommendVideoItemEntity _item;
        _item = new RecommendVideoItemEntity();
        final String _tmpVideoId;
        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        _item.videoId = _tmpVideoId;
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        _item.setNickname(_tmpNickname);
        final String _tmpHeadImg;
        _tmpHeadImg = _cursor.getString(_cursorIndexOfHeadImg);
        _item.setHeadImg(_tmpHeadImg);
        final String _tmpVideoUrl;
        _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _item.setVideoUrl(_tmpVideoUrl);
        final String _tmpVideoThumbUrl;
        _tmpVideoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _item.setVideoThumbUrl(_tmpVideoThumbUrl);
        final String _tmpVideoDesc;
        _tmpVideoDesc = _cursor.getString(_cursorIndexOfVideoDesc);
        _item.setVideoDesc(_tmpVideoDesc);
        final int _tmpVideoDuration;
        _tmpVideoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _item.setVideoDuration(_tmpVideoDuration);
        final int _tmpPlayCount;
        _tmpPlayCount = _cursor.getInt(_cursorIndexOfPlayCount);
        _item.setPlayCount(_tmpPlayCount);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final long _tmpLogTime;
        _tmpLogTime = _cursor.getLong(_cursorIndexOfLogTime);
        _item.setLogTime(_tmpLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Despite the List in its name, returns a single entity, or null, matched on both uid and
   * videoId; only the first row is read.
   */
  @Override
  public RecommendVideoItemEntity getRecommendVideoItemEntityList(final String uid,
      final String videoId) {
    final String _sql = "select `t_user_videos`.`videoId` AS `videoId`, `t_user_videos`.`uid` AS `uid`, `t_user_videos`.`userId` AS `userId`, `t_user_videos`.`gender` AS `gender`, `t_user_videos`.`nickname` AS `nickname`, `t_user_videos`.`headImg` AS `headImg`, `t_user_videos`.`videoUrl` AS `videoUrl`, `t_user_videos`.`videoThumbUrl` AS `videoThumbUrl`, `t_user_videos`.`videoDesc` AS `videoDesc`, `t_user_videos`.`videoDuration` AS `videoDuration`, `t_user_videos`.`playCount` AS `playCount`, `t_user_videos`.`likeCount` AS `likeCount`, `t_user_videos`.`logTime` AS `logTime` from t_user_videos where uid = ? and videoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    if (videoId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, videoId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
      final int _cursorIndexOfVideoDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDesc");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final RecommendVideoItemEntity _result;
      // An empty cursor means no row has both values, and the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new RecommendVideoItemEntity();
        final String _tmpVideoId;
        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        _result.videoId = _tmpVideoId;
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        _result.setNickname(_tmpNickname);
        final String _tmpHeadImg;
        _tmpHeadImg = _cursor.getString(_cursorIndexOfHeadImg);
        _result.setHeadImg(_tmpHeadImg);
        final String _tmpVideoUrl;
        _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _result.setVideoUrl(_tmpVideoUrl);
        final String _tmpVideoThumbUrl;
        _tmpVideoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _result.setVideoThumbUrl(_tmpVideoThumbUrl);
        final String _tmpVideoDesc;
        _tmpVideoDesc = _cursor.getString(_cursorIndexOfVideoDesc);
        _result.setVideoDesc(_tmpVideoDesc);
        final int _tmpVideoDuration;
        _tmpVideoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _result.setVideoDuration(_tmpVideoDuration);
        final int _tmpPlayCount;
        _tmpPlayCount = _cursor.getInt(_cursorIndexOfPlayCount);
        _result.setPlayCount(_tmpPlayCount);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _result.setLikeCount(_tmpLikeCount);
        final long _tmpLogTime;
        _tmpLogTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.setLogTime(_tmpLogTime);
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
   * Matches on videoId alone, across every uid. If several rows share the videoId, the query has
   * no ORDER BY, so which one moveToFirst lands on is not fixed.
   */
  @Override
  public RecommendVideoItemEntity getRecommendVideoItemEntity(final String videoId) {
    // The WHERE clause has videoId only, so this lookup ignores which uid the row was stored
    // under.
    final String _sql = "select `t_user_videos`.`videoId` AS `videoId`, `t_user_videos`.`uid` AS `uid`, `t_user_videos`.`userId` AS `userId`, `t_user_videos`.`gender` AS `gender`, `t_user_videos`.`nickname` AS `nickname`, `t_user_videos`.`headImg` AS `headImg`, `t_user_videos`.`videoUrl` AS `videoUrl`, `t_user_videos`.`videoThumbUrl` AS `videoThumbUrl`, `t_user_videos`.`videoDesc` AS `videoDesc`, `t_user_videos`.`videoDuration` AS `videoDuration`, `t_user_videos`.`playCount` AS `playCount`, `t_user_videos`.`likeCount` AS `likeCount`, `t_user_videos`.`logTime` AS `logTime` from t_user_videos where videoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (videoId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, videoId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
      final int _cursorIndexOfVideoDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDesc");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final RecommendVideoItemEntity _result;
      // Only the first matching row is mapped; null is returned when none exists.
      if(_cursor.moveToFirst()) {
        _result = new RecommendVideoItemEntity();
        final String _tmpVideoId;
        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        _result.videoId = _tmpVideoId;
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        _result.setNickname(_tmpNickname);
        final String _tmpHeadImg;
        _tmpHeadImg = _cursor.getString(_cursorIndexOfHeadImg);
        _result.setHeadImg(_tmpHeadImg);
        final String _tmpVideoUrl;
        _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _result.setVideoUrl(_tmpVideoUrl);
        final String _tmpVideoThumbUrl;
        _tmpVideoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _result.setVideoThumbUrl(_tmpVideoThumbUrl);
        final String _tmpVideoDesc;
        _tmpVideoDesc = _cursor.getString(_cursorIndexOfVideoDesc);
        _result.setVideoDesc(_tmpVideoDesc);
        final int _tmpVideoDuration;
        _tmpVideoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _result.setVideoDuration(_tmpVideoDuration);
        final int _tmpPlayCount;
        _tmpPlayCount = _cursor.getInt(_cursorIndexOfPlayCount);
        _result.setPlayCount(_tmpPlayCount);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _result.setLikeCount(_tmpLikeCount);
        final long _tmpLogTime;
        _tmpLogTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.setLogTime(_tmpLogTime);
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
   * Observable single detail row for a uid and videoId. It emits null while no row matches and
   * again after the row is deleted. It reruns after any write to t_user_video_detail, including
   * writes to unrelated rows, and emits a freshly read entity each time.
   */
  @Override
  public LiveData<UserVideoDetailEntity> loadUserVideoDetailEntity(final String uid,
      final String videoId) {
    final String _sql = "select `t_user_video_detail`.`videoId` AS `videoId`, `t_user_video_detail`.`uid` AS `uid`, `t_user_video_detail`.`userId` AS `userId`, `t_user_video_detail`.`gender` AS `gender`, `t_user_video_detail`.`nickname` AS `nickname`, `t_user_video_detail`.`headImg` AS `headImg`, `t_user_video_detail`.`followed` AS `followed`, `t_user_video_detail`.`videoUrl` AS `videoUrl`, `t_user_video_detail`.`videoThumbUrl` AS `videoThumbUrl`, `t_user_video_detail`.`videoDesc` AS `videoDesc`, `t_user_video_detail`.`videoDuration` AS `videoDuration`, `t_user_video_detail`.`playCount` AS `playCount`, `t_user_video_detail`.`likeCount` AS `likeCount`, `t_user_video_detail`.`liked` AS `liked`, `t_user_video_detail`.`logTime` AS `logTime` from t_user_video_detail where uid = ? and videoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    if (videoId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, videoId);
    }
    // The Callable returns one entity rather than a list, so the LiveData value itself can be
    // null.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_user_video_detail"}, false, new Callable<UserVideoDetailEntity>() {
      @Override
      public UserVideoDetailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
          final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
          final int _cursorIndexOfVideoDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDesc");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
          final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // Declared final and assigned in exactly one branch, which makes the compiler check that
          // each path sets it.
          final UserVideoDetailEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new UserVideoDetailEntity();
            final String _tmpVideoId;
            _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            _result.videoId = _tmpVideoId;
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            _result.setUid(_tmpUid);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            _result.setGender(_tmpGender);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            _result.setNickname(_tmpNickname);
            final String _tmpHeadImg;
            _tmpHeadImg = _cursor.getString(_cursorIndexOfHeadImg);
            _result.setHeadImg(_tmpHeadImg);
            final boolean _tmpFollowed;
            final int _tmp;
            // followed is stored as an integer, and any nonzero value maps to true.
            _tmp = _cursor.getInt(_cursorIndexOfFollowed);
            _tmpFollowed = _tmp != 0;
            _result.setFollowed(_tmpFollowed);
            final String _tmpVideoUrl;
            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            _result.setVideoUrl(_tmpVideoUrl);
            final String _tmpVideoThumbUrl;
            _tmpVideoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
            _result.setVideoThumbUrl(_tmpVideoThumbUrl);
            final String _tmpVideoDesc;
            _tmpVideoDesc = _cursor.getString(_cursorIndexOfVideoDesc);
            _result.setVideoDesc(_tmpVideoDesc);
            final int _tmpVideoDuration;
            _tmpVideoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
            _result.setVideoDuration(_tmpVideoDuration);
            final int _tmpPlayCount;
            _tmpPlayCount = _cursor.getInt(_cursorIndexOfPlayCount);
            _result.setPlayCount(_tmpPlayCount);
            final int _tmpLikeCount;
            _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            _result.setLikeCount(_tmpLikeCount);
            final boolean _tmpLiked;
            final int _tmp_1;
            // liked follows the same rule: zero means false and anything else true.
            _tmp_1 = _cursor.getInt(_cursorIndexOfLiked);
            _tmpLiked = _tmp_1 != 0;
            _result.setLiked(_tmpLiked);
            final long _tmpLogTime;
            _tmpLogTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.setLogTime(_tmpLogTime);
          } else {
            // No row gives null, which observers receive as a normal value.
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
   * Blocking lookup of one detail row by uid and videoId. It returns null when none matches or
   * when either argument is null.
   */
  @Override
  public UserVideoDetailEntity getUserVideoDetailEntity(final String uid, final String videoId) {
    final String _sql = "select `t_user_video_detail`.`videoId` AS `videoId`, `t_user_video_detail`.`uid` AS `uid`, `t_user_video_detail`.`userId` AS `userId`, `t_user_video_detail`.`gender` AS `gender`, `t_user_video_detail`.`nickname` AS `nickname`, `t_user_video_detail`.`headImg` AS `headImg`, `t_user_video_detail`.`followed` AS `followed`, `t_user_video_detail`.`videoUrl` AS `videoUrl`, `t_user_video_detail`.`videoThumbUrl` AS `videoThumbUrl`, `t_user_video_detail`.`videoDesc` AS `videoDesc`, `t_user_video_detail`.`videoDuration` AS `videoDuration`, `t_user_video_detail`.`playCount` AS `playCount`, `t_user_video_detail`.`likeCount` AS `likeCount`, `t_user_video_detail`.`liked` AS `liked`, `t_user_video_detail`.`logTime` AS `logTime` from t_user_video_detail where uid = ? and videoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    if (videoId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, videoId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
      final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
      final int _cursorIndexOfVideoDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDesc");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final UserVideoDetailEntity _result;
      // Only the first row is mapped; any further rows with the same pair are ignored.
      if(_cursor.moveToFirst()) {
        _result = new UserVideoDetailEntity();
        final String _tmpVideoId;
        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        _result.videoId = _tmpVideoId;
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        _result.setNickname(_tmpNickname);
        final String _tmpHeadImg;
        _tmpHeadImg = _cursor.getString(_cursorIndexOfHeadImg);
        _result.setHeadImg(_tmpHeadImg);
        final boolean _tmpFollowed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFollowed);
        _tmpFollowed = _tmp != 0;
        _result.setFollowed(_tmpFollowed);
        final String _tmpVideoUrl;
        _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _result.setVideoUrl(_tmpVideoUrl);
        final String _tmpVideoThumbUrl;
        _tmpVideoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _result.setVideoThumbUrl(_tmpVideoThumbUrl);
        final String _tmpVideoDesc;
        _tmpVideoDesc = _cursor.getString(_cursorIndexOfVideoDesc);
        _result.setVideoDesc(_tmpVideoDesc);
        final int _tmpVideoDuration;
        _tmpVideoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _result.setVideoDuration(_tmpVideoDuration);
        final int _tmpPlayCount;
        _tmpPlayCount = _cursor.getInt(_cursorIndexOfPlayCount);
        _result.setPlayCount(_tmpPlayCount);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _result.setLikeCount(_tmpLikeCount);
        final boolean _tmpLiked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLiked);
        _tmpLiked = _tmp_1 != 0;
        _result.setLiked(_tmpLiked);
        final long _tmpLogTime;
        _tmpLogTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.setLogTime(_tmpLogTime);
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
   * Looks up a detail row by videoId alone, regardless of uid. If several rows share the videoId,
   * the row returned is not fixed by the query.
   */
  @Override
  public UserVideoDetailEntity getUserVideoDetailEntity(final String videoId) {
    // Unlike the two-argument overload, the WHERE clause omits uid.
    final String _sql = "select `t_user_video_detail`.`videoId` AS `videoId`, `t_user_video_detail`.`uid` AS `uid`, `t_user_video_detail`.`userId` AS `userId`, `t_user_video_detail`.`gender` AS `gender`, `t_user_video_detail`.`nickname` AS `nickname`, `t_user_video_detail`.`headImg` AS `headImg`, `t_user_video_detail`.`followed` AS `followed`, `t_user_video_detail`.`videoUrl` AS `videoUrl`, `t_user_video_detail`.`videoThumbUrl` AS `videoThumbUrl`, `t_user_video_detail`.`videoDesc` AS `videoDesc`, `t_user_video_detail`.`videoDuration` AS `videoDuration`, `t_user_video_detail`.`playCount` AS `playCount`, `t_user_video_detail`.`likeCount` AS `likeCount`, `t_user_video_detail`.`liked` AS `liked`, `t_user_video_detail`.`logTime` AS `logTime` from t_user_video_detail where videoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (videoId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, videoId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
      final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
      final int _cursorIndexOfVideoDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDesc");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final UserVideoDetailEntity _result;
      // An empty cursor selects the null result.
      if(_cursor.moveToFirst()) {
        _result = new UserVideoDetailEntity();
        final String _tmpVideoId;
        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        _result.videoId = _tmpVideoId;
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        _result.setNickname(_tmpNickname);
        final String _tmpHeadImg;
        _tmpHeadImg = _cursor.getString(_cursorIndexOfHeadImg);
        _result.setHeadImg(_tmpHeadImg);
        final boolean _tmpFollowed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFollowed);
        _tmpFollowed = _tmp != 0;
        _result.setFollowed(_tmpFollowed);
        final String _tmpVideoUrl;
        _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _result.setVideoUrl(_tmpVideoUrl);
        final String _tmpVideoThumbUrl;
        _tmpVideoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _result.setVideoThumbUrl(_tmpVideoThumbUrl);
        final String _tmpVideoDesc;
        _tmpVideoDesc = _cursor.getString(_cursorIndexOfVideoDesc);
        _result.setVideoDesc(_tmpVideoDesc);
        final int _tmpVideoDuration;
        _tmpVideoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _result.setVideoDuration(_tmpVideoDuration);
        final int _tmpPlayCount;
        _tmpPlayCount = _cursor.getInt(_cursorIndexOfPlayCount);
        _result.setPlayCount(_tmpPlayCount);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _result.setLikeCount(_tmpLikeCount);
        final boolean _tmpLiked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLiked);
        _tmpLiked = _tmp_1 != 0;
        _result.setLiked(_tmpLiked);
        final long _tmpLogTime;
        _tmpLogTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.setLogTime(_tmpLogTime);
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
   * Observable auth record for one uid. It emits null until a record exists and again after delete
   * removes it. Writes to t_video_auth_detail for any uid trigger a rerun.
   */
  @Override
  public LiveData<VideoAuthDetailEntity> loadVideoAuthDetailEntity(final String uid) {
    final String _sql = "select `t_video_auth_detail`.`uid` AS `uid`, `t_video_auth_detail`.`videoUrl1` AS `videoUrl1`, `t_video_auth_detail`.`videoThumbUrl1` AS `videoThumbUrl1`, `t_video_auth_detail`.`videoDur1` AS `videoDur1`, `t_video_auth_detail`.`videoUrl2` AS `videoUrl2`, `t_video_auth_detail`.`videoThumbUrl2` AS `videoThumbUrl2`, `t_video_auth_detail`.`videoDur2` AS `videoDur2`, `t_video_auth_detail`.`approveState` AS `approveState` from t_video_auth_detail where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    // The false flag runs the query outside a transaction. The statement stays bound to this uid
    // until finalize releases it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_video_auth_detail"}, false, new Callable<VideoAuthDetailEntity>() {
      @Override
      public VideoAuthDetailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfVideoUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl1");
          final int _cursorIndexOfVideoThumbUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl1");
          final int _cursorIndexOfVideoDur1 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDur1");
          final int _cursorIndexOfVideoUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl2");
          final int _cursorIndexOfVideoThumbUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl2");
          final int _cursorIndexOfVideoDur2 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDur2");
          final int _cursorIndexOfApproveState = CursorUtil.getColumnIndexOrThrow(_cursor, "approveState");
          final VideoAuthDetailEntity _result;
          // At most one record is read: the first row, if any.
          if(_cursor.moveToFirst()) {
            _result = new VideoAuthDetailEntity();
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            _result.uid = _tmpUid;
            final String _tmpVideoUrl1;
            _tmpVideoUrl1 = _cursor.getString(_cursorIndexOfVideoUrl1);
            _result.setVideoUrl1(_tmpVideoUrl1);
            final String _tmpVideoThumbUrl1;
            _tmpVideoThumbUrl1 = _cursor.getString(_cursorIndexOfVideoThumbUrl1);
            _result.setVideoThumbUrl1(_tmpVideoThumbUrl1);
            final int _tmpVideoDur1;
            _tmpVideoDur1 = _cursor.getInt(_cursorIndexOfVideoDur1);
            _result.setVideoDur1(_tmpVideoDur1);
            final String _tmpVideoUrl2;
            _tmpVideoUrl2 = _cursor.getString(_cursorIndexOfVideoUrl2);
            _result.setVideoUrl2(_tmpVideoUrl2);
            final String _tmpVideoThumbUrl2;
            _tmpVideoThumbUrl2 = _cursor.getString(_cursorIndexOfVideoThumbUrl2);
            _result.setVideoThumbUrl2(_tmpVideoThumbUrl2);
            final int _tmpVideoDur2;
            _tmpVideoDur2 = _cursor.getInt(_cursorIndexOfVideoDur2);
            _result.setVideoDur2(_tmpVideoDur2);
            final String _tmpApproveState;
            _tmpApproveState = _cursor.getString(_cursorIndexOfApproveState);
            _result.setApproveState(_tmpApproveState);
          } else {
            // A missing record is reported as null rather than as an empty entity.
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
   * Blocking read of the auth record for a uid, or null when none exists. A null uid always yields
   * null.
   */
  @Override
  public VideoAuthDetailEntity getVideoAuthDetailEntity(final String uid) {
    final String _sql = "select `t_video_auth_detail`.`uid` AS `uid`, `t_video_auth_detail`.`videoUrl1` AS `videoUrl1`, `t_video_auth_detail`.`videoThumbUrl1` AS `videoThumbUrl1`, `t_video_auth_detail`.`videoDur1` AS `videoDur1`, `t_video_auth_detail`.`videoUrl2` AS `videoUrl2`, `t_video_auth_detail`.`videoThumbUrl2` AS `videoThumbUrl2`, `t_video_auth_detail`.`videoDur2` AS `videoDur2`, `t_video_auth_detail`.`approveState` AS `approveState` from t_video_auth_detail where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfVideoUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl1");
      final int _cursorIndexOfVideoThumbUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl1");
      final int _cursorIndexOfVideoDur1 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDur1");
      final int _cursorIndexOfVideoUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl2");
      final int _cursorIndexOfVideoThumbUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl2");
      final int _cursorIndexOfVideoDur2 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDur2");
      final int _cursorIndexOfApproveState = CursorUtil.getColumnIndexOrThrow(_cursor, "approveState");
      final VideoAuthDetailEntity _result;
      // Both slots and the approval state are copied only when a row exists.
      if(_cursor.moveToFirst()) {
        _result = new VideoAuthDetailEntity();
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        _result.uid = _tmpUid;
        final String _tmpVideoUrl1;
        _tmpVideoUrl1 = _cursor.getString(_cursorIndexOfVideoUrl1);
        _result.setVideoUrl1(_tmpVideoUrl1);
        final String _tmpVideoThumbUrl1;
        _tmpVideoThumbUrl1 = _cursor.getString(_cursorIndexOfVideoThumbUrl1);
        _result.setVideoThumbUrl1(_tmpVideoThumbUrl1);
        final int _tmpVideoDur1;
        _tmpVideoDur1 = _cursor.getInt(_cursorIndexOfVideoDur1);
        _result.setVideoDur1(_tmpVideoDur1);
        final String _tmpVideoUrl2;
        _tmpVideoUrl2 = _cursor.getString(_cursorIndexOfVideoUrl2);
        _result.setVideoUrl2(_tmpVideoUrl2);
        final String _tmpVideoThumbUrl2;
        _tmpVideoThumbUrl2 = _cursor.getString(_cursorIndexOfVideoThumbUrl2);
        _result.setVideoThumbUrl2(_tmpVideoThumbUrl2);
        final int _tmpVideoDur2;
        _tmpVideoDur2 = _cursor.getInt(_cursorIndexOfVideoDur2);
        _result.setVideoDur2(_tmpVideoDur2);
        final String _tmpApproveState;
        _tmpApproveState = _cursor.getString(_cursorIndexOfApproveState);
        _result.setApproveState(_tmpApproveState);
      } else {
        // No stored record gives null; callers must check before reading slot fields.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to the pool after the cursor closes, on both the success and the
      // exception path.
      _statement.release();
    }
  }
}
