/*
 * Stores and reads photo data in four SQLite tables through Room: t_user_photo_profile,
 * t_user_photos, t_my_photos and t_photo_comment. The constructor builds one adapter for each
 * entity and operation it supports. Each adapter pairs a fixed SQL statement with a bind method
 * that fills its placeholders from entity fields in column order. Every save, delete and update
 * method runs its adapter inside a transaction on the shared RoomDatabase, so a batch either
 * commits whole or rolls back. Load methods return LiveData whose query runs again whenever the
 * invalidation tracker reports a change to the queried table; get methods query once on the
 * calling thread and return plain objects, lists or null.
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

import com.evtemex.happysex.db.entity.MyPhotoItemEntity;
import com.evtemex.happysex.db.entity.PhotoCommentEntity;
import com.evtemex.happysex.db.entity.UserPhotoItemEntity;
import com.evtemex.happysex.db.entity.UserPhotoProfileEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no mutable state of its own: the database and all adapters are final and set once in the
 * constructor, and each query method acquires its own statement.
 */
public final class PhotoDao_Impl implements PhotoDao {
  /**
   * Shared database handle: every adapter is built on it, every write opens and ends its
   * transaction on it, and every LiveData read registers with its invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Upserts rows into t_user_photo_profile; it is the only adapter for that table, so profile rows
   * can be written here but are never deleted or updated by this class.
   */
  private final EntityInsertionAdapter<UserPhotoProfileEntity> __insertionAdapterOfUserPhotoProfileEntity;

  private final EntityInsertionAdapter<UserPhotoItemEntity> __insertionAdapterOfUserPhotoItemEntity;

  private final EntityInsertionAdapter<MyPhotoItemEntity> __insertionAdapterOfMyPhotoItemEntity;

  private final EntityInsertionAdapter<PhotoCommentEntity> __insertionAdapterOfPhotoCommentEntity;

  /**
   * Deletes t_user_photos rows matching the entity's photoId; no other field of the entity takes
   * part in the match.
   */
  private final EntityDeletionOrUpdateAdapter<UserPhotoItemEntity> __deletionAdapterOfUserPhotoItemEntity;

  /**
   * Same as the user photo deletion adapter, but against t_my_photos.
   */
  private final EntityDeletionOrUpdateAdapter<MyPhotoItemEntity> __deletionAdapterOfMyPhotoItemEntity;

  /**
   * Deletes comment rows by commentId alone.
   */
  private final EntityDeletionOrUpdateAdapter<PhotoCommentEntity> __deletionAdapterOfPhotoCommentEntity;

  /**
   * Rewrites a whole t_user_photos row found by photoId.
   */
  private final EntityDeletionOrUpdateAdapter<UserPhotoItemEntity> __updateAdapterOfUserPhotoItemEntity;

  /**
   * Rewrites a whole t_my_photos row found by photoId; comments and profiles have no update
   * adapter, so they change only by being saved again.
   */
  private final EntityDeletionOrUpdateAdapter<MyPhotoItemEntity> __updateAdapterOfMyPhotoItemEntity;

