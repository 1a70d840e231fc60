/*
 * Stores and reads six kinds of record in a SQLite database reached through the Room database
 * passed to the constructor: last-version info, app update info, picker folders, picker images,
 * picker videos and name/value client parameters. The constructor builds seventeen adapters, each
 * pairing a fixed SQL statement with a bind method that copies an entity's fields into that
 * statement's numbered placeholders. Every save, delete and update method wraps a single adapter
 * call in its own transaction. Reads come in two forms. Methods returning LiveData re-run their
 * query whenever the watched table changes and keep their prepared query until garbage collection.
 * The plain getters run once on the calling thread and release their query right away. All of it
 * shares the one database handle held in __db.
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

import com.evtemex.happysex.db.entity.AppUpdateInfoEntity;
import com.evtemex.happysex.db.entity.ClientParamItemEntity;
import com.evtemex.happysex.db.entity.LastVersionEntity;
import com.evtemex.happysex.db.entity.PickerFolderItemEntity;
import com.evtemex.happysex.db.entity.PickerImageItemEntity;
import com.evtemex.happysex.db.entity.PickerVideoItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every adapter below is created once, in the constructor, and reused for every call. For each
 * adapter, the order of columns in its SQL string and the placeholder numbers in its bind method
 * must match each other and the table's columns. If one is edited without the other, values land
 * silently in the wrong column.
 */
public final class AppDao_Impl implements AppDao {
  /**
   * This is the single handle that every adapter, transaction and query in the class goes through.
   * It also supplies the invalidation tracker that tells the LiveData reads when to run their
   * query again.
   */
  private final RoomDatabase __db;

  /**
   * Insertion adapters keep their INSERT OR REPLACE statement and reuse it across calls. When a
   * new row collides with a stored row on a unique or primary-key column, SQLite deletes the
   * stored row and inserts the new one. As a result, save overwrites an existing record instead of
   * throwing.
   */
  private final EntityInsertionAdapter<LastVersionEntity> __insertionAdapterOfLastVersionEntity;

  private final EntityInsertionAdapter<AppUpdateInfoEntity> __insertionAdapterOfAppUpdateInfoEntity;

  private final EntityInsertionAdapter<PickerFolderItemEntity> __insertionAdapterOfPickerFolderItemEntity;

  private final EntityInsertionAdapter<PickerImageItemEntity> __insertionAdapterOfPickerImageItemEntity;

  private final EntityInsertionAdapter<PickerVideoItemEntity> __insertionAdapterOfPickerVideoItemEntity;

  private final EntityInsertionAdapter<ClientParamItemEntity> __insertionAdapterOfClientParamItemEntity;

  /**
   * Deletion adapters bind only the one column their DELETE matches on. Every other field of the
   * passed entity is ignored, so an outdated copy of an entity still deletes the stored row with
   * the same key. There is no deletion adapter for LastVersionEntity.
   */
  private final EntityDeletionOrUpdateAdapter<AppUpdateInfoEntity> __deletionAdapterOfAppUpdateInfoEntity;

  private final EntityDeletionOrUpdateAdapter<PickerFolderItemEntity> __deletionAdapterOfPickerFolderItemEntity;

  private final EntityDeletionOrUpdateAdapter<PickerImageItemEntity> __deletionAdapterOfPickerImageItemEntity;

  private final EntityDeletionOrUpdateAdapter<PickerVideoItemEntity> __deletionAdapterOfPickerVideoItemEntity;

  private final EntityDeletionOrUpdateAdapter<ClientParamItemEntity> __deletionAdapterOfClientParamItemEntity;

  /**
   * Update adapters rewrite every column of the row whose key equals the entity's key. The same
   * key value is bound both in the SET list and in the WHERE clause, so an update through these
   * adapters can never change a row's key.
   */
  private final EntityDeletionOrUpdateAdapter<LastVersionEntity> __updateAdapterOfLastVersionEntity;

  private final EntityDeletionOrUpdateAdapter<AppUpdateInfoEntity> __updateAdapterOfAppUpdateInfoEntity;

  private final EntityDeletionOrUpdateAdapter<PickerFolderItemEntity> __updateAdapterOfPickerFolderItemEntity;

