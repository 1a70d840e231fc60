/*
 * Implements AppDao on top of a Room database and stores six entity types in six tables, covering
 * update metadata, media picker folders, images and videos, and client key/value parameters. The
 * constructor builds every insert, delete and update statement once. Each write method then wraps
 * the matching adapter in its own transaction on the calling thread. Readers either run their
 * query at once and return the mapped rows, or return LiveData whose Callable reruns the same
 * bound statement whenever a watched table changes. Every statement lists its columns explicitly
 * and binds parameters by 1-based position, so each bind order must stay in step with its SQL
 * text.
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

import com.evtemex.happysex.repository.db.entity.AppUpdateInfoEntity;
import com.evtemex.happysex.repository.db.entity.ClientParamItemEntity;
import com.evtemex.happysex.repository.db.entity.LastVersionEntity;
import com.evtemex.happysex.repository.db.entity.PickerFolderItemEntity;
import com.evtemex.happysex.repository.db.entity.PickerImageItemEntity;
import com.evtemex.happysex.repository.db.entity.PickerVideoItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All adapters and queries share the one RoomDatabase passed in, so writes made here are seen by
 * the invalidation tracker that refreshes the LiveData readers below.
 */
public final class AppDao_Impl implements AppDao {
    /**
     * Target of every transaction and query in this class; its invalidation tracker is what lets
     * the LiveData readers notice writes to their tables.
     */
    private final RoomDatabase __db;

    /**
     * Insert adapters, one per entity type; each reuses its compiled INSERT OR REPLACE statement
     * across calls instead of preparing it again.
     */
    private final EntityInsertionAdapter<LastVersionEntity> __insertionAdapterOfLastVersionEntity;

    private final EntityInsertionAdapter<AppUpdateInfoEntity> __insertionAdapterOfAppUpdateInfoEntity;

    private final EntityInsertionAdapter<PickerFolderItemEntity> __insertionAdapterOfPickerFolderItemEntity;

    private final EntityInsertionAdapter<PickerImageItemEntity> __insertionAdapterOfPickerImageItemEntity;

    private final EntityInsertionAdapter<PickerVideoItemEntity> __insertionAdapterOfPickerVideoItemEntity;

    private final EntityInsertionAdapter<ClientParamItemEntity> __insertionAdapterOfClientParamItemEntity;

    /**
     * Delete adapters bind only the column their WHERE clause matches on, so the other fields of
     * the entity passed in are ignored.
     */
    private final EntityDeletionOrUpdateAdapter<AppUpdateInfoEntity> __deletionAdapterOfAppUpdateInfoEntity;

    private final EntityDeletionOrUpdateAdapter<PickerFolderItemEntity> __deletionAdapterOfPickerFolderItemEntity;

    private final EntityDeletionOrUpdateAdapter<PickerImageItemEntity> __deletionAdapterOfPickerImageItemEntity;

    private final EntityDeletionOrUpdateAdapter<PickerVideoItemEntity> __deletionAdapterOfPickerVideoItemEntity;

    private final EntityDeletionOrUpdateAdapter<ClientParamItemEntity> __deletionAdapterOfClientParamItemEntity;

    /**
     * Update adapters rewrite every column of the row their WHERE clause matches; no row is
     * inserted when nothing matches.
     */
    private final EntityDeletionOrUpdateAdapter<LastVersionEntity> __updateAdapterOfLastVersionEntity;

    private final EntityDeletionOrUpdateAdapter<AppUpdateInfoEntity> __updateAdapterOfAppUpdateInfoEntity;

    private final EntityDeletionOrUpdateAdapter<PickerFolderItemEntity> __updateAdapterOfPickerFolderItemEntity;

    private final EntityDeletionOrUpdateAdapter<PickerImageItemEntity> __updateAdapterOfPickerImageItemEntity;

    private final EntityDeletionOrUpdateAdapter<PickerVideoItemEntity> __updateAdapterOfPickerVideoItemEntity;

    private final EntityDeletionOrUpdateAdapter<ClientParamItemEntity> __updateAdapterOfClientParamItemEntity;