  /**
   * Builds all nine adapters up front. Each adapter compiles its createQuery string and the
   * matching bind method fills the question marks, so the placeholder positions in each SQL string
   * and in each bind call must stay in step.
   */
  public PhotoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserPhotoProfileEntity = new EntityInsertionAdapter<UserPhotoProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a save an upsert: if the new row clashes with an existing one on
        // a unique key, SQLite deletes the old row and inserts the new one instead of failing.
        return "INSERT OR REPLACE INTO `t_user_photo_profile` (`userId`,`uid`,`commentCount`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserPhotoProfileEntity value) {
        // A null string goes through bindNull, so bindString is only ever handed a non-null value;
        // the same null branch repeats for every string column below.
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.uid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uid);
        }
        // commentCount is bound with bindLong and no null branch, so this column always receives a
        // number.
        stmt.bindLong(3, value.commentCount);
      }
    };
    // Upserts rows of t_user_photos, the photo table that stores both uid and userId as well as a
    // liked flag.
    this.__insertionAdapterOfUserPhotoItemEntity = new EntityInsertionAdapter<UserPhotoItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Eleven columns map to placeholders 1 to 11 in the order listed; the bind method below
        // must use the same numbering, for example thumbUrl is 6 and liked is 10.
        return "INSERT OR REPLACE INTO `t_user_photos` (`photoId`,`photoType`,`uid`,`userId`,`imgUrl`,`thumbUrl`,`description`,`commentCount`,`likeCount`,`liked`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserPhotoItemEntity value) {
        if (value.photoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.photoId);
        }
        if (value.photoType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.photoType);
        }
        if (value.uid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.userId);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.imgUrl);
        }
        if (value.thumbUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.thumbUrl);
        }
        if (value.description == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.description);
        }
        stmt.bindLong(8, value.commentCount);
        stmt.bindLong(9, value.likeCount);
        // SQLite has no boolean type, so liked is stored as an integer: true binds 1 and false
        // binds 0, and the read paths turn any non-zero value back into true.
        final int _tmp;
        _tmp = value.liked ? 1 : 0;
        stmt.bindLong(10, _tmp);
        // logTime is the column that every list query on this table sorts by, newest first.
        stmt.bindLong(11, value.logTime);
      }
    };
    // Upserts t_my_photos rows; the same entity type also has a delete adapter and an update
    // adapter below.
    this.__insertionAdapterOfMyPhotoItemEntity = new EntityInsertionAdapter<MyPhotoItemEntity>(__db) {
      @Override
      public String createQuery() {
        // t_my_photos has nine columns, those of t_user_photos minus userId and liked, so
        // placeholder numbers shift down: imgUrl is 4 here but 5 in the user photo statement.
        return "INSERT OR REPLACE INTO `t_my_photos` (`photoId`,`photoType`,`uid`,`imgUrl`,`thumbUrl`,`description`,`commentCount`,`likeCount`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyPhotoItemEntity value) {
        if (value.photoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.photoId);
        }
        if (value.photoType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.photoType);
        }
        if (value.uid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.uid);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imgUrl);
        }
        if (value.thumbUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.thumbUrl);
        }
        if (value.description == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.description);
        }
        stmt.bindLong(7, value.commentCount);
        stmt.bindLong(8, value.likeCount);
        stmt.bindLong(9, value.logTime);
      }
    };
    // Upserts comment rows into t_photo_comment; commentId is the column that deletions match on.
    this.__insertionAdapterOfPhotoCommentEntity = new EntityInsertionAdapter<PhotoCommentEntity>(__db) {
      @Override
      public String createQuery() {
        // Each comment row stores photoId, photoType and imgUrl alongside userId, nickname and
        // portrait, so comment lists are read from this table alone, with no join on the photo
        // tables.
        return "INSERT OR REPLACE INTO `t_photo_comment` (`commentId`,`uid`,`userId`,`nickname`,`portrait`,`photoId`,`photoType`,`imgUrl`,`comment`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoCommentEntity value) {
        if (value.commentId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.commentId);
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
        if (value.portrait == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.portrait);
        }
        if (value.photoId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.photoId);
        }
        if (value.photoType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.photoType);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.imgUrl);
        }
        if (value.comment == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.comment);
        }
        // logTime is the only non-string column of a comment and is bound without a null check.
        stmt.bindLong(10, value.logTime);
      }
    };
    this.__deletionAdapterOfUserPhotoItemEntity = new EntityDeletionOrUpdateAdapter<UserPhotoItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Matching on photoId alone means uid is not checked, so a delete removes the row with
        // that photoId whatever uid it carries.
        return "DELETE FROM `t_user_photos` WHERE `photoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserPhotoItemEntity value) {
        // When photoId is null the clause becomes photoId = NULL, which is never true in SQL, so
        // such an entity deletes nothing.
        if (value.photoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.photoId);
        }
      }
    };
    this.__deletionAdapterOfMyPhotoItemEntity = new EntityDeletionOrUpdateAdapter<MyPhotoItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_my_photos` WHERE `photoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyPhotoItemEntity value) {
        if (value.photoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.photoId);
        }
      }
    };
    this.__deletionAdapterOfPhotoCommentEntity = new EntityDeletionOrUpdateAdapter<PhotoCommentEntity>(__db) {
      @Override
      public String createQuery() {
        // Comments are removed by commentId only; uid and photoId in the entity are ignored.
        return "DELETE FROM `t_photo_comment` WHERE `commentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoCommentEntity value) {
        if (value.commentId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.commentId);
        }
      }
    };
    this.__updateAdapterOfUserPhotoItemEntity = new EntityDeletionOrUpdateAdapter<UserPhotoItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Sets all eleven columns and finds the row through a twelfth placeholder bound to the
        // same photoId, so the key is written back unchanged; OR REPLACE means a unique-key clash
        // caused by the update deletes the clashing row instead of aborting.
        return "UPDATE OR REPLACE `t_user_photos` SET `photoId` = ?,`photoType` = ?,`uid` = ?,`userId` = ?,`imgUrl` = ?,`thumbUrl` = ?,`description` = ?,`commentCount` = ?,`likeCount` = ?,`liked` = ?,`logTime` = ? WHERE `photoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserPhotoItemEntity value) {
        // Placeholders 1 to 11 are bound exactly as in the insertion adapter; keep the two in step
        // when columns change.
        if (value.photoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.photoId);
        }
        if (value.photoType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.photoType);
        }
        if (value.uid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.userId);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.imgUrl);
        }
        if (value.thumbUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.thumbUrl);
        }
        if (value.description == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.description);
        }
        stmt.bindLong(8, value.commentCount);
        stmt.bindLong(9, value.likeCount);
        // Same 1/0 encoding of liked as on insert.
        final int _tmp;
        _tmp = value.liked ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.logTime);
        // Placeholder 12 is the WHERE value; a null photoId matches no row, so the update then
        // changes nothing.
        if (value.photoId == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.photoId);
        }
      }
    };
    this.__updateAdapterOfMyPhotoItemEntity = new EntityDeletionOrUpdateAdapter<MyPhotoItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders: nine SET values in insertion order, then the photoId that selects the
        // row.
        return "UPDATE OR REPLACE `t_my_photos` SET `photoId` = ?,`photoType` = ?,`uid` = ?,`imgUrl` = ?,`thumbUrl` = ?,`description` = ?,`commentCount` = ?,`likeCount` = ?,`logTime` = ? WHERE `photoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyPhotoItemEntity value) {
        if (value.photoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.photoId);
        }
        if (value.photoType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.photoType);
        }
        if (value.uid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.uid);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imgUrl);
        }
        if (value.thumbUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.thumbUrl);
        }
        if (value.description == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.description);
        }
        stmt.bindLong(7, value.commentCount);
        stmt.bindLong(8, value.likeCount);
        stmt.bindLong(9, value.logTime);
        // Placeholder 10 selects the row to rewrite; here too a null photoId matches nothing.
        if (value.photoId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.photoId);
        }
      }
    };
  }

  /**
   * Every write method below follows this shape: assert, begin, run the adapter, mark success, and
   * end the transaction in finally.
   */
  @Override
  public void save(final UserPhotoProfileEntity entity) {
    // Room's guard against running this blocking call from a coroutine context that inherited a
    // suspending transaction; it throws before any SQL runs.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Upserts exactly one profile row; a second save with a clashing key replaces the first.
      __insertionAdapterOfUserPhotoProfileEntity.insert(entity);
      // Reached only when the insert returned normally; if it threw, this line is skipped and
      // endTransaction rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, so the transaction never stays open on the database.
      __db.endTransaction();
    }
  }

  @Override
  public void save(final UserPhotoItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are inserted in one transaction, so a failure on the third of five also rolls
      // back the first two; an empty array commits a transaction that changed nothing.
      __insertionAdapterOfUserPhotoItemEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final MyPhotoItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-entity form of the t_my_photos upsert.
      __insertionAdapterOfMyPhotoItemEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final MyPhotoItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Batch form: every entity in the array is upserted inside the one transaction.
      __insertionAdapterOfMyPhotoItemEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final PhotoCommentEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Comments follow the same all-or-nothing batch rule.
      __insertionAdapterOfPhotoCommentEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserPhotoItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity; an entity with no matching row affects
      // nothing and does not stop the others.
      __deletionAdapterOfUserPhotoItemEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MyPhotoItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which this void method does not pass on.
      __deletionAdapterOfMyPhotoItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MyPhotoItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Batch delete of t_my_photos rows, one DELETE per entity within a single transaction.
      __deletionAdapterOfMyPhotoItemEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PhotoCommentEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the rows whose commentId equals the entity's; none if there is no match.
      __deletionAdapterOfPhotoCommentEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PhotoCommentEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Batch comment delete; if any single delete throws, none of the others take effect.
      __deletionAdapterOfPhotoCommentEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserPhotoItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike save, an update never adds a row: if no row has this photoId, the table is left as
      // it was.
      __updateAdapterOfUserPhotoItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MyPhotoItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same rule for t_my_photos: an unknown photoId leaves the table unchanged.
      __updateAdapterOfMyPhotoItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a LiveData list of t_user_photos rows matching uid, userId and galleryType. The query
   * does not run here; it runs when the LiveData becomes active and again after each change to
   * t_user_photos.
   */
  @Override
  public LiveData<List<UserPhotoItemEntity>> loadUserPhotoItemEntities(final String uid,
      final String userId, final String galleryType) {
    // galleryType is compared with the photoType column; rows with equal logTime come back in no
    // fixed order.
    final String _sql = "select * from t_user_photos where uid = ? and userId = ? and photoType = ? order by logTime desc";
    // Takes a statement with three argument slots from Room's pool; it stays bound and is held by
    // the callable until finalize returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument binds NULL, and uid = NULL is never true, so a null uid, userId or
    // galleryType yields an empty list rather than all rows.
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
    _argIndex = 3;
    if (galleryType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, galleryType);
    }
    // The table name array tells the invalidation tracker which writes should re-run the query,
    // and false means the query need not run inside a transaction. A save, update or delete on
    // t_user_photos through this class therefore produces a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_user_photos"}, false, new Callable<List<UserPhotoItemEntity>>() {
      @Override
      public List<UserPhotoItemEntity> call() throws Exception {
        // Runs the prebound statement each time the callable is invoked, without copying the
        // cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run; if a column is missing from the
          // result, getColumnIndexOrThrow throws rather than reading the wrong column.
          final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
          final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // Sizing the list to the row count avoids regrowth; an empty result gives an empty list,
          // never null.
          final List<UserPhotoItemEntity> _result = new ArrayList<UserPhotoItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserPhotoItemEntity _item;
            _item = new UserPhotoItemEntity();
            _item.photoId = _cursor.getString(_cursorIndexOfPhotoId);
            _item.photoType = _cursor.getString(_cursorIndexOfPhotoType);
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _item.thumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            _item.description = _cursor.getString(_cursorIndexOfDescription);
            _item.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLiked);
            // Reverses the 1/0 encoding used on write: 0 gives false, any other value gives true.
            _item.liked = _tmp != 0;
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must stay bound for later re-runs of the
          // same query.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement when the callable is garbage collected; nothing else in
        // this method releases it.
        _statement.release();
      }
    });
  }

  /**
   * Paged variant of the list load: same filters and order, but capped at defaultPageSize rows.
   */
  @Override
  public LiveData<List<UserPhotoItemEntity>> loadUserPhotoItemEntities(final String uid,
      final String userId, final String galleryType, final int defaultPageSize) {
    // LIMIT 0, ? means offset 0 and at most ? rows, so a page size of 20 returns the 20 newest
    // matching photos; SQLite treats a negative limit as no limit, and 0 returns no rows.
    final String _sql = "select * from t_user_photos where uid = ? and userId = ? and photoType = ? order by logTime desc limit 0, ?";
    // Four slots this time, the fourth for the page size.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
    _argIndex = 3;
    if (galleryType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, galleryType);
    }
    _argIndex = 4;
    // The page size is bound as a number so that SQLite applies it as a row count.
    _statement.bindLong(_argIndex, defaultPageSize);
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_user_photos"}, false, new Callable<List<UserPhotoItemEntity>>() {
      @Override
      public List<UserPhotoItemEntity> call() throws Exception {
        // Each re-run reads the first page again from offset 0, so new rows push older ones past
        // the cap.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
          final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final List<UserPhotoItemEntity> _result = new ArrayList<UserPhotoItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserPhotoItemEntity _item;
            _item = new UserPhotoItemEntity();
            _item.photoId = _cursor.getString(_cursorIndexOfPhotoId);
            _item.photoType = _cursor.getString(_cursorIndexOfPhotoType);
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _item.thumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            _item.description = _cursor.getString(_cursorIndexOfDescription);
            _item.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLiked);
            _item.liked = _tmp != 0;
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
   * LiveData of a single t_user_photos row found by uid and photoId, re-run after each change to
   * that table.
   */
  @Override
  public LiveData<UserPhotoItemEntity> loadUserPhotoItemEntity(final String uid,
      final String photoId) {
    // No ORDER BY: if more than one row matched, SQLite decides which one comes first.
    final String _sql = "select * from t_user_photos where uid = ? and photoId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (photoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, photoId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_user_photos"}, false, new Callable<UserPhotoItemEntity>() {
      @Override
      public UserPhotoItemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
          final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final UserPhotoItemEntity _result;
          // An empty result sets the value to null, so observers get null both before the photo is
          // stored and after it is deleted.
          if(_cursor.moveToFirst()) {
            _result = new UserPhotoItemEntity();
            _result.photoId = _cursor.getString(_cursorIndexOfPhotoId);
            _result.photoType = _cursor.getString(_cursorIndexOfPhotoType);
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _result.thumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            _result.description = _cursor.getString(_cursorIndexOfDescription);
            _result.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLiked);
            _result.liked = _tmp != 0;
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
        // Same deferred release as in the list loaders.
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup of one t_user_photos row by uid and photoId; returns null when no row matches.
   */
  @Override
  public UserPhotoItemEntity getUserPhotoItemEntity(final String uid, final String photoId) {
    final String _sql = "select * from t_user_photos where uid = ? and photoId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (photoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, photoId);
    }
    // Checked after binding but before the query touches the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final UserPhotoItemEntity _result;
      // Only the first row is read; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new UserPhotoItemEntity();
        _result.photoId = _cursor.getString(_cursorIndexOfPhotoId);
        _result.photoType = _cursor.getString(_cursorIndexOfPhotoType);
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _result.thumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        _result.description = _cursor.getString(_cursorIndexOfDescription);
        _result.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLiked);
        _result.liked = _tmp != 0;
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, so both are freed even if a
      // column lookup throws; unlike in the LiveData forms, the statement is used only once.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * One-shot form of the three-argument list load: same SQL, run now on the calling thread and
   * returned as a plain list.
   */
  @Override
  public List<UserPhotoItemEntity> getUserPhotoItemEntities(final String uid, final String userId,
      final String galleryType) {
    final String _sql = "select * from t_user_photos where uid = ? and userId = ? and photoType = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    _argIndex = 3;
    if (galleryType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, galleryType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      // An empty result yields an empty list, not null.
      final List<UserPhotoItemEntity> _result = new ArrayList<UserPhotoItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserPhotoItemEntity _item;
        _item = new UserPhotoItemEntity();
        _item.photoId = _cursor.getString(_cursorIndexOfPhotoId);
        _item.photoType = _cursor.getString(_cursorIndexOfPhotoType);
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.thumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLiked);
        _item.liked = _tmp != 0;
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released at once because nothing reuses the statement after this call.
      _statement.release();
    }
  }

  /**
   * LiveData list of t_my_photos rows for a uid and photoType, newest first, re-run after each
   * change to t_my_photos.
   */
  @Override
  public LiveData<List<MyPhotoItemEntity>> loadMyPhotoItemEntities(final String uid,
      final String galleryType) {
    // No userId filter here, because t_my_photos has no such column.
    final String _sql = "select * from t_my_photos where uid = ? and photoType = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (galleryType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, galleryType);
    }
    // Only t_my_photos is watched, so writes to t_user_photos or t_photo_comment never re-run this
    // query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_my_photos"}, false, new Callable<List<MyPhotoItemEntity>>() {
      @Override
      public List<MyPhotoItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Nine column lookups, matching the nine columns written by the t_my_photos adapters.
          final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
          final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final List<MyPhotoItemEntity> _result = new ArrayList<MyPhotoItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MyPhotoItemEntity _item;
            _item = new MyPhotoItemEntity();
            _item.photoId = _cursor.getString(_cursorIndexOfPhotoId);
            _item.photoType = _cursor.getString(_cursorIndexOfPhotoType);
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _item.thumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            _item.description = _cursor.getString(_cursorIndexOfDescription);
            _item.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The statement is kept for re-runs and released later in finalize.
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
   * Blocking lookup of one t_my_photos row by uid and photoId; null when absent.
   */
  @Override
  public MyPhotoItemEntity getMyPhotoItemEntity(final String uid, final String photoId) {
    final String _sql = "select * from t_my_photos where uid = ? and photoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (photoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, photoId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final MyPhotoItemEntity _result;
      // Takes the first row if there is one; a null result tells callers that the photo is not
      // stored.
      if(_cursor.moveToFirst()) {
        _result = new MyPhotoItemEntity();
        _result.photoId = _cursor.getString(_cursorIndexOfPhotoId);
        _result.photoType = _cursor.getString(_cursorIndexOfPhotoType);
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _result.thumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        _result.description = _cursor.getString(_cursorIndexOfDescription);
        _result.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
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
   * One-shot counterpart of loadMyPhotoItemEntities, with the same filter and newest-first order.
   */
  @Override
  public List<MyPhotoItemEntity> getMyPhotoItemEntities(final String uid, final String galleryType) {
    final String _sql = "select * from t_my_photos where uid = ? and photoType = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (galleryType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, galleryType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      // An empty result yields an empty list, not null.
      final List<MyPhotoItemEntity> _result = new ArrayList<MyPhotoItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyPhotoItemEntity _item;
        _item = new MyPhotoItemEntity();
        _item.photoId = _cursor.getString(_cursorIndexOfPhotoId);
        _item.photoType = _cursor.getString(_cursorIndexOfPhotoType);
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.thumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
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
   * LiveData list of comments for a uid across every photo of one photoType, newest first,
   * refreshed after each change to t_photo_comment.
   */
  @Override
  public LiveData<List<PhotoCommentEntity>> loadPhotosCommentList(final String uid,
      final String photoType) {
    // Filters by photoType, not photoId, so comments on all photos of that type come back
    // together; getPhotoCommentList filters by a single photoId instead.
    final String _sql = "SELECT * FROM t_photo_comment WHERE uid = ? and photoType = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (photoType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, photoType);
    }
    // Watches t_photo_comment only, so every comment save or delete through this class re-runs
    // this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_photo_comment"}, false, new Callable<List<PhotoCommentEntity>>() {
      @Override
      public List<PhotoCommentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait");
          final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
          final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // An empty result yields an empty list, which observers receive as a normal value.
          final List<PhotoCommentEntity> _result = new ArrayList<PhotoCommentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PhotoCommentEntity _item;
            _item = new PhotoCommentEntity();
            _item.commentId = _cursor.getString(_cursorIndexOfCommentId);
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.portrait = _cursor.getString(_cursorIndexOfPortrait);
            _item.photoId = _cursor.getString(_cursorIndexOfPhotoId);
            _item.photoType = _cursor.getString(_cursorIndexOfPhotoType);
            _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _item.comment = _cursor.getString(_cursorIndexOfComment);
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
   * Blocking form of loadPhotosCommentList with the same SQL and the same photoType filter.
   */
  @Override
  public List<PhotoCommentEntity> getPhotosCommentList(final String uid, final String photoType) {
    final String _sql = "SELECT * FROM t_photo_comment WHERE uid = ? and photoType = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (photoType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, photoType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      // Comments come back newest first, as in the LiveData form.
      final List<PhotoCommentEntity> _result = new ArrayList<PhotoCommentEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhotoCommentEntity _item;
        _item = new PhotoCommentEntity();
        _item.commentId = _cursor.getString(_cursorIndexOfCommentId);
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.portrait = _cursor.getString(_cursorIndexOfPortrait);
        _item.photoId = _cursor.getString(_cursorIndexOfPhotoId);
        _item.photoType = _cursor.getString(_cursorIndexOfPhotoType);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.comment = _cursor.getString(_cursorIndexOfComment);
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
   * Blocking list of comments on one photoId under a uid, newest first; its name differs from
   * getPhotosCommentList by one letter, and its filter column differs too.
   */
  @Override
  public List<PhotoCommentEntity> getPhotoCommentList(final String uid, final String photoId) {
    // A null uid or photoId makes the comparison false for every row, giving an empty list.
    final String _sql = "SELECT * FROM t_photo_comment WHERE uid = ? and photoId = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (photoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, photoId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final List<PhotoCommentEntity> _result = new ArrayList<PhotoCommentEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhotoCommentEntity _item;
        _item = new PhotoCommentEntity();
        _item.commentId = _cursor.getString(_cursorIndexOfCommentId);
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.portrait = _cursor.getString(_cursorIndexOfPortrait);
        _item.photoId = _cursor.getString(_cursorIndexOfPhotoId);
        _item.photoType = _cursor.getString(_cursorIndexOfPhotoType);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.comment = _cursor.getString(_cursorIndexOfComment);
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
   * Blocking lookup of one comment by uid and commentId; null when absent.
   */
  @Override
  public PhotoCommentEntity getPhotoCommentEntity(final String uid, final String commentId) {
    final String _sql = "SELECT * FROM t_photo_comment WHERE uid = ? and commentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (commentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, commentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final PhotoCommentEntity _result;
      // Reads at most one row, and the match includes uid, so a commentId stored under another uid
      // gives null.
      if(_cursor.moveToFirst()) {
        _result = new PhotoCommentEntity();
        _result.commentId = _cursor.getString(_cursorIndexOfCommentId);
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.portrait = _cursor.getString(_cursorIndexOfPortrait);
        _result.photoId = _cursor.getString(_cursorIndexOfPhotoId);
        _result.photoType = _cursor.getString(_cursorIndexOfPhotoType);
        _result.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _result.comment = _cursor.getString(_cursorIndexOfComment);
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Same finally cleanup as in the other blocking getters: cursor closed, then statement
      // released.
      _cursor.close();
      _statement.release();
    }
  }
}
