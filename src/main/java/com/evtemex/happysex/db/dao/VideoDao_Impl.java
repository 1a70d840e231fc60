/*
 * Persists five kinds of video records in a Room-managed SQLite database: picker items, the user's
 * own videos, per-user video lists, video detail pages and a two-clip auth record, each in its own
 * table. Each record type gets an insertion adapter, a deletion adapter and an update adapter, all
 * built once in the constructor against the same database handle. Write methods wrap one adapter
 * call in a transaction, so a batch is committed whole or rolled back whole. Read methods come in
 * two forms: blocking getters that run a query once and release it, and LiveData loaders whose
 * query re-runs whenever Room reports a change to the watched table.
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

import com.evtemex.happysex.db.entity.MyVideoItemEntity;
import com.evtemex.happysex.db.entity.PickerVideoItemEntity;
import com.evtemex.happysex.db.entity.RecommendVideoItemEntity;
import com.evtemex.happysex.db.entity.UserVideoDetailEntity;
import com.evtemex.happysex.db.entity.VideoAuthDetailEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method here either drives one of the prepared adapters or builds a RoomSQLiteQuery, binds
 * its arguments and maps cursor rows onto public entity fields by column name.
 */
public final class VideoDao_Impl implements VideoDao {
  /**
   * Database handle shared by every adapter and query; it supplies transactions, cursors and the
   * invalidation tracker that drives the LiveData loaders.
   */
  private final RoomDatabase __db;

  /**
   * Each insertion adapter holds an INSERT OR REPLACE statement, so saving a record whose key
   * already exists overwrites that row instead of failing with a constraint error.
   */
  private final EntityInsertionAdapter<PickerVideoItemEntity> __insertionAdapterOfPickerVideoItemEntity;

  private final EntityInsertionAdapter<MyVideoItemEntity> __insertionAdapterOfMyVideoItemEntity;

  private final EntityInsertionAdapter<RecommendVideoItemEntity> __insertionAdapterOfRecommendVideoItemEntity;

  private final EntityInsertionAdapter<UserVideoDetailEntity> __insertionAdapterOfUserVideoDetailEntity;

  private final EntityInsertionAdapter<VideoAuthDetailEntity> __insertionAdapterOfVideoAuthDetailEntity;

  /**
   * Deletion adapters bind only the key column of the entity, so every other field of the passed
   * object is ignored when a row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<PickerVideoItemEntity> __deletionAdapterOfPickerVideoItemEntity;

  private final EntityDeletionOrUpdateAdapter<MyVideoItemEntity> __deletionAdapterOfMyVideoItemEntity;

  private final EntityDeletionOrUpdateAdapter<RecommendVideoItemEntity> __deletionAdapterOfRecommendVideoItemEntity;

  private final EntityDeletionOrUpdateAdapter<UserVideoDetailEntity> __deletionAdapterOfUserVideoDetailEntity;

  /**
   * Unlike the other four tables, auth records are deleted and updated by uid rather than by a
   * video or row id.
   */
  private final EntityDeletionOrUpdateAdapter<VideoAuthDetailEntity> __deletionAdapterOfVideoAuthDetailEntity;

  /**
   * Update adapters rewrite every column of the row whose key matches the entity; a row that does
   * not exist is left absent, since an UPDATE never inserts.
   */
  private final EntityDeletionOrUpdateAdapter<PickerVideoItemEntity> __updateAdapterOfPickerVideoItemEntity;

  private final EntityDeletionOrUpdateAdapter<MyVideoItemEntity> __updateAdapterOfMyVideoItemEntity;

  private final EntityDeletionOrUpdateAdapter<RecommendVideoItemEntity> __updateAdapterOfRecommendVideoItemEntity;

  private final EntityDeletionOrUpdateAdapter<UserVideoDetailEntity> __updateAdapterOfUserVideoDetailEntity;

  private final EntityDeletionOrUpdateAdapter<VideoAuthDetailEntity> __updateAdapterOfVideoAuthDetailEntity;