  private final EntityDeletionOrUpdateAdapter<PickerImageItemEntity> __updateAdapterOfPickerImageItemEntity;

  private final EntityDeletionOrUpdateAdapter<PickerVideoItemEntity> __updateAdapterOfPickerVideoItemEntity;

  private final EntityDeletionOrUpdateAdapter<ClientParamItemEntity> __updateAdapterOfClientParamItemEntity;

  /**
   * Each anonymous subclass supplies its SQL through createQuery and its placeholder filling
   * through bind. The adapters share this one database, so their statements run inside whatever
   * transaction the calling method has opened on it.
   */
  public AppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastVersionEntity = new EntityInsertionAdapter<LastVersionEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, LastVersionEntity value) {
        // String and boxed fields may be null, so each one goes through a null check and is bound
        // as SQL NULL instead of being dereferenced. Placeholders count from 1 and follow the
        // column list in createQuery below.
        if (value.packageName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.packageName);
        }
        if (value.versionCode == null) {
          stmt.bindNull(2);
        } else {
          // bindLong widens the Integer versionCode to a long. A null versionCode never reaches
          // this line; it takes the branch above and is bound as NULL.
          stmt.bindLong(2, value.versionCode);
        }
        if (value.versionName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.versionName);
        }
        if (value.versionDesc == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.versionDesc);
        }
        if (value.updateDesc == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.updateDesc);
        }
        if (value.downloadUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.downloadUrl);
        }
        if (value.minVerCode == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.minVerCode);
        }
        // logTime is a primitive, so it needs no null check. An unset logTime is stored as 0, not
        // NULL.
        stmt.bindLong(8, value.logTime);
      }

      @Override
      public String createQuery() {
        // The eight columns here are listed in the same order as the eight bind calls above. For
        // example, downloadUrl is the sixth column and is bound at placeholder 6.
        return "INSERT OR REPLACE INTO `t_last_version` (`packageName`,`versionCode`,`versionName`,`versionDesc`,`updateDesc`,`downloadUrl`,`minVerCode`,`logTime`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfAppUpdateInfoEntity = new EntityInsertionAdapter<AppUpdateInfoEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, AppUpdateInfoEntity value) {
        // The AppUpdateInfoEntity insert uses ten placeholders. fileSize and forceUpdate are bound
        // with bindString, so they are stored as text rather than numbers.
        if (value.packageName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.packageName);
        }
        if (value.versionCode == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.versionCode);
        }
        if (value.versionName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.versionName);
        }
        if (value.updateLog == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.updateLog);
        }
        if (value.downloadUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.downloadUrl);
        }
        if (value.apkUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.apkUrl);
        }
        if (value.fileSize == null) {
          stmt.bindNull(7);
        } else {
          // fileSize is kept exactly as the caller's text. Nothing here parses it or checks that
          // it is a number.
          stmt.bindString(7, value.fileSize);
        }
        if (value.minVerCode == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.minVerCode);
        }
        if (value.forceUpdate == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.forceUpdate);
        }
        // logTime is the tenth and last placeholder. Being primitive, it is always bound as a
        // number.
        stmt.bindLong(10, value.logTime);
      }

      @Override
      public String createQuery() {
        // OR REPLACE means a second save for a stored key replaces all ten columns. Columns left
        // null in the new entity overwrite older non-null values; they are not merged with them.
        return "INSERT OR REPLACE INTO `t_app_update_info` (`packageName`,`versionCode`,`versionName`,`updateLog`,`downloadUrl`,`apkUrl`,`fileSize`,`minVerCode`,`forceUpdate`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfPickerFolderItemEntity = new EntityInsertionAdapter<PickerFolderItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, PickerFolderItemEntity value) {
        // Picker folders have three text columns, and all of them may be stored as NULL.
        if (value.path == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.path);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.albumPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.albumPath);
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_photo_picker_folders` (`path`,`name`,`albumPath`) VALUES (?,?,?)";
      }
    };
    this.__insertionAdapterOfPickerImageItemEntity = new EntityInsertionAdapter<PickerImageItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, PickerImageItemEntity value) {
        // id is bound directly with no null branch. An entity whose id was never set is written
        // with whatever default its field holds.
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
        final int _tmp;
        // SQLite has no boolean type, so isSelect is stored as 1 for true and 0 for false. The
        // readers further down turn any non-zero value back into true.
        _tmp = value.isSelect ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.folderName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.folderName);
        }
        if (value.folderPath == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.folderPath);
        }
        if (value.name == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.name);
        }
        if (value.uri == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.uri);
        }
        // date is a primitive long and takes the last placeholder. The LiveData list reader sorts
        // on this column, newest first.
        stmt.bindLong(9, value.date);
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_photo_picker_images` (`id`,`path`,`thumbPath`,`isSelect`,`folderName`,`folderPath`,`name`,`uri`,`date`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfPickerVideoItemEntity = new EntityInsertionAdapter<PickerVideoItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, PickerVideoItemEntity value) {
        // The video insert has eleven placeholders. Compared with images, it adds thumbUri at 4
        // and duration at 5, which pushes isSelect to 6 and every later column along by two.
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
        // duration is a primitive, so a missing duration is stored as 0 rather than NULL. It is
        // read back the same way.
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
      }

      @Override
      public String createQuery() {
        // The video table's name differs in pattern from the image and folder tables. The delete,
        // update and query code below must all use this exact name.
        return "INSERT OR REPLACE INTO `t_picker_video_items` (`id`,`path`,`thumbPath`,`thumbUri`,`duration`,`isSelect`,`folderName`,`folderPath`,`name`,`uri`,`date`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfClientParamItemEntity = new EntityInsertionAdapter<ClientParamItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, ClientParamItemEntity value) {
        // Client parameters are plain name/value text pairs. OR REPLACE on a repeated varName
        // keeps only the latest varValue, as long as varName carries a unique constraint.
        if (value.varName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.varName);
        }
        if (value.varValue == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.varValue);
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_client_params` (`varName`,`varValue`) VALUES (?,?)";
      }
    };
    this.__deletionAdapterOfAppUpdateInfoEntity = new EntityDeletionOrUpdateAdapter<AppUpdateInfoEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, AppUpdateInfoEntity value) {
        // A null packageName is bound as NULL. In SQL, `packageName = NULL` is never true, so
        // deleting an entity with no package name removes no row at all; it does not remove rows
        // that have a NULL key.
        if (value.packageName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.packageName);
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `t_app_update_info` WHERE `packageName` = ?";
      }
    };
    this.__deletionAdapterOfPickerFolderItemEntity = new EntityDeletionOrUpdateAdapter<PickerFolderItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, PickerFolderItemEntity value) {
        if (value.path == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.path);
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `t_photo_picker_folders` WHERE `path` = ?";
      }
    };
    this.__deletionAdapterOfPickerImageItemEntity = new EntityDeletionOrUpdateAdapter<PickerImageItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, PickerImageItemEntity value) {
        // Deletion matches only on id. For example, an entity with id 42 removes the row stored
        // with id 42, whatever path or name the entity carries.
        stmt.bindLong(1, value.id);
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `t_photo_picker_images` WHERE `id` = ?";
      }
    };
    this.__deletionAdapterOfPickerVideoItemEntity = new EntityDeletionOrUpdateAdapter<PickerVideoItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, PickerVideoItemEntity value) {
        // As with images, only id is bound. A video row is removed by its numeric id alone.
        stmt.bindLong(1, value.id);
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `t_picker_video_items` WHERE `id` = ?";
      }
    };
    this.__deletionAdapterOfClientParamItemEntity = new EntityDeletionOrUpdateAdapter<ClientParamItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, ClientParamItemEntity value) {
        // Same NULL rule as the package-name delete: a null varName matches nothing, so no client
        // parameter is removed.
        if (value.varName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.varName);
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `t_client_params` WHERE `varName` = ?";
      }
    };
    this.__updateAdapterOfLastVersionEntity = new EntityDeletionOrUpdateAdapter<LastVersionEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, LastVersionEntity value) {
        // Placeholders 1 to 8 fill the SET list and placeholder 9 repeats packageName for the
        // WHERE clause. For example, an entity with packageName "p" rewrites the row stored under
        // "p". If no such row exists, nothing changes; save would have inserted it instead.
        if (value.packageName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.packageName);
        }
        if (value.versionCode == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.versionCode);
        }
        if (value.versionName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.versionName);
        }
        if (value.versionDesc == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.versionDesc);
        }
        if (value.updateDesc == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.updateDesc);
        }
        if (value.downloadUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.downloadUrl);
        }
        if (value.minVerCode == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.minVerCode);
        }
        stmt.bindLong(8, value.logTime);
        // The key is bound a second time because the WHERE clause has its own placeholder. If the
        // two bindings differed, the update would move the row to a new key.
        if (value.packageName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.packageName);
        }
      }

      @Override
      public String createQuery() {
        // UPDATE OR REPLACE deletes any other row that the new values would collide with on a
        // unique column, instead of failing. Because the key is set to its own value, the key
        // itself never causes such a collision.
        return "UPDATE OR REPLACE `t_last_version` SET `packageName` = ?,`versionCode` = ?,`versionName` = ?,`versionDesc` = ?,`updateDesc` = ?,`downloadUrl` = ?,`minVerCode` = ?,`logTime` = ? WHERE `packageName` = ?";
      }
    };
    this.__updateAdapterOfAppUpdateInfoEntity = new EntityDeletionOrUpdateAdapter<AppUpdateInfoEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, AppUpdateInfoEntity value) {
        // The AppUpdateInfoEntity update binds the same ten columns as the insert, in the same
        // order. It then adds packageName again at placeholder 11 for the WHERE clause.
        if (value.packageName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.packageName);
        }
        if (value.versionCode == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.versionCode);
        }
        if (value.versionName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.versionName);
        }
        if (value.updateLog == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.updateLog);
        }
        if (value.downloadUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.downloadUrl);
        }
        if (value.apkUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.apkUrl);
        }
        if (value.fileSize == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.fileSize);
        }
        if (value.minVerCode == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.minVerCode);
        }
        if (value.forceUpdate == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.forceUpdate);
        }
        stmt.bindLong(10, value.logTime);
        // Placeholder 11 feeds the WHERE clause. A null packageName here makes the update match no
        // row, for the same NULL reason as the delete.
        if (value.packageName == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.packageName);
        }
      }

      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_app_update_info` SET `packageName` = ?,`versionCode` = ?,`versionName` = ?,`updateLog` = ?,`downloadUrl` = ?,`apkUrl` = ?,`fileSize` = ?,`minVerCode` = ?,`forceUpdate` = ?,`logTime` = ? WHERE `packageName` = ?";
      }
    };
    this.__updateAdapterOfPickerFolderItemEntity = new EntityDeletionOrUpdateAdapter<PickerFolderItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, PickerFolderItemEntity value) {
        // The folder update follows the same pattern: three SET placeholders, then path again at
        // placeholder 4 to pick which row to rewrite.
        if (value.path == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.path);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.albumPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.albumPath);
        }
        // Here path is both the SET value and the WHERE match, so a folder's path cannot be
        // renamed through update. Changing it needs a delete followed by a save.
        if (value.path == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.path);
        }
      }

      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_photo_picker_folders` SET `path` = ?,`name` = ?,`albumPath` = ? WHERE `path` = ?";
      }
    };
    this.__updateAdapterOfPickerImageItemEntity = new EntityDeletionOrUpdateAdapter<PickerImageItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, PickerImageItemEntity value) {
        // The image update binds id at 1 for the SET list and again at 10 for the WHERE clause,
        // with the other eight columns between them in insert order.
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
        final int _tmp;
        _tmp = value.isSelect ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.folderName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.folderName);
        }
        if (value.folderPath == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.folderPath);
        }
        if (value.name == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.name);
        }
        if (value.uri == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.uri);
        }
        stmt.bindLong(9, value.date);
        // Because the SET value and the WHERE value are the same id, the row keeps its id. Only
        // the other eight columns change.
        stmt.bindLong(10, value.id);
      }

      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_photo_picker_images` SET `id` = ?,`path` = ?,`thumbPath` = ?,`isSelect` = ?,`folderName` = ?,`folderPath` = ?,`name` = ?,`uri` = ?,`date` = ? WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfPickerVideoItemEntity = new EntityDeletionOrUpdateAdapter<PickerVideoItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, PickerVideoItemEntity value) {
        // The video update binds eleven SET values and then id again at placeholder 12 to pick the
        // row.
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
        // The twelfth placeholder is the key for the WHERE clause. A video whose id is not stored
        // leaves the table untouched.
        stmt.bindLong(12, value.id);
      }

      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_picker_video_items` SET `id` = ?,`path` = ?,`thumbPath` = ?,`thumbUri` = ?,`duration` = ?,`isSelect` = ?,`folderName` = ?,`folderPath` = ?,`name` = ?,`uri` = ?,`date` = ? WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfClientParamItemEntity = new EntityDeletionOrUpdateAdapter<ClientParamItemEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, ClientParamItemEntity value) {
        // The client-parameter update sets varName and varValue, then matches on varName at
        // placeholder 3. In effect it changes only the value stored under an existing name.
        if (value.varName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.varName);
        }
        if (value.varValue == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.varValue);
        }
        if (value.varName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.varName);
        }
      }

      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_client_params` SET `varName` = ?,`varValue` = ? WHERE `varName` = ?";
      }
    };
  }

  @Override
  public void save(final LastVersionEntity entity) {
    // Room checks first that this blocking call is not being made from inside a coroutine-based
    // transaction. Only then does it open a transaction of its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLastVersionEntity.insert(entity);
      // Success is marked only after the insert returns. If insert throws, this line is skipped
      // and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed, whether the insert
      // committed or threw.
      __db.endTransaction();
    }
  }

  @Override
  public void save(final AppUpdateInfoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppUpdateInfoEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final PickerFolderItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPickerFolderItemEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All the folders go into one transaction. If any insert throws, the ones already written are
   * rolled back, so the batch is all-or-nothing. An empty array writes nothing and commits an
   * empty transaction.
   */
  @Override
  public void save(final PickerFolderItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPickerFolderItemEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final PickerImageItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPickerImageItemEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The image array is inserted inside a single transaction. Two elements with the same id leave
   * only the later one stored, because OR REPLACE overwrites the earlier row.
   */
  @Override
  public void save(final PickerImageItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPickerImageItemEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final PickerVideoItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPickerVideoItemEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The video batch behaves the same way: one transaction, with later duplicates replacing earlier
   * ones, and no partial result if an element fails to insert.
   */
  @Override
  public void save(final PickerVideoItemEntity... entities) {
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
   * Client parameters have only this array form of save. Saving one parameter means passing a
   * single element, and saving one name twice keeps the second value.
   */
  @Override
  public void save(final ClientParamItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClientParamItemEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle returns the number of rows removed, but the result is discarded here. Deleting a record
   * that is not stored is a silent no-op.
   */
  @Override
  public void delete(final AppUpdateInfoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAppUpdateInfoEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs one DELETE per element inside this transaction. Missing rows are skipped
   * without error, and a duplicate element simply matches nothing the second time.
   */
  @Override
  public void delete(final PickerFolderItemEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPickerFolderItemEntity.handleMultiple(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Images are deleted by id alone, all within one transaction. The LiveData image list re-runs
   * its query after the commit.
   */
  @Override
  public void delete(final PickerImageItemEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPickerImageItemEntity.handleMultiple(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Videos are deleted by id in one transaction. Any active observer of
   * loadPickerVideoItemEntityList is re-queried after the commit.
   */
  @Override
  public void delete(final PickerVideoItemEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPickerVideoItemEntity.handleMultiple(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each client parameter named in the array is removed by varName. An element with a null varName
   * removes nothing.
   */
  @Override
  public void delete(final ClientParamItemEntity... itemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfClientParamItemEntity.handleMultiple(itemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The row is found by the entity's current key. If no row is stored under that key, nothing
   * changes and the caller gets no signal, so code that needs insert-or-update must call save
   * instead.
   */
  @Override
  public void update(final LastVersionEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLastVersionEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * An update to the app update info affects only the row with this packageName. After the commit,
   * both the LiveData and the plain reader of t_app_update_info see the new values.
   */
  @Override
  public void update(final AppUpdateInfoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAppUpdateInfoEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The folder row is rewritten in place by path. An unknown path leaves the folder table
   * unchanged.
   */
  @Override
  public void update(final PickerFolderItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPickerFolderItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole image row is replaced by id. This is how a changed isSelect flag gets written back.
   */
  @Override
  public void update(final PickerImageItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPickerImageItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole video row is replaced by id, selection flag and duration included.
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
   * Only the value under an existing varName changes here. A name that is not yet stored needs
   * save.
   */
  @Override
  public void update(final ClientParamItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfClientParamItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<LastVersionEntity> loadLastVersionEntity(final String pkn) {
    // The query is bound once, here, and reused every time the LiveData re-runs. The returned
    // LiveData is therefore tied to this pkn for its whole life; following another package needs a
    // new call.
    final String _sql = "select * from t_last_version where packageName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pkn is bound as NULL, which no row can equal. The LiveData then emits null, not an
    // error.
    if (pkn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkn);
    }
    // Only t_last_version is watched, so writes to other tables never trigger a re-query. The
    // false argument means the query is not wrapped in a transaction. The Callable runs on Room's
    // query executor while the LiveData is active, and again after each write to this table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_last_version"}, false, new Callable<LastVersionEntity>() {
      @Override
      public LastVersionEntity call() throws Exception {
        // The false flag means the rows are read straight from the cursor rather than copied into
        // memory first. The null argument means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so select * works whatever order the table's
          // columns are in. A column missing from the table throws IllegalArgumentException before
          // any row is read.
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
          final int _cursorIndexOfVersionDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "versionDesc");
          final int _cursorIndexOfUpdateDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDesc");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
          final int _cursorIndexOfMinVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "minVerCode");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final LastVersionEntity _result;
          // Only the first row is read and any further rows are ignored. If no row matches,
          // moveToFirst returns false and the LiveData emits null.
          if(_cursor.moveToFirst()) {
            _result = new LastVersionEntity();
            _result.packageName = _cursor.getString(_cursorIndexOfPackageName);
            // The isNull check is needed because getInt returns 0 for NULL. Without it, an unknown
            // versionCode would read back as version 0.
            if (_cursor.isNull(_cursorIndexOfVersionCode)) {
              _result.versionCode = null;
            } else {
              _result.versionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            }
            _result.versionName = _cursor.getString(_cursorIndexOfVersionName);
            _result.versionDesc = _cursor.getString(_cursorIndexOfVersionDesc);
            _result.updateDesc = _cursor.getString(_cursorIndexOfUpdateDesc);
            _result.downloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            // minVerCode is read the same way, so a stored NULL comes back as null rather than 0.
            if (_cursor.isNull(_cursorIndexOfMinVerCode)) {
              _result.minVerCode = null;
            } else {
              _result.minVerCode = _cursor.getInt(_cursorIndexOfMinVerCode);
            }
            // logTime is a primitive, so a NULL in this column would come back as 0, not null.
            _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed in finally so it is freed even if reading a column throws. The
          // statement is kept, because the next invalidation runs it again.
          _cursor.close();
        }
      }

      // The statement has to outlive a single run because the Callable may run many times. It goes
      // back to Room's query pool only when the Callable itself is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * This has the same shape as the last-version reader but covers the ten columns of
   * t_app_update_info. It emits null while no row for pkn exists and emits the row once a save
   * commits it.
   */
  @Override
  public LiveData<AppUpdateInfoEntity> loadAppUpdateInfoEntity(final String pkn) {
    final String _sql = "select * from t_app_update_info where packageName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pkn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkn);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_app_update_info"}, false, new Callable<AppUpdateInfoEntity>() {
      @Override
      public AppUpdateInfoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
          final int _cursorIndexOfUpdateLog = CursorUtil.getColumnIndexOrThrow(_cursor, "updateLog");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
          final int _cursorIndexOfApkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "apkUrl");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfMinVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "minVerCode");
          final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final AppUpdateInfoEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new AppUpdateInfoEntity();
            _result.packageName = _cursor.getString(_cursorIndexOfPackageName);
            if (_cursor.isNull(_cursorIndexOfVersionCode)) {
              _result.versionCode = null;
            } else {
              _result.versionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            }
            _result.versionName = _cursor.getString(_cursorIndexOfVersionName);
            _result.updateLog = _cursor.getString(_cursorIndexOfUpdateLog);
            _result.downloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            _result.apkUrl = _cursor.getString(_cursorIndexOfApkUrl);
            // fileSize comes back as the text that was stored, and no conversion happens here.
            _result.fileSize = _cursor.getString(_cursorIndexOfFileSize);
            if (_cursor.isNull(_cursorIndexOfMinVerCode)) {
              _result.minVerCode = null;
            } else {
              _result.minVerCode = _cursor.getInt(_cursorIndexOfMinVerCode);
            }
            // forceUpdate is likewise returned as stored text. Deciding what it means is left to
            // the caller.
            _result.forceUpdate = _cursor.getString(_cursorIndexOfForceUpdate);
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
   * This version blocks the calling thread and returns a snapshot with no later updates. It
   * returns null when no row matches or when pkn is null.
   */
  @Override
  public AppUpdateInfoEntity getAppUpdateInfoEntity(final String pkn) {
    final String _sql = "select * from t_app_update_info where packageName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pkn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkn);
    }
    // The coroutine-transaction check runs before the query, just as it does in the write methods.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
      final int _cursorIndexOfUpdateLog = CursorUtil.getColumnIndexOrThrow(_cursor, "updateLog");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfApkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "apkUrl");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfMinVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "minVerCode");
      final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final AppUpdateInfoEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new AppUpdateInfoEntity();
        _result.packageName = _cursor.getString(_cursorIndexOfPackageName);
        if (_cursor.isNull(_cursorIndexOfVersionCode)) {
          _result.versionCode = null;
        } else {
          _result.versionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        }
        _result.versionName = _cursor.getString(_cursorIndexOfVersionName);
        _result.updateLog = _cursor.getString(_cursorIndexOfUpdateLog);
        _result.downloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _result.apkUrl = _cursor.getString(_cursorIndexOfApkUrl);
        _result.fileSize = _cursor.getString(_cursorIndexOfFileSize);
        if (_cursor.isNull(_cursorIndexOfMinVerCode)) {
          _result.minVerCode = null;
        } else {
          _result.minVerCode = _cursor.getInt(_cursorIndexOfMinVerCode);
        }
        _result.forceUpdate = _cursor.getString(_cursorIndexOfForceUpdate);
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
      } else {
        _result = null;
      }
      // As in the LiveData version, only the first matching row is mapped and any others are
      // ignored.
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor is closed, inside finally, so it goes back to
      // the pool even if mapping fails. Each call acquires a new one, so this statement is never
      // used again here.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<PickerImageItemEntity>> loadPickerImageItemEntities() {
    // The date desc ordering puts the newest images first. Rows with equal dates come back in an
    // order SQL does not specify.
    final String _sql = "select * from t_photo_picker_images order by date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_photo_picker_images"}, false, new Callable<List<PickerImageItemEntity>>() {
      @Override
      public List<PickerImageItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbPath");
          final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          // Sizing the list from getCount avoids growing it during the loop. An empty table gives
          // an empty list, never null.
          final List<PickerImageItemEntity> _result = new ArrayList<PickerImageItemEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once and
          // stops at the end.
          while(_cursor.moveToNext()) {
            final PickerImageItemEntity _item;
            _item = new PickerImageItemEntity();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.path = _cursor.getString(_cursorIndexOfPath);
            _item.thumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
            // Any non-zero stored value counts as selected, not just 1.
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
   * This query has no ORDER BY, so rows arrive in whatever order SQLite returns them. That can
   * differ from the newest-first order of loadPickerImageItemEntities.
   */
  @Override
  public List<PickerImageItemEntity> getPickerImageItemEntities() {
    final String _sql = "select * from t_photo_picker_images";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbPath");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      // The list capacity is taken from the row count. An empty table returns an empty list.
      final List<PickerImageItemEntity> _result = new ArrayList<PickerImageItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PickerImageItemEntity _item;
        _item = new PickerImageItemEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.path = _cursor.getString(_cursorIndexOfPath);
        _item.thumbPath = _cursor.getString(_cursorIndexOfThumbPath);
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<PickerVideoItemEntity>> loadPickerVideoItemEntityList() {
    // Videos are also listed newest first by date. Only t_picker_video_items is watched, so writes
    // to the image table do not re-run this query.
    final String _sql = "select * from t_picker_video_items order by date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_picker_video_items"}, false, new Callable<List<PickerVideoItemEntity>>() {
      @Override
      public List<PickerVideoItemEntity> call() throws Exception {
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
            // duration is read as a long. A NULL stored there would come back as 0.
            _item.duration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
            // The selection flag is decoded the same way as for images: zero is false and anything
            // else is true.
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
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<PickerVideoItemEntity> getPickerVideoItemEntityList() {
    // Like the image getter, this has no ORDER BY, so its ordering is not the date order of the
    // LiveData list.
    final String _sql = "select * from t_picker_video_items";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ClientParamItemEntity>> loadClientParamItemEntityList() {
    // Every client parameter is returned with no filter or ordering, and the list is re-emitted
    // after any write to t_client_params.
    final String _sql = "select * from t_client_params";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_client_params"}, false, new Callable<List<ClientParamItemEntity>>() {
      @Override
      public List<ClientParamItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVarName = CursorUtil.getColumnIndexOrThrow(_cursor, "varName");
          final int _cursorIndexOfVarValue = CursorUtil.getColumnIndexOrThrow(_cursor, "varValue");
          final List<ClientParamItemEntity> _result = new ArrayList<ClientParamItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClientParamItemEntity _item;
            _item = new ClientParamItemEntity();
            // A NULL name or value comes back as a null string and is not skipped.
            _item.varName = _cursor.getString(_cursorIndexOfVarName);
            _item.varValue = _cursor.getString(_cursorIndexOfVarValue);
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

  @Override
  public List<ClientParamItemEntity> getClientParamItemEntityList() {
    // This is a one-shot snapshot of all client parameters on the calling thread. An empty table
    // gives an empty list.
    final String _sql = "select * from t_client_params";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVarName = CursorUtil.getColumnIndexOrThrow(_cursor, "varName");
      final int _cursorIndexOfVarValue = CursorUtil.getColumnIndexOrThrow(_cursor, "varValue");
      final List<ClientParamItemEntity> _result = new ArrayList<ClientParamItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClientParamItemEntity _item;
        _item = new ClientParamItemEntity();
        _item.varName = _cursor.getString(_cursorIndexOfVarName);
        _item.varValue = _cursor.getString(_cursorIndexOfVarValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<ClientParamItemEntity> loadClientParamItemEntity(final String varName) {
    // The name filter is bound once for the life of the LiveData. A change to any row of
    // t_client_params, not just this name, re-runs the query.
    final String _sql = "select * from t_client_params where varName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null varName can never match, so the LiveData emits null for as long as it is observed.
    if (varName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, varName);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_client_params"}, false, new Callable<ClientParamItemEntity>() {
      @Override
      public ClientParamItemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVarName = CursorUtil.getColumnIndexOrThrow(_cursor, "varName");
          final int _cursorIndexOfVarValue = CursorUtil.getColumnIndexOrThrow(_cursor, "varValue");
          final ClientParamItemEntity _result;
          // If the name is absent, moveToFirst fails and null is emitted. Otherwise only the first
          // matching row is used.
          if(_cursor.moveToFirst()) {
            _result = new ClientParamItemEntity();
            _result.varName = _cursor.getString(_cursorIndexOfVarName);
            _result.varValue = _cursor.getString(_cursorIndexOfVarValue);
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
}