    /**
     * Only creates the adapters; no SQL is executed here, and each adapter keeps its SQL text from
     * createQuery and its bind order from bind.
     */
    public AppDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLastVersionEntity = new EntityInsertionAdapter<LastVersionEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a key collision replace the old row instead of failing: saving
                // two LastVersionEntity objects with the same packageName leaves one row holding
                // the second object's values.
                return "INSERT OR REPLACE INTO `t_last_version` (`packageName`,`versionCode`,`versionName`,`versionDesc`,`updateDesc`,`downloadUrl`,`minVerCode`,`logTime`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LastVersionEntity value) {
                // Positions 1 to 8 follow the column list in the INSERT text; a null field is
                // stored as SQL NULL through bindNull.
                if (value.packageName == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.packageName);
                }
                // versionCode is checked for null before bindLong, which needs a number; a missing
                // value is stored as NULL instead of failing.
                if (value.getVersionCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getVersionCode());
                }
                if (value.getVersionName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getVersionName());
                }
                if (value.getVersionDesc() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getVersionDesc());
                }
                if (value.getUpdateDesc() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUpdateDesc());
                }
                if (value.getDownloadUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDownloadUrl());
                }
                // minVerCode may be absent as well, and the readers below map NULL back to a null
                // Integer.
                if (value.getMinVerCode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getMinVerCode());
                }
                // logTime is bound with no null check, so this column always receives a number
                // from this adapter.
                stmt.bindLong(8, value.getLogTime());
            }
        };
        this.__insertionAdapterOfAppUpdateInfoEntity = new EntityInsertionAdapter<AppUpdateInfoEntity>(__db) {
            @Override
            public String createQuery() {
                // Ten columns, written with the same replace-on-collision rule as t_last_version.
                return "INSERT OR REPLACE INTO `t_app_update_info` (`packageName`,`versionCode`,`versionName`,`updateLog`,`downloadUrl`,`apkUrl`,`fileSize`,`minVerCode`,`forceUpdate`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppUpdateInfoEntity value) {
                // packageName is read as a field rather than through a getter; it is also the
                // value the delete and update statements match on.
                if (value.packageName == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.packageName);
                }
                // Unlike LastVersionEntity, versionCode is bound here without a null check.
                stmt.bindLong(2, value.getVersionCode());
                if (value.getVersionName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getVersionName());
                }
                if (value.getUpdateLog() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUpdateLog());
                }
                if (value.getDownloadUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDownloadUrl());
                }
                if (value.getApkUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getApkUrl());
                }
                // fileSize is kept as text, not as a number.
                if (value.getFileSize() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFileSize());
                }
                if (value.getMinVerCode() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getMinVerCode());
                }
                // forceUpdate is also kept as text, so any reader compares strings rather than a
                // numeric flag.
                if (value.getForceUpdate() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getForceUpdate());
                }
                // The last position, 10, is logTime, again bound with no null check.
                stmt.bindLong(10, value.getLogTime());
            }
        };
        this.__insertionAdapterOfPickerFolderItemEntity = new EntityInsertionAdapter<PickerFolderItemEntity>(__db) {
            @Override
            public String createQuery() {
                // Three text columns; a folder saved again with the same key replaces the earlier
                // row.
                return "INSERT OR REPLACE INTO `t_photo_picker_folders` (`path`,`name`,`albumPath`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PickerFolderItemEntity value) {
                // path is accessed as a field, and the delete and update statements for this table
                // match on it.
                if (value.path == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.path);
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getAlbumPath() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAlbumPath());
                }
            }
        };
        this.__insertionAdapterOfPickerImageItemEntity = new EntityInsertionAdapter<PickerImageItemEntity>(__db) {
            @Override
            public String createQuery() {
                // Nine columns; the id bound first is what the delete and update statements match
                // on.
                return "INSERT OR REPLACE INTO `t_photo_picker_images` (`id`,`path`,`thumbPath`,`isSelect`,`folderName`,`folderPath`,`name`,`uri`,`date`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PickerImageItemEntity value) {
                // id is bound directly with no null check.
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
                final int _tmp;
                // The boolean is stored as 1 or 0; the readers turn any nonzero value back into
                // true, so a stored 2 also reads as selected.
                _tmp = value.isSelect() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                if (value.getFolderName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFolderName());
                }
                if (value.getFolderPath() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFolderPath());
                }
                if (value.getName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getName());
                }
                if (value.getUri() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUri());
                }
                // date is bound as a long at the last position; the LiveData reader sorts on this
                // column.
                stmt.bindLong(9, value.getDate());
            }
        };
        this.__insertionAdapterOfPickerVideoItemEntity = new EntityInsertionAdapter<PickerVideoItemEntity>(__db) {
            @Override
            public String createQuery() {
                // Eleven columns; compared with images it adds thumbUri and duration, so every
                // later position shifts by two.
                return "INSERT OR REPLACE INTO `t_picker_video_items` (`id`,`path`,`thumbPath`,`thumbUri`,`duration`,`isSelect`,`folderName`,`folderPath`,`name`,`uri`,`date`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PickerVideoItemEntity value) {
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
                // duration is bound directly as a number at position 5.
                stmt.bindLong(5, value.getDuration());
                final int _tmp;
                // The selection flag uses the same 1 or 0 encoding as images, but at position 6
                // because thumbUri and duration come before it.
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
                // date sits at position 11 here, against position 9 in the image table.
                stmt.bindLong(11, value.getDate());
            }
        };
        this.__insertionAdapterOfClientParamItemEntity = new EntityInsertionAdapter<ClientParamItemEntity>(__db) {
            @Override
            public String createQuery() {
                // A key/value table: saving an existing varName replaces its value rather than
                // adding a second row.
                return "INSERT OR REPLACE INTO `t_client_params` (`varName`,`varValue`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ClientParamItemEntity value) {
                // varName is a field; it is the key that the delete, update and single-row lookup
                // all match on.
                if (value.varName == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.varName);
                }
                // A null value is stored as NULL and read back as a null string.
                if (value.getVarValue() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getVarValue());
                }
            }
        };
        this.__deletionAdapterOfAppUpdateInfoEntity = new EntityDeletionOrUpdateAdapter<AppUpdateInfoEntity>(__db) {
            @Override
            public String createQuery() {
                // Deletes by packageName alone; every other field of the entity passed in is
                // ignored.
                return "DELETE FROM `t_app_update_info` WHERE `packageName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppUpdateInfoEntity value) {
                // A null packageName binds NULL, and because "packageName = NULL" is never true in
                // SQL, no row is deleted.
                if (value.packageName == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.packageName);
                }
            }
        };
        this.__deletionAdapterOfPickerFolderItemEntity = new EntityDeletionOrUpdateAdapter<PickerFolderItemEntity>(__db) {
            @Override
            public String createQuery() {
                // Matches on path only; a folder with a null path deletes nothing, since NULL
                // never equals anything.
                return "DELETE FROM `t_photo_picker_folders` WHERE `path` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PickerFolderItemEntity value) {
                if (value.path == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.path);
                }
            }
        };
        this.__deletionAdapterOfPickerImageItemEntity = new EntityDeletionOrUpdateAdapter<PickerImageItemEntity>(__db) {
            @Override
            public String createQuery() {
                // Matches on id only, so any entity carrying the right id removes the row,
                // whatever its other fields hold.
                return "DELETE FROM `t_photo_picker_images` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PickerImageItemEntity value) {
                // The single parameter is the id; no other field is read.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__deletionAdapterOfPickerVideoItemEntity = new EntityDeletionOrUpdateAdapter<PickerVideoItemEntity>(__db) {
            @Override
            public String createQuery() {
                // Same id-only match as the image table, against the video table.
                return "DELETE FROM `t_picker_video_items` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PickerVideoItemEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__deletionAdapterOfClientParamItemEntity = new EntityDeletionOrUpdateAdapter<ClientParamItemEntity>(__db) {
            @Override
            public String createQuery() {
                // Removes a parameter by its name; the stored value plays no part in the match.
                return "DELETE FROM `t_client_params` WHERE `varName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ClientParamItemEntity value) {
                // A null varName matches no row, so the delete affects nothing.
                if (value.varName == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.varName);
                }
            }
        };
        this.__updateAdapterOfLastVersionEntity = new EntityDeletionOrUpdateAdapter<LastVersionEntity>(__db) {
            @Override
            public String createQuery() {
                // Sets every column, including the key, on the row whose key equals the entity's
                // key; because both values come from the same object, the key itself never
                // changes. OR REPLACE means that if the new values break a uniqueness constraint,
                // the conflicting row is deleted instead of the update failing.
                return "UPDATE OR REPLACE `t_last_version` SET `packageName` = ?,`versionCode` = ?,`versionName` = ?,`versionDesc` = ?,`updateDesc` = ?,`downloadUrl` = ?,`minVerCode` = ?,`logTime` = ? WHERE `packageName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LastVersionEntity value) {
                // Positions 1 to 8 repeat the insert adapter's binding exactly; only the trailing
                // WHERE parameter is new.
                if (value.packageName == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.packageName);
                }
                if (value.getVersionCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getVersionCode());
                }
                if (value.getVersionName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getVersionName());
                }
                if (value.getVersionDesc() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getVersionDesc());
                }
                if (value.getUpdateDesc() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUpdateDesc());
                }
                if (value.getDownloadUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDownloadUrl());
                }
                if (value.getMinVerCode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getMinVerCode());
                }
                stmt.bindLong(8, value.getLogTime());
                // Position 9 fills the WHERE clause with packageName again; when it is null no row
                // matches and the update does nothing.
                if (value.packageName == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.packageName);
                }
            }
        };
        this.__updateAdapterOfAppUpdateInfoEntity = new EntityDeletionOrUpdateAdapter<AppUpdateInfoEntity>(__db) {
            @Override
            public String createQuery() {
                // Eleven parameters: ten SET values followed by the packageName used in WHERE.
                return "UPDATE OR REPLACE `t_app_update_info` SET `packageName` = ?,`versionCode` = ?,`versionName` = ?,`updateLog` = ?,`downloadUrl` = ?,`apkUrl` = ?,`fileSize` = ?,`minVerCode` = ?,`forceUpdate` = ?,`logTime` = ? WHERE `packageName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppUpdateInfoEntity value) {
                if (value.packageName == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.packageName);
                }
                // versionCode is bound without a null check, the same as in the insert adapter for
                // this entity.
                stmt.bindLong(2, value.getVersionCode());
                if (value.getVersionName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getVersionName());
                }
                if (value.getUpdateLog() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUpdateLog());
                }
                if (value.getDownloadUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDownloadUrl());
                }
                if (value.getApkUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getApkUrl());
                }
                if (value.getFileSize() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFileSize());
                }
                if (value.getMinVerCode() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getMinVerCode());
                }
                if (value.getForceUpdate() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getForceUpdate());
                }
                stmt.bindLong(10, value.getLogTime());
                // Position 11 is the WHERE key, which repeats the value bound at position 1.
                if (value.packageName == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.packageName);
                }
            }
        };
        this.__updateAdapterOfPickerFolderItemEntity = new EntityDeletionOrUpdateAdapter<PickerFolderItemEntity>(__db) {
            @Override
            public String createQuery() {
                // path appears both in SET and in WHERE, so a folder cannot be moved to a new path
                // through this statement.
                return "UPDATE OR REPLACE `t_photo_picker_folders` SET `path` = ?,`name` = ?,`albumPath` = ? WHERE `path` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PickerFolderItemEntity value) {
                if (value.path == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.path);
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getAlbumPath() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAlbumPath());
                }
                // Position 4 repeats path for the WHERE clause.
                if (value.path == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.path);
                }
            }
        };
        this.__updateAdapterOfPickerImageItemEntity = new EntityDeletionOrUpdateAdapter<PickerImageItemEntity>(__db) {
            @Override
            public String createQuery() {
                // Ten parameters: nine SET values followed by id for the WHERE clause.
                return "UPDATE OR REPLACE `t_photo_picker_images` SET `id` = ?,`path` = ?,`thumbPath` = ?,`isSelect` = ?,`folderName` = ?,`folderPath` = ?,`name` = ?,`uri` = ?,`date` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PickerImageItemEntity value) {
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
                // Same 1 or 0 encoding of the selection flag as the insert adapter uses.
                final int _tmp;
                _tmp = value.isSelect() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                if (value.getFolderName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFolderName());
                }
                if (value.getFolderPath() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFolderPath());
                }
                if (value.getName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getName());
                }
                if (value.getUri() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUri());
                }
                stmt.bindLong(9, value.getDate());
                // Position 10 is the WHERE id, which equals position 1.
                stmt.bindLong(10, value.getId());
            }
        };
        this.__updateAdapterOfPickerVideoItemEntity = new EntityDeletionOrUpdateAdapter<PickerVideoItemEntity>(__db) {
            @Override
            public String createQuery() {
                // Twelve parameters: eleven SET values followed by id for the WHERE clause.
                return "UPDATE OR REPLACE `t_picker_video_items` SET `id` = ?,`path` = ?,`thumbPath` = ?,`thumbUri` = ?,`duration` = ?,`isSelect` = ?,`folderName` = ?,`folderPath` = ?,`name` = ?,`uri` = ?,`date` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PickerVideoItemEntity value) {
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
                // The flag goes to position 6, matching the column order in the SET list.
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
                // Position 12 is the WHERE id, which repeats position 1.
                stmt.bindLong(12, value.getId());
            }
        };
        this.__updateAdapterOfClientParamItemEntity = new EntityDeletionOrUpdateAdapter<ClientParamItemEntity>(__db) {
            @Override
            public String createQuery() {
                // Changes the value of an existing parameter; a varName with no row is not created
                // here, which is left to saveClientParamItemEntity.
                return "UPDATE OR REPLACE `t_client_params` SET `varName` = ?,`varValue` = ? WHERE `varName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ClientParamItemEntity value) {
                if (value.varName == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.varName);
                }
                if (value.getVarValue() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getVarValue());
                }
                // Position 3 repeats varName for the WHERE clause.
                if (value.varName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.varName);
                }
            }
        };
    }

    /**
     * Inserts or replaces one row inside a transaction on the calling thread; Room rejects such
     * calls on the main thread unless the database was built to allow them.
     */
    @Override
    public void save(final LastVersionEntity entity) {
        // Throws if the thread is inside a coroutine-based transaction, where a blocking
        // transaction here could deadlock.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLastVersionEntity.insert(entity);
            // Marks the transaction for commit; if insert throws, this line is skipped and
            // endTransaction rolls the work back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction is always closed, whether it commits or rolls
            // back; otherwise a failed insert would leave it open on the connection.
            __db.endTransaction();
        }
    }

    /**
     * Inserts or replaces by packageName, so it both creates and overwrites the stored update info
     * for a package.
     */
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

    /**
     * Single-folder form of the varargs save below, with the same replace-on-collision rule.
     */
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
     * Writes all given folders in one transaction: if any insert fails, none of them stay. An
     * empty array writes nothing, and when two items share a path the later one wins, e.g. names
     * "x" then "y" for one path leave "y".
     */
    @Override
    public void savePickerFolderItemEntity(final PickerFolderItemEntity... entity) {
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
     * Saves one image, replacing any row with the same id.
     */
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
     * Writes all images in one transaction; a failure partway through rolls back every row written
     * before it.
     */
    @Override
    public void savePickerImageItemEntity(final PickerImageItemEntity... entity) {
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
     * Saves one video, replacing any row with the same id.
     */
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
     * Batch form for videos: all rows or none, with the later item winning on a duplicate id.
     */
    @Override
    public void savePickerVideoItemEntity(final PickerVideoItemEntity... entity) {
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
     * Only a varargs form exists for parameters; each name/value pair replaces any stored value
     * for the same varName.
     */
    @Override
    public void saveClientParamItemEntity(final ClientParamItemEntity... entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfClientParamItemEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * handle returns how many rows were removed, and that count is dropped, so deleting a package
     * that was never stored is silently a no-op.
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
     * handleMultiple runs the path-matched delete once per item in one transaction; items with no
     * stored row are skipped without error.
     */
    @Override
    public void deletePickerFolderItemEntity(final PickerFolderItemEntity... entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfPickerFolderItemEntity.handleMultiple(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes images by id in one transaction; duplicates in the array just run the same delete
     * twice.
     */
    @Override
    public void deletePickerImageItemEntity(final PickerImageItemEntity... entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfPickerImageItemEntity.handleMultiple(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes videos by id, all in one transaction.
     */
    @Override
    public void deletePickerVideoItemEntity(final PickerVideoItemEntity... entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfPickerVideoItemEntity.handleMultiple(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes parameters by varName; a name with no row has no effect.
     */
    @Override
    public void deleteClientParamItemEntity(final ClientParamItemEntity... entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfClientParamItemEntity.handleMultiple(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Changes the row for the entity's packageName only if it already exists; unlike save, a
     * missing row is not created.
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
     * Rewrites an existing update-info row, with no insert fallback when none matches.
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
     * Rewrites the folder row with the same path; a path that is not stored leaves the table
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
     * Updates the image with the same id, for example to persist a change to its selection flag.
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
     * Updates the video with the same id; no row is added when the id is unknown.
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
     * Replaces the value of an existing parameter only.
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

    /**
     * Binds the package name now but runs the query later, when the LiveData gains an active
     * observer and again after every write to t_last_version. A null pkn binds NULL, which matches
     * no row, so observers receive null.
     */
    @Override
    public LiveData<LastVersionEntity> loadLastVersionEntity(final String pkn) {
        final String _sql = "select `t_last_version`.`packageName` AS `packageName`, `t_last_version`.`versionCode` AS `versionCode`, `t_last_version`.`versionName` AS `versionName`, `t_last_version`.`versionDesc` AS `versionDesc`, `t_last_version`.`updateDesc` AS `updateDesc`, `t_last_version`.`downloadUrl` AS `downloadUrl`, `t_last_version`.`minVerCode` AS `minVerCode`, `t_last_version`.`logTime` AS `logTime` from t_last_version where packageName = ?";
        // Borrows a pooled statement holder sized for one argument; it is handed back only by
        // finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (pkn == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pkn);
        }
        // Watches t_last_version only; false means the Callable is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"t_last_version"}, false, new Callable<LastVersionEntity>() {
            @Override
            public LastVersionEntity call() throws Exception {
                // false asks for the cursor as SQLite returns it, without copying rows into memory
                // first, and null passes no cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by their AS aliases; getColumnIndexOrThrow fails with
                    // IllegalArgumentException if an alias is missing, so renaming one in the SQL
                    // breaks this lookup.
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
                    final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
                    final int _cursorIndexOfVersionDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "versionDesc");
                    final int _cursorIndexOfUpdateDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDesc");
                    final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
                    final int _cursorIndexOfMinVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "minVerCode");
                    final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
                    final LastVersionEntity _result;
                    // Reads only the first row; with no match the result is null, not an empty
                    // entity.
                    if(_cursor.moveToFirst()) {
                        _result = new LastVersionEntity();
                        _result.packageName = _cursor.getString(_cursorIndexOfPackageName);
                        final Integer _tmpVersionCode;
                        // The isNull check keeps a NULL versionCode as null rather than turning it
                        // into a number.
                        if (_cursor.isNull(_cursorIndexOfVersionCode)) {
                            _tmpVersionCode = null;
                        } else {
                            _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
                        }
                        _result.setVersionCode(_tmpVersionCode);
                        _result.setVersionName(_cursor.getString(_cursorIndexOfVersionName));
                        _result.setVersionDesc(_cursor.getString(_cursorIndexOfVersionDesc));
                        _result.setUpdateDesc(_cursor.getString(_cursorIndexOfUpdateDesc));
                        _result.setDownloadUrl(_cursor.getString(_cursorIndexOfDownloadUrl));
                        final Integer _tmpMinVerCode;
                        if (_cursor.isNull(_cursorIndexOfMinVerCode)) {
                            _tmpMinVerCode = null;
                        } else {
                            _tmpMinVerCode = _cursor.getInt(_cursorIndexOfMinVerCode);
                        }
                        _result.setMinVerCode(_tmpMinVerCode);
                        // logTime is read as a plain long with no null check.
                        _result.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed after every run, while the statement stays bound for
                    // the next rerun.
                    _cursor.close();
                }
            }

            // The Callable may rerun the same bound statement after each table change, so the
            // statement can only go back to the pool once the Callable is garbage collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Observable form of getAppUpdateInfoEntity: same SQL and mapping, rerun on every change to
     * t_app_update_info.
     */
    @Override
    public LiveData<AppUpdateInfoEntity> loadAppUpdateInfoEntity(final String pkn) {
        final String _sql = "select `t_app_update_info`.`packageName` AS `packageName`, `t_app_update_info`.`versionCode` AS `versionCode`, `t_app_update_info`.`versionName` AS `versionName`, `t_app_update_info`.`updateLog` AS `updateLog`, `t_app_update_info`.`downloadUrl` AS `downloadUrl`, `t_app_update_info`.`apkUrl` AS `apkUrl`, `t_app_update_info`.`fileSize` AS `fileSize`, `t_app_update_info`.`minVerCode` AS `minVerCode`, `t_app_update_info`.`forceUpdate` AS `forceUpdate`, `t_app_update_info`.`logTime` AS `logTime` from t_app_update_info where packageName = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (pkn == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pkn);
        }
        // Only t_app_update_info is watched, so saves, updates and deletes on that table refresh
        // observers.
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
                    // At most the first row becomes the result; an empty result set emits null.
                    if(_cursor.moveToFirst()) {
                        _result = new AppUpdateInfoEntity();
                        _result.packageName = _cursor.getString(_cursorIndexOfPackageName);
                        // versionCode is read with getInt and no isNull check, while minVerCode
                        // below keeps the null check.
                        _result.setVersionCode(_cursor.getInt(_cursorIndexOfVersionCode));
                        _result.setVersionName(_cursor.getString(_cursorIndexOfVersionName));
                        _result.setUpdateLog(_cursor.getString(_cursorIndexOfUpdateLog));
                        _result.setDownloadUrl(_cursor.getString(_cursorIndexOfDownloadUrl));
                        _result.setApkUrl(_cursor.getString(_cursorIndexOfApkUrl));
                        _result.setFileSize(_cursor.getString(_cursorIndexOfFileSize));
                        final Integer _tmpMinVerCode;
                        if (_cursor.isNull(_cursorIndexOfMinVerCode)) {
                            _tmpMinVerCode = null;
                        } else {
                            _tmpMinVerCode = _cursor.getInt(_cursorIndexOfMinVerCode);
                        }
                        _result.setMinVerCode(_tmpMinVerCode);
                        _result.setForceUpdate(_cursor.getString(_cursorIndexOfForceUpdate));
                        _result.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the pooled statement once the Callable can no longer run again.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking lookup that runs on the calling thread and returns the first matching row, or null
     * when none matches or pkn is null.
     */
    @Override
    public AppUpdateInfoEntity getAppUpdateInfoEntity(final String pkn) {
        final String _sql = "select `t_app_update_info`.`packageName` AS `packageName`, `t_app_update_info`.`versionCode` AS `versionCode`, `t_app_update_info`.`versionName` AS `versionName`, `t_app_update_info`.`updateLog` AS `updateLog`, `t_app_update_info`.`downloadUrl` AS `downloadUrl`, `t_app_update_info`.`apkUrl` AS `apkUrl`, `t_app_update_info`.`fileSize` AS `fileSize`, `t_app_update_info`.`minVerCode` AS `minVerCode`, `t_app_update_info`.`forceUpdate` AS `forceUpdate`, `t_app_update_info`.`logTime` AS `logTime` from t_app_update_info where packageName = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (pkn == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pkn);
        }
        // The same coroutine-transaction guard as the writers, checked before the cursor is
        // opened.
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
            // An empty cursor gives null, so callers must check for null before reading any field.
            if(_cursor.moveToFirst()) {
                _result = new AppUpdateInfoEntity();
                _result.packageName = _cursor.getString(_cursorIndexOfPackageName);
                _result.setVersionCode(_cursor.getInt(_cursorIndexOfVersionCode));
                _result.setVersionName(_cursor.getString(_cursorIndexOfVersionName));
                _result.setUpdateLog(_cursor.getString(_cursorIndexOfUpdateLog));
                _result.setDownloadUrl(_cursor.getString(_cursorIndexOfDownloadUrl));
                _result.setApkUrl(_cursor.getString(_cursorIndexOfApkUrl));
                _result.setFileSize(_cursor.getString(_cursorIndexOfFileSize));
                final Integer _tmpMinVerCode;
                if (_cursor.isNull(_cursorIndexOfMinVerCode)) {
                    _tmpMinVerCode = null;
                } else {
                    _tmpMinVerCode = _cursor.getInt(_cursorIndexOfMinVerCode);
                }
                _result.setMinVerCode(_tmpMinVerCode);
                _result.setForceUpdate(_cursor.getString(_cursorIndexOfForceUpdate));
                _result.setLogTime(_cursor.getLong(_cursorIndexOfLogTime));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released in finally, so both are freed even
            // when a column lookup throws.
            _cursor.close();
            // Safe to release here because, unlike the LiveData readers, this statement is never
            // run again.
            _statement.release();
        }
    }

    /**
     * Emits every stored image, newest first: dates 100, 300 and 200 come out as 300, 200, 100.
     * The query reruns after each write to t_photo_picker_images.
     */
    @Override
    public LiveData<List<PickerImageItemEntity>> loadPickerImageItemEntities() {
        final String _sql = "select `t_photo_picker_images`.`id` AS `id`, `t_photo_picker_images`.`path` AS `path`, `t_photo_picker_images`.`thumbPath` AS `thumbPath`, `t_photo_picker_images`.`isSelect` AS `isSelect`, `t_photo_picker_images`.`folderName` AS `folderName`, `t_photo_picker_images`.`folderPath` AS `folderPath`, `t_photo_picker_images`.`name` AS `name`, `t_photo_picker_images`.`uri` AS `uri`, `t_photo_picker_images`.`date` AS `date` from t_photo_picker_images order by date desc";
        // Zero arguments: the query has no placeholders.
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
                    // Sized from the row count so the list does not grow while it fills.
                    final List<PickerImageItemEntity> _result = new ArrayList<PickerImageItemEntity>(_cursor.getCount());
                    // The cursor starts before the first row; an empty table leaves the loop at
                    // once and yields an empty list, never null.
                    while (_cursor.moveToNext()) {
                        final PickerImageItemEntity _item;
                        _item = new PickerImageItemEntity();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setPath(_cursor.getString(_cursorIndexOfPath));
                        _item.setThumbPath(_cursor.getString(_cursorIndexOfThumbPath));
                        final boolean _tmpIsSelect;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
                        // Any nonzero stored value counts as selected, matching the 1 or 0 the
                        // adapters write.
                        _tmpIsSelect = _tmp != 0;
                        _item.setSelect(_tmpIsSelect);
                        _item.setFolderName(_cursor.getString(_cursorIndexOfFolderName));
                        _item.setFolderPath(_cursor.getString(_cursorIndexOfFolderPath));
                        _item.setName(_cursor.getString(_cursorIndexOfName));
                        _item.setUri(_cursor.getString(_cursorIndexOfUri));
                        _item.setDate(_cursor.getLong(_cursorIndexOfDate));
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
     * Blocking read of every image; with no ORDER BY the order is whatever SQLite returns, unlike
     * the date-sorted LiveData form.
     */
    @Override
    public List<PickerImageItemEntity> getPickerImageItemEntities() {
        final String _sql = "select `t_photo_picker_images`.`id` AS `id`, `t_photo_picker_images`.`path` AS `path`, `t_photo_picker_images`.`thumbPath` AS `thumbPath`, `t_photo_picker_images`.`isSelect` AS `isSelect`, `t_photo_picker_images`.`folderName` AS `folderName`, `t_photo_picker_images`.`folderPath` AS `folderPath`, `t_photo_picker_images`.`name` AS `name`, `t_photo_picker_images`.`uri` AS `uri`, `t_photo_picker_images`.`date` AS `date` from t_photo_picker_images";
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
            // Empty table gives an empty list.
            final List<PickerImageItemEntity> _result = new ArrayList<PickerImageItemEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PickerImageItemEntity _item;
                _item = new PickerImageItemEntity();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setPath(_cursor.getString(_cursorIndexOfPath));
                _item.setThumbPath(_cursor.getString(_cursorIndexOfThumbPath));
                final boolean _tmpIsSelect;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
                _tmpIsSelect = _tmp != 0;
                _item.setSelect(_tmpIsSelect);
                _item.setFolderName(_cursor.getString(_cursorIndexOfFolderName));
                _item.setFolderPath(_cursor.getString(_cursorIndexOfFolderPath));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setUri(_cursor.getString(_cursorIndexOfUri));
                _item.setDate(_cursor.getLong(_cursorIndexOfDate));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Released in finally because this statement is used only once.
            _statement.release();
        }
    }

    /**
     * Emits every stored video, newest date first, and refreshes after any write to
     * t_picker_video_items.
     */
    @Override
    public LiveData<List<PickerVideoItemEntity>> loadPickerVideoItemEntityList() {
        final String _sql = "select `t_picker_video_items`.`id` AS `id`, `t_picker_video_items`.`path` AS `path`, `t_picker_video_items`.`thumbPath` AS `thumbPath`, `t_picker_video_items`.`thumbUri` AS `thumbUri`, `t_picker_video_items`.`duration` AS `duration`, `t_picker_video_items`.`isSelect` AS `isSelect`, `t_picker_video_items`.`folderName` AS `folderName`, `t_picker_video_items`.`folderPath` AS `folderPath`, `t_picker_video_items`.`name` AS `name`, `t_picker_video_items`.`uri` AS `uri`, `t_picker_video_items`.`date` AS `date` from t_picker_video_items order by date desc";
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
                    while (_cursor.moveToNext()) {
                        final PickerVideoItemEntity _item;
                        _item = new PickerVideoItemEntity();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setPath(_cursor.getString(_cursorIndexOfPath));
                        _item.setThumbPath(_cursor.getString(_cursorIndexOfThumbPath));
                        _item.setThumbUri(_cursor.getString(_cursorIndexOfThumbUri));
                        // duration is read as a long, matching the bindLong used when saving.
                        _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
                        final boolean _tmpIsSelect;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
                        // Nonzero means selected, as for images.
                        _tmpIsSelect = _tmp != 0;
                        _item.setSelect(_tmpIsSelect);
                        _item.setFolderName(_cursor.getString(_cursorIndexOfFolderName));
                        _item.setFolderPath(_cursor.getString(_cursorIndexOfFolderPath));
                        _item.setName(_cursor.getString(_cursorIndexOfName));
                        _item.setUri(_cursor.getString(_cursorIndexOfUri));
                        _item.setDate(_cursor.getLong(_cursorIndexOfDate));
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
     * Blocking, unsorted read of all videos on the calling thread.
     */
    @Override
    public List<PickerVideoItemEntity> getPickerVideoItemEntityList() {
        final String _sql = "select `t_picker_video_items`.`id` AS `id`, `t_picker_video_items`.`path` AS `path`, `t_picker_video_items`.`thumbPath` AS `thumbPath`, `t_picker_video_items`.`thumbUri` AS `thumbUri`, `t_picker_video_items`.`duration` AS `duration`, `t_picker_video_items`.`isSelect` AS `isSelect`, `t_picker_video_items`.`folderName` AS `folderName`, `t_picker_video_items`.`folderPath` AS `folderPath`, `t_picker_video_items`.`name` AS `name`, `t_picker_video_items`.`uri` AS `uri`, `t_picker_video_items`.`date` AS `date` from t_picker_video_items";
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
            // An empty table gives an empty list.
            final List<PickerVideoItemEntity> _result = new ArrayList<PickerVideoItemEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PickerVideoItemEntity _item;
                _item = new PickerVideoItemEntity();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setPath(_cursor.getString(_cursorIndexOfPath));
                _item.setThumbPath(_cursor.getString(_cursorIndexOfThumbPath));
                _item.setThumbUri(_cursor.getString(_cursorIndexOfThumbUri));
                _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
                final boolean _tmpIsSelect;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
                _tmpIsSelect = _tmp != 0;
                _item.setSelect(_tmpIsSelect);
                _item.setFolderName(_cursor.getString(_cursorIndexOfFolderName));
                _item.setFolderPath(_cursor.getString(_cursorIndexOfFolderPath));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setUri(_cursor.getString(_cursorIndexOfUri));
                _item.setDate(_cursor.getLong(_cursorIndexOfDate));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Emits all parameters in SQLite's natural order and refreshes after any change to
     * t_client_params.
     */
    @Override
    public LiveData<List<ClientParamItemEntity>> loadClientParamItemEntityList() {
        final String _sql = "select `t_client_params`.`varName` AS `varName`, `t_client_params`.`varValue` AS `varValue` from t_client_params";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"t_client_params"}, false, new Callable<List<ClientParamItemEntity>>() {
            @Override
            public List<ClientParamItemEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfVarName = CursorUtil.getColumnIndexOrThrow(_cursor, "varName");
                    final int _cursorIndexOfVarValue = CursorUtil.getColumnIndexOrThrow(_cursor, "varValue");
                    final List<ClientParamItemEntity> _result = new ArrayList<ClientParamItemEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ClientParamItemEntity _item;
                        _item = new ClientParamItemEntity();
                        // varName is set as a field; the value goes through its setter.
                        _item.varName = _cursor.getString(_cursorIndexOfVarName);
                        _item.setVarValue(_cursor.getString(_cursorIndexOfVarValue));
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
     * Blocking read of all parameters; an empty table gives an empty list.
     */
    @Override
    public List<ClientParamItemEntity> getClientParamItemEntityList() {
        final String _sql = "select `t_client_params`.`varName` AS `varName`, `t_client_params`.`varValue` AS `varValue` from t_client_params";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfVarName = CursorUtil.getColumnIndexOrThrow(_cursor, "varName");
            final int _cursorIndexOfVarValue = CursorUtil.getColumnIndexOrThrow(_cursor, "varValue");
            final List<ClientParamItemEntity> _result = new ArrayList<ClientParamItemEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ClientParamItemEntity _item;
                _item = new ClientParamItemEntity();
                _item.varName = _cursor.getString(_cursorIndexOfVarName);
                _item.setVarValue(_cursor.getString(_cursorIndexOfVarValue));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Watches a single parameter by name; observers get null while no row with that varName
     * exists, and again after it is deleted.
     */
    @Override
    public LiveData<ClientParamItemEntity> loadClientParamItemEntity(final String varName) {
        final String _sql = "select `t_client_params`.`varName` AS `varName`, `t_client_params`.`varValue` AS `varValue` from t_client_params where varName = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (varName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, varName);
        }
        // The table, not the single row, is watched, so a change to any parameter reruns this
        // query, though the emitted row may be unchanged.
        return __db.getInvalidationTracker().createLiveData(new String[]{"t_client_params"}, false, new Callable<ClientParamItemEntity>() {
            @Override
            public ClientParamItemEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfVarName = CursorUtil.getColumnIndexOrThrow(_cursor, "varName");
                    final int _cursorIndexOfVarValue = CursorUtil.getColumnIndexOrThrow(_cursor, "varValue");
                    final ClientParamItemEntity _result;
                    // Only the first matching row is mapped; with none, null is emitted.
                    if(_cursor.moveToFirst()) {
                        _result = new ClientParamItemEntity();
                        _result.varName = _cursor.getString(_cursorIndexOfVarName);
                        _result.setVarValue(_cursor.getString(_cursorIndexOfVarValue));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement is returned only when the Callable is collected, because it is
            // rerun on every invalidation.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