  /**
   * All adapters are created eagerly here and stay bound to the same database for the lifetime of
   * this object; their statements are compiled lazily by Room and reused across calls.
   */
  public VideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Picker items are keyed by a numeric id, which is bound with bindLong and never as NULL,
    // unlike the string keys of the other tables.
    this.__insertionAdapterOfPickerVideoItemEntity = new EntityInsertionAdapter<PickerVideoItemEntity>(__db) {
      @Override
      public String createQuery() {
        // The eleven placeholders follow the column list in order, and bind below must fill
        // positions 1 to 11 in that same order or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `t_picker_video_items` (`id`,`path`,`thumbPath`,`thumbUri`,`duration`,`isSelect`,`folderName`,`folderPath`,`name`,`uri`,`date`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickerVideoItemEntity value) {
        stmt.bindLong(1, value.id);
        // A null Java string is written as SQL NULL rather than an empty string; bindString itself
        // does not accept a null value, hence the branch.
        if (value.path == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.path);
        }
        if (value.thumbPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.thumbPath);
        }
        if (value.thumbUri == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.thumbUri);
        }
        // Primitive fields cannot be null, so they are bound directly without a null check.
        stmt.bindLong(5, value.duration);
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0, and the readers below turn any non-zero value back into true.
        _tmp = value.isSelect ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.folderName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.folderName);
        }
        if (value.folderPath == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.folderPath);
        }
        if (value.name == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.name);
        }
        if (value.uri == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.uri);
        }
        // The date column bound here is the one the LiveData picker loader sorts by, newest first.
        stmt.bindLong(11, value.date);
      }
    };
    // Records of the user's own videos, keyed by the string videoId as the delete and update
    // statements show.
    this.__insertionAdapterOfMyVideoItemEntity = new EntityInsertionAdapter<MyVideoItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns and twelve placeholders; videoFileSize, approvalState and updateTime
        // exist only in this table among the video tables.
        return "INSERT OR REPLACE INTO `t_my_videos` (`videoId`,`uid`,`videoUrl`,`videoThumbUrl`,`filename`,`videoDuration`,`videoFileSize`,`playCount`,`likeCount`,`approvalState`,`updateTime`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyVideoItemEntity value) {
        // A null videoId is stored as NULL; the delete and update adapters for this table then
        // cannot match that row, because a comparison with NULL is never true in SQL.
        if (value.videoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.videoId);
        }
        if (value.uid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uid);
        }
        if (value.videoUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.videoUrl);
        }
        if (value.videoThumbUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.videoThumbUrl);
        }
        if (value.filename == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.filename);
        }
        // The four numeric columns at positions 6 to 9 are bound as 64-bit integers regardless of
        // the Java field width.
        stmt.bindLong(6, value.videoDuration);
        stmt.bindLong(7, value.videoFileSize);
        stmt.bindLong(8, value.playCount);
        stmt.bindLong(9, value.likeCount);
        if (value.approvalState == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.approvalState);
        }
        // Two separate timestamps are kept for this table, updateTime at position 11 and logTime
        // at position 12.
        stmt.bindLong(11, value.updateTime);
        stmt.bindLong(12, value.logTime);
      }
    };
    // Video lists for a given uid, stored in t_user_videos and read back through the recommend
    // loaders; rows are keyed by videoId.
    this.__insertionAdapterOfRecommendVideoItemEntity = new EntityInsertionAdapter<RecommendVideoItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Thirteen columns; userId, gender, nickname and headImg carry the owner's profile
        // alongside each video.
        return "INSERT OR REPLACE INTO `t_user_videos` (`videoId`,`uid`,`userId`,`gender`,`nickname`,`headImg`,`videoUrl`,`videoThumbUrl`,`videoDesc`,`videoDuration`,`playCount`,`likeCount`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendVideoItemEntity value) {
        // Both uid and userId are kept as separate columns, and only uid is used in the WHERE
        // clauses of the queries below.
        if (value.videoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.videoId);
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
        if (value.gender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gender);
        }
        if (value.nickname == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.nickname);
        }
        if (value.headImg == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.headImg);
        }
        if (value.videoUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.videoUrl);
        }
        if (value.videoThumbUrl == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.videoThumbUrl);
        }
        if (value.videoDesc == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.videoDesc);
        }
        // Positions 10 to 13 are the numeric fields, all primitives, so no NULL can be written
        // there.
        stmt.bindLong(10, value.videoDuration);
        stmt.bindLong(11, value.playCount);
        stmt.bindLong(12, value.likeCount);
        stmt.bindLong(13, value.logTime);
      }
    };
    // Detail view of one video, keyed by videoId, with two extra boolean columns, followed and
    // liked, compared with the list table.
    this.__insertionAdapterOfUserVideoDetailEntity = new EntityInsertionAdapter<UserVideoDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Fifteen columns; followed sits at position 7 and liked at position 14, so any reordering
        // of the column list must be mirrored in bind.
        return "INSERT OR REPLACE INTO `t_user_video_detail` (`videoId`,`uid`,`userId`,`gender`,`nickname`,`headImg`,`followed`,`videoUrl`,`videoThumbUrl`,`videoDesc`,`videoDuration`,`playCount`,`likeCount`,`liked`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserVideoDetailEntity value) {
        if (value.videoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.videoId);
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
        if (value.gender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gender);
        }
        if (value.nickname == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.nickname);
        }
        if (value.headImg == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.headImg);
        }
        // followed is stored as 1 or 0 at position 7; for example a followed author yields 1.
        final int _tmp;
        _tmp = value.followed ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.videoUrl == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.videoUrl);
        }
        if (value.videoThumbUrl == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.videoThumbUrl);
        }
        if (value.videoDesc == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.videoDesc);
        }
        stmt.bindLong(11, value.videoDuration);
        stmt.bindLong(12, value.playCount);
        stmt.bindLong(13, value.likeCount);
        // A separate temporary is used for liked because _tmp is already declared final in this
        // scope; liked goes to position 14.
        final int _tmp_1;
        _tmp_1 = value.liked ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        stmt.bindLong(15, value.logTime);
      }
    };
    // Auth record holding two clips per uid, each with its URL, thumbnail URL and duration, plus
    // an approval state; uid is its key.
    this.__insertionAdapterOfVideoAuthDetailEntity = new EntityInsertionAdapter<VideoAuthDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders: uid, then clip 1's three fields, clip 2's three fields, then
        // approveState.
        return "INSERT OR REPLACE INTO `t_video_auth_detail` (`uid`,`videoUrl1`,`videoThumbUrl1`,`videoDur1`,`videoUrl2`,`videoThumbUrl2`,`videoDur2`,`approveState`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoAuthDetailEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.videoUrl1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.videoUrl1);
        }
        if (value.videoThumbUrl1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.videoThumbUrl1);
        }
        // Clip durations at positions 4 and 7 are primitives and so are always bound as numbers.
        stmt.bindLong(4, value.videoDur1);
        if (value.videoUrl2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.videoUrl2);
        }
        if (value.videoThumbUrl2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.videoThumbUrl2);
        }
        // Position 7 holds the second clip's duration, keeping the same url-thumbnail-duration
        // order used for the first clip.
        stmt.bindLong(7, value.videoDur2);
        if (value.approveState == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.approveState);
        }
      }
    };
    // DELETE by the numeric id only; a picker entity whose id matches no row deletes nothing and
    // raises no error.
    this.__deletionAdapterOfPickerVideoItemEntity = new EntityDeletionOrUpdateAdapter<PickerVideoItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_picker_video_items` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickerVideoItemEntity value) {
        // Only the key is bound here; the statement has a single placeholder.
        stmt.bindLong(1, value.id);
      }
    };
    // Rows of t_my_videos are removed by videoId alone, so a matching videoId removes the row even
    // if the entity's uid differs.
    this.__deletionAdapterOfMyVideoItemEntity = new EntityDeletionOrUpdateAdapter<MyVideoItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_my_videos` WHERE `videoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyVideoItemEntity value) {
        // A null videoId binds NULL and matches no row, so such an entity is silently not deleted.
        if (value.videoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.videoId);
        }
      }
    };
    // Deletion from t_user_videos by videoId; because the key ignores uid, one delete removes the
    // row regardless of which uid list it belongs to.
    this.__deletionAdapterOfRecommendVideoItemEntity = new EntityDeletionOrUpdateAdapter<RecommendVideoItemEntity>(__db) {
      @Override
      public String createQuery() {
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
    // Deletion from the detail table by videoId, with the same NULL behaviour as the other string
    // keys.
    this.__deletionAdapterOfUserVideoDetailEntity = new EntityDeletionOrUpdateAdapter<UserVideoDetailEntity>(__db) {
      @Override
      public String createQuery() {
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
    // Auth rows are removed by uid, matching the key used by the auth update and queries.
    this.__deletionAdapterOfVideoAuthDetailEntity = new EntityDeletionOrUpdateAdapter<VideoAuthDetailEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_video_auth_detail` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoAuthDetailEntity value) {
        // A null uid binds NULL and removes nothing.
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
      }
    };
    // UPDATE OR REPLACE sets all eleven columns, including id itself, and selects the row with the
    // twelfth placeholder; if the new values break a uniqueness constraint, SQLite deletes the
    // conflicting row instead of aborting.
    this.__updateAdapterOfPickerVideoItemEntity = new EntityDeletionOrUpdateAdapter<PickerVideoItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders: eleven SET values followed by the WHERE id, so the key appears
        // twice in one statement.
        return "UPDATE OR REPLACE `t_picker_video_items` SET `id` = ?,`path` = ?,`thumbPath` = ?,`thumbUri` = ?,`duration` = ?,`isSelect` = ?,`folderName` = ?,`folderPath` = ?,`name` = ?,`uri` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickerVideoItemEntity value) {
        // Position 1 writes the id into the id column; with position 12 bound from the same field,
        // the key is set to the value it already has and the row keeps its identity.
        stmt.bindLong(1, value.id);
        if (value.path == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.path);
        }
        if (value.thumbPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.thumbPath);
        }
        if (value.thumbUri == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.thumbUri);
        }
        stmt.bindLong(5, value.duration);
        final int _tmp;
        _tmp = value.isSelect ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.folderName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.folderName);
        }
        if (value.folderPath == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.folderPath);
        }
        if (value.name == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.name);
        }
        if (value.uri == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.uri);
        }
        stmt.bindLong(11, value.date);
        // The WHERE id is taken from the same field as position 1; for id 42 both positions 1 and
        // 12 receive 42, so row 42 is rewritten in place.
        stmt.bindLong(12, value.id);
      }
    };
    // Full-row update of t_my_videos matched by videoId, which appears both as the first SET value
    // and as the final WHERE argument.
    this.__updateAdapterOfMyVideoItemEntity = new EntityDeletionOrUpdateAdapter<MyVideoItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders: twelve SET values and one WHERE videoId.
        return "UPDATE OR REPLACE `t_my_videos` SET `videoId` = ?,`uid` = ?,`videoUrl` = ?,`videoThumbUrl` = ?,`filename` = ?,`videoDuration` = ?,`videoFileSize` = ?,`playCount` = ?,`likeCount` = ?,`approvalState` = ?,`updateTime` = ?,`logTime` = ? WHERE `videoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyVideoItemEntity value) {
        if (value.videoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.videoId);
        }
        if (value.uid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uid);
        }
        if (value.videoUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.videoUrl);
        }
        if (value.videoThumbUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.videoThumbUrl);
        }
        if (value.filename == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.filename);
        }
        stmt.bindLong(6, value.videoDuration);
        stmt.bindLong(7, value.videoFileSize);
        stmt.bindLong(8, value.playCount);
        stmt.bindLong(9, value.likeCount);
        if (value.approvalState == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.approvalState);
        }
        stmt.bindLong(11, value.updateTime);
        stmt.bindLong(12, value.logTime);
        // Position 13 repeats videoId for the WHERE clause; for videoId "v1", positions 1 and 13
        // both receive "v1", and a null videoId matches no row so nothing is updated.
        if (value.videoId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.videoId);
        }
      }
    };
    // Full-row update of t_user_videos by videoId; thirteen SET values plus the key.
    this.__updateAdapterOfRecommendVideoItemEntity = new EntityDeletionOrUpdateAdapter<RecommendVideoItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Fourteen placeholders: the thirteen insert columns in the same order, then the WHERE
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
        if (value.gender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gender);
        }
        if (value.nickname == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.nickname);
        }
        if (value.headImg == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.headImg);
        }
        if (value.videoUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.videoUrl);
        }
        if (value.videoThumbUrl == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.videoThumbUrl);
        }
        if (value.videoDesc == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.videoDesc);
        }
        stmt.bindLong(10, value.videoDuration);
        stmt.bindLong(11, value.playCount);
        stmt.bindLong(12, value.likeCount);
        stmt.bindLong(13, value.logTime);
        // Position 14 binds the key for the WHERE clause from the same videoId field used at
        // position 1.
        if (value.videoId == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.videoId);
        }
      }
    };
    // Full-row update of the detail table, including both boolean flags, matched by videoId.
    this.__updateAdapterOfUserVideoDetailEntity = new EntityDeletionOrUpdateAdapter<UserVideoDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders: fifteen SET values and the WHERE videoId at position 16.
        return "UPDATE OR REPLACE `t_user_video_detail` SET `videoId` = ?,`uid` = ?,`userId` = ?,`gender` = ?,`nickname` = ?,`headImg` = ?,`followed` = ?,`videoUrl` = ?,`videoThumbUrl` = ?,`videoDesc` = ?,`videoDuration` = ?,`playCount` = ?,`likeCount` = ?,`liked` = ?,`logTime` = ? WHERE `videoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserVideoDetailEntity value) {
        if (value.videoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.videoId);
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
        if (value.gender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gender);
        }
        if (value.nickname == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.nickname);
        }
        if (value.headImg == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.headImg);
        }
        final int _tmp;
        _tmp = value.followed ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.videoUrl == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.videoUrl);
        }
        if (value.videoThumbUrl == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.videoThumbUrl);
        }
        if (value.videoDesc == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.videoDesc);
        }
        stmt.bindLong(11, value.videoDuration);
        stmt.bindLong(12, value.playCount);
        stmt.bindLong(13, value.likeCount);
        final int _tmp_1;
        _tmp_1 = value.liked ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        stmt.bindLong(15, value.logTime);
        // The final position repeats videoId; toggling liked on an entity and calling update
        // rewrites the row with liked = 1 while keeping its key.
        if (value.videoId == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.videoId);
        }
      }
    };
    // Full-row update of the auth record matched by uid.
    this.__updateAdapterOfVideoAuthDetailEntity = new EntityDeletionOrUpdateAdapter<VideoAuthDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders: the eight columns and then uid again for the WHERE clause.
        return "UPDATE OR REPLACE `t_video_auth_detail` SET `uid` = ?,`videoUrl1` = ?,`videoThumbUrl1` = ?,`videoDur1` = ?,`videoUrl2` = ?,`videoThumbUrl2` = ?,`videoDur2` = ?,`approveState` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoAuthDetailEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.videoUrl1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.videoUrl1);
        }
        if (value.videoThumbUrl1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.videoThumbUrl1);
        }
        stmt.bindLong(4, value.videoDur1);
        if (value.videoUrl2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.videoUrl2);
        }
        if (value.videoThumbUrl2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.videoThumbUrl2);
        }
        stmt.bindLong(7, value.videoDur2);
        if (value.approveState == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.approveState);
        }
        // Position 9 binds the uid used to find the row; it is the same value written to the uid
        // column at position 1.
        if (value.uid == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.uid);
        }
      }
    };
  }

  /**
   * Inserts or replaces one picker item inside its own transaction.
   */
  @Override
  public void save(final PickerVideoItemEntity entity) {
    // Guards against running this blocking write inside a coroutine-based Room transaction, where
    // it could stall waiting for the connection.
    __db.assertNotSuspendingTransaction();
    // beginTransaction blocks until this thread holds the database write lock; Room also rejects
    // it on the main thread unless main-thread queries were allowed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPickerVideoItemEntity.insert(entity);
      // Marks the work committed; if insert throws, this line is skipped and endTransaction rolls
      // the transaction back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the lock is always released, committing only when
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  /**
   * Saves any number of picker items in one transaction, so either all rows are written or, if one
   * insert fails, none are; an empty array commits nothing.
   */
  @Override
  public void save(final PickerVideoItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs its single compiled INSERT OR REPLACE once per entity in array order, so
      // a later entity with the same id overwrites an earlier one in the same call.
      __insertionAdapterOfPickerVideoItemEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one of the user's own video records keyed by videoId.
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
   * Batch save of the user's own videos in a single transaction; duplicates of a videoId in the
   * array resolve to the last one.
   */
  @Override
  public void save(final MyVideoItemEntity... entities) {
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
   * Inserts or replaces one row of t_user_videos; an existing row with the same videoId is
   * overwritten.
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
   * Batch save into t_user_videos within one transaction, all or nothing on failure.
   */
  @Override
  public void save(final RecommendVideoItemEntity... entities) {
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
   * Inserts or replaces one video detail row; LiveData observers of t_user_video_detail are
   * notified after the commit.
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
   * Batch save of detail rows in one transaction, with INSERT OR REPLACE resolving key collisions.
   */
  @Override
  public void save(final UserVideoDetailEntity... entities) {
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
   * Inserts or replaces the auth record for the entity's uid; there is no batch form for this
   * type.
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
   * Deletes each picker item by id in one transaction; items without a matching row are skipped
   * without error.
   */
  @Override
  public void delete(final PickerVideoItemEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity and returns the total rows removed, a count
      // this method discards.
      __deletionAdapterOfPickerVideoItemEntity.handleMultiple(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the user's own video rows by videoId, all within one transaction.
   */
  @Override
  public void delete(final MyVideoItemEntity... entities) {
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
   * Deletes rows from t_user_videos by videoId in one transaction.
   */
  @Override
  public void delete(final RecommendVideoItemEntity... entities) {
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
   * Deletes detail rows by videoId in one transaction.
   */
  @Override
  public void delete(final UserVideoDetailEntity... entities) {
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
   * Deletes the single auth record whose uid matches the entity's uid.
   */
  @Override
  public void delete(final VideoAuthDetailEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for one entity; its affected-row count is discarded.
      __deletionAdapterOfVideoAuthDetailEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored picker item with the same id; unlike save, a missing row stays missing.
   */
  @Override
  public void update(final PickerVideoItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and executes the UPDATE once; the number of changed rows is not
      // returned to the caller.
      __updateAdapterOfPickerVideoItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored own-video row whose videoId matches; no row is created if none exists.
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
   * Rewrites the t_user_videos row matched by videoId.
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
   * Rewrites the detail row matched by videoId, including the followed and liked flags.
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
   * Rewrites the auth record matched by uid.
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
   * Returns an observable list of all picker items, newest date first, refreshed whenever
   * t_picker_video_items changes.
   */
  @Override
  public LiveData<List<PickerVideoItemEntity>> loadPickerVideoItemEntityList() {
    final String _sql = "select * from t_picker_video_items order by date desc";
    // Statements come from Room's shared pool; the second argument is the number of placeholders,
    // here none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker re-runs the Callable on Room's query executor whenever the listed table is
    // written to and the LiveData is active; false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_picker_video_items"}, false, new Callable<List<PickerVideoItemEntity>>() {
      @Override
      public List<PickerVideoItemEntity> call() throws Exception {
        // false skips copying the cursor into memory and null supplies no cancellation signal; the
        // cursor is read directly in this method.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once by name before the loop; a missing column throws
          // IllegalArgumentException instead of returning garbage.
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
          // Presizing to the row count avoids growth while copying; an empty table produces an
          // empty list, never null.
          final List<PickerVideoItemEntity> _result = new ArrayList<PickerVideoItemEntity>(_cursor.getCount());
          // moveToNext walks from before the first row, so each row is visited exactly once and
          // the loop ends when rows run out.
          while(_cursor.moveToNext()) {
            final PickerVideoItemEntity _item;
            _item = new PickerVideoItemEntity();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.path = _cursor.getString(_cursorIndexOfPath);
            _item.thumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            _item.thumbUri = _cursor.getString(_cursorIndexOfThumbUri);
            _item.duration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
            // Any non-zero stored value reads back as true, so 1 becomes true and 0 becomes false.
            _item.isSelect = _tmp != 0;
            _item.folderName = _cursor.getString(_cursorIndexOfFolderName);
            _item.folderPath = _cursor.getString(_cursorIndexOfFolderPath);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.uri = _cursor.getString(_cursorIndexOfUri);
            _item.date = _cursor.getLong(_cursorIndexOfDate);
            _result.add(_item);
          }
          // A fresh list is built on every run, so observers receive a new list instance after
          // each table change.
          return _result;
        } finally {
          // The cursor is closed after each run, but the statement is kept because later re-runs
          // reuse it.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this Callable is garbage-collected, since the
      // LiveData may re-run the same bound query many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of every picker item, returned once; call it off the main thread unless the
   * database allows main-thread queries.
   */
  @Override
  public List<PickerVideoItemEntity> getPickerVideoItemEntityList() {
    // Unlike the LiveData loader, this query has no ORDER BY, so row order is whatever SQLite
    // returns.
    final String _sql = "select * from t_picker_video_items";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked before querying, as for the write methods, so a blocking read is not started inside
    // a suspending transaction.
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
      final List<PickerVideoItemEntity> _result = new ArrayList<PickerVideoItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PickerVideoItemEntity _item;
        _item = new PickerVideoItemEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.path = _cursor.getString(_cursorIndexOfPath);
        _item.thumbPath = _cursor.getString(_cursorIndexOfThumbPath);
        _item.thumbUri = _cursor.getString(_cursorIndexOfThumbUri);
        _item.duration = _cursor.getLong(_cursorIndexOfDuration);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
        _item.isSelect = _tmp != 0;
        _item.folderName = _cursor.getString(_cursorIndexOfFolderName);
        _item.folderPath = _cursor.getString(_cursorIndexOfFolderPath);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.uri = _cursor.getString(_cursorIndexOfUri);
        _item.date = _cursor.getLong(_cursorIndexOfDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to the pool, so the pooled
      // object is never reused while its results are still open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable list of the user's own videos for one uid, refreshed on any write to t_my_videos.
   */
  @Override
  public LiveData<List<MyVideoItemEntity>> loadMyVideoItemEntity(final String userId) {
    final String _sql = "select * from t_my_videos where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once, before the LiveData is created; re-runs keep using this uid. A
    // null uid binds NULL, which matches no row, so the list stays empty.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Any change to t_my_videos triggers a re-run, even a change to rows of another uid, because
    // invalidation is tracked per table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_my_videos"}, false, new Callable<List<MyVideoItemEntity>>() {
      @Override
      public List<MyVideoItemEntity> call() throws Exception {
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
            _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            _item.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
            _item.filename = _cursor.getString(_cursorIndexOfFilename);
            // The numeric columns of this table are read with getInt except the two timestamps,
            // which use getLong.
            _item.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
            _item.videoFileSize = _cursor.getInt(_cursorIndexOfVideoFileSize);
            _item.playCount = _cursor.getInt(_cursorIndexOfPlayCount);
            _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            _item.approvalState = _cursor.getString(_cursorIndexOfApprovalState);
            _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement once this loader's Callable is no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot version of the own-video list for a uid; returns an empty list when none match.
   */
  @Override
  public List<MyVideoItemEntity> getMyVideoItemEntity(final String userId) {
    final String _sql = "select * from t_my_videos where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The query runs synchronously on the calling thread.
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
      final List<MyVideoItemEntity> _result = new ArrayList<MyVideoItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyVideoItemEntity _item;
        _item = new MyVideoItemEntity();
        _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _item.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _item.filename = _cursor.getString(_cursorIndexOfFilename);
        _item.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _item.videoFileSize = _cursor.getInt(_cursorIndexOfVideoFileSize);
        _item.playCount = _cursor.getInt(_cursorIndexOfPlayCount);
        _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.approvalState = _cursor.getString(_cursorIndexOfApprovalState);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even when column lookup or mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a single own-video row by both uid and videoId; returns null when no row matches
   * both.
   */
  @Override
  public MyVideoItemEntity getMyVideoItemEntity(final String userId, final String videoId) {
    // Both conditions must hold, so a videoId stored under a different uid is not returned.
    final String _sql = "select * from t_my_videos where uid = ? and videoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The second placeholder is bound at position 2, in the order the question marks appear in the
    // SQL.
    _argIndex = 2;
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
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
      // moveToFirst reads only the first row; if several rows matched, the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new MyVideoItemEntity();
        _result.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _result.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _result.filename = _cursor.getString(_cursorIndexOfFilename);
        _result.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _result.videoFileSize = _cursor.getInt(_cursorIndexOfVideoFileSize);
        _result.playCount = _cursor.getInt(_cursorIndexOfPlayCount);
        _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _result.approvalState = _cursor.getString(_cursorIndexOfApprovalState);
        _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
      } else {
        // An empty result yields null rather than an empty entity, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable list of t_user_videos rows for one uid, re-queried after any write to that table.
   */
  @Override
  public LiveData<List<RecommendVideoItemEntity>> loadRecommendVideoItemEntityList(final String uid) {
    final String _sql = "select * from t_user_videos where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The Callable maps rows the same way as the blocking getter below, but runs on Room's
    // executor each time t_user_videos is invalidated.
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
          final List<RecommendVideoItemEntity> _result = new ArrayList<RecommendVideoItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecommendVideoItemEntity _item;
            _item = new RecommendVideoItemEntity();
            _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.gender = _cursor.getString(_cursorIndexOfGender);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
            _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            _item.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
            _item.videoDesc = _cursor.getString(_cursorIndexOfVideoDesc);
            _item.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
            _item.playCount = _cursor.getInt(_cursorIndexOfPlayCount);
            _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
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
   * Blocking read of the t_user_videos rows stored for a uid; an unmatched or null uid gives an
   * empty list.
   */
  @Override
  public List<RecommendVideoItemEntity> getRecommendVideoItemEntityList(final String uid) {
    final String _sql = "select * from t_user_videos where uid = ?";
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
      final List<RecommendVideoItemEntity> _result = new ArrayList<RecommendVideoItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecommendVideoItemEntity _item;
        _item = new RecommendVideoItemEntity();
        _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.gender = _cursor.getString(_cursorIndexOfGender);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
        _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _item.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _item.videoDesc = _cursor.getString(_cursorIndexOfVideoDesc);
        _item.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _item.playCount = _cursor.getInt(_cursorIndexOfPlayCount);
        _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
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
   * Despite the name, returns a single row matched by uid and videoId, or null when there is none.
   */
  @Override
  public RecommendVideoItemEntity getRecommendVideoItemEntityList(final String uid,
      final String videoId) {
    final String _sql = "select * from t_user_videos where uid = ? and videoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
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
      if(_cursor.moveToFirst()) {
        _result = new RecommendVideoItemEntity();
        _result.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.gender = _cursor.getString(_cursorIndexOfGender);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.headImg = _cursor.getString(_cursorIndexOfHeadImg);
        _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _result.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _result.videoDesc = _cursor.getString(_cursorIndexOfVideoDesc);
        _result.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _result.playCount = _cursor.getInt(_cursorIndexOfPlayCount);
        _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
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
   * Finds a t_user_videos row by videoId alone, whichever uid it was stored under.
   */
  @Override
  public RecommendVideoItemEntity getRecommendVideoItemEntity(final String videoId) {
    // Without a uid filter, the first row returned is used; since saves replace rows with the same
    // videoId, one row per videoId is expected.
    final String _sql = "select * from t_user_videos where videoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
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
      if(_cursor.moveToFirst()) {
        _result = new RecommendVideoItemEntity();
        _result.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.gender = _cursor.getString(_cursorIndexOfGender);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.headImg = _cursor.getString(_cursorIndexOfHeadImg);
        _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _result.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _result.videoDesc = _cursor.getString(_cursorIndexOfVideoDesc);
        _result.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _result.playCount = _cursor.getInt(_cursorIndexOfPlayCount);
        _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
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
   * Observable detail row for a uid and videoId; emits null while no matching row exists and the
   * new row once one is saved.
   */
  @Override
  public LiveData<UserVideoDetailEntity> loadUserVideoDetailEntity(final String uid,
      final String videoId) {
    final String _sql = "select * from t_user_video_detail where uid = ? and videoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    // Only t_user_video_detail is watched, so saving or updating a detail row triggers a fresh
    // emission.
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
          final UserVideoDetailEntity _result;
          // Only the first matching row becomes the emitted value.
          if(_cursor.moveToFirst()) {
            _result = new UserVideoDetailEntity();
            _result.videoId = _cursor.getString(_cursorIndexOfVideoId);
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.gender = _cursor.getString(_cursorIndexOfGender);
            _result.nickname = _cursor.getString(_cursorIndexOfNickname);
            _result.headImg = _cursor.getString(_cursorIndexOfHeadImg);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFollowed);
            // followed is decoded from its stored integer, so a stored 1 gives true.
            _result.followed = _tmp != 0;
            _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            _result.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
            _result.videoDesc = _cursor.getString(_cursorIndexOfVideoDesc);
            _result.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
            _result.playCount = _cursor.getInt(_cursorIndexOfPlayCount);
            _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLiked);
            // liked is decoded the same way from the fourteenth column.
            _result.liked = _tmp_1 != 0;
            _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
          } else {
            // Null is emitted when the row is absent, for example after a delete, so observers
            // must handle a null value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound uid and videoId live in this statement until the Callable is collected and the
      // statement goes back to the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup of one detail row by uid and videoId; returns null when absent.
   */
  @Override
  public UserVideoDetailEntity getUserVideoDetailEntity(final String uid, final String videoId) {
    final String _sql = "select * from t_user_video_detail where uid = ? and videoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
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
      if(_cursor.moveToFirst()) {
        _result = new UserVideoDetailEntity();
        _result.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.gender = _cursor.getString(_cursorIndexOfGender);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.headImg = _cursor.getString(_cursorIndexOfHeadImg);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFollowed);
        _result.followed = _tmp != 0;
        _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _result.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _result.videoDesc = _cursor.getString(_cursorIndexOfVideoDesc);
        _result.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _result.playCount = _cursor.getInt(_cursorIndexOfPlayCount);
        _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLiked);
        _result.liked = _tmp_1 != 0;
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
   * Blocking lookup of a detail row by videoId alone, ignoring uid; returns the first match or
   * null.
   */
  @Override
  public UserVideoDetailEntity getUserVideoDetailEntity(final String videoId) {
    final String _sql = "select * from t_user_video_detail where videoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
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
      if(_cursor.moveToFirst()) {
        _result = new UserVideoDetailEntity();
        _result.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.gender = _cursor.getString(_cursorIndexOfGender);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.headImg = _cursor.getString(_cursorIndexOfHeadImg);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFollowed);
        _result.followed = _tmp != 0;
        _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _result.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _result.videoDesc = _cursor.getString(_cursorIndexOfVideoDesc);
        _result.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _result.playCount = _cursor.getInt(_cursorIndexOfPlayCount);
        _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLiked);
        _result.liked = _tmp_1 != 0;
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
   * Observable auth record for a uid; emits null until a record with that uid is saved.
   */
  @Override
  public LiveData<VideoAuthDetailEntity> loadVideoAuthDetailEntity(final String uid) {
    final String _sql = "select * from t_video_auth_detail where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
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
          // Only the first row is read; with uid as the replace key, at most one row per uid is
          // expected.
          if(_cursor.moveToFirst()) {
            _result = new VideoAuthDetailEntity();
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            _result.videoUrl1 = _cursor.getString(_cursorIndexOfVideoUrl1);
            _result.videoThumbUrl1 = _cursor.getString(_cursorIndexOfVideoThumbUrl1);
            _result.videoDur1 = _cursor.getInt(_cursorIndexOfVideoDur1);
            _result.videoUrl2 = _cursor.getString(_cursorIndexOfVideoUrl2);
            _result.videoThumbUrl2 = _cursor.getString(_cursorIndexOfVideoThumbUrl2);
            _result.videoDur2 = _cursor.getInt(_cursorIndexOfVideoDur2);
            _result.approveState = _cursor.getString(_cursorIndexOfApproveState);
          } else {
            // Null signals that no auth record exists for this uid.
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
   * Blocking read of the auth record for a uid, returning null when there is none.
   */
  @Override
  public VideoAuthDetailEntity getVideoAuthDetailEntity(final String uid) {
    final String _sql = "select * from t_video_auth_detail where uid = ?";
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
      final int _cursorIndexOfVideoUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl1");
      final int _cursorIndexOfVideoThumbUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl1");
      final int _cursorIndexOfVideoDur1 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDur1");
      final int _cursorIndexOfVideoUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl2");
      final int _cursorIndexOfVideoThumbUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl2");
      final int _cursorIndexOfVideoDur2 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDur2");
      final int _cursorIndexOfApproveState = CursorUtil.getColumnIndexOrThrow(_cursor, "approveState");
      final VideoAuthDetailEntity _result;
      // Clip durations are read with getInt and the other columns as strings, mirroring the
      // LiveData loader.
      if(_cursor.moveToFirst()) {
        _result = new VideoAuthDetailEntity();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.videoUrl1 = _cursor.getString(_cursorIndexOfVideoUrl1);
        _result.videoThumbUrl1 = _cursor.getString(_cursorIndexOfVideoThumbUrl1);
        _result.videoDur1 = _cursor.getInt(_cursorIndexOfVideoDur1);
        _result.videoUrl2 = _cursor.getString(_cursorIndexOfVideoUrl2);
        _result.videoThumbUrl2 = _cursor.getString(_cursorIndexOfVideoThumbUrl2);
        _result.videoDur2 = _cursor.getInt(_cursorIndexOfVideoDur2);
        _result.approveState = _cursor.getString(_cursorIndexOfApproveState);
      } else {
        // A null uid argument binds NULL, matches nothing and so also ends here with a null
        // result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
