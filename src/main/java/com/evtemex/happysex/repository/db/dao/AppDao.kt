/*
 * Room DAO for app-level tables. LastVersionEntity and AppUpdateInfoEntity are looked up by
 * package name. ClientParamItemEntity rows are read in full or by variable name. The media
 * picker's folder, image and video rows are stored here, with images and videos listed newest
 * first by date added. Inserts replace on key conflict, and load-prefixed reads return LiveData
 * that Room re-runs after writes to the table.
 */
package com.evtemex.happysex.repository.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evtemex.happysex.repository.db.entity.AppUpdateInfoEntity
import com.evtemex.happysex.repository.db.entity.ClientParamItemEntity
import com.evtemex.happysex.repository.db.entity.LastVersionEntity
import com.evtemex.happysex.repository.db.entity.PickerFolderItemEntity
import com.evtemex.happysex.repository.db.entity.PickerImageItemEntity
import com.evtemex.happysex.repository.db.entity.PickerVideoItemEntity

@Dao
interface AppDao {
    /**
     * LastVersionEntity has only save and update here; there is no delete, so a stored row stays
     * until a save with the same key replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(entity: LastVersionEntity)

    @Update
    fun update(entity: LastVersionEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(entity: AppUpdateInfoEntity)

    @Update
    fun update(entity: AppUpdateInfoEntity)

    @Delete
    fun delete(entity: AppUpdateInfoEntity)

    /**
     * Room emits null when no row has this package name, even though the type is declared
     * non-null.
     */
    @Query("SELECT * FROM ${LastVersionEntity.TABLE_NAME_NAME} WHERE ${LastVersionEntity.FIELD_PKN} = :pkn")
    fun loadLastVersionEntity(pkn: String): LiveData<LastVersionEntity>

    /**
     * Declared nullable, so observers receive null while no update info is stored for the package.
     */
    @Query("SELECT * FROM ${AppUpdateInfoEntity.TABLE_NAME_NAME} WHERE ${AppUpdateInfoEntity.FIELD_PKN} = :pkn")
    fun loadAppUpdateInfoEntity(pkn: String): LiveData<AppUpdateInfoEntity?>

    @Query("SELECT * FROM ${AppUpdateInfoEntity.TABLE_NAME_NAME} WHERE ${AppUpdateInfoEntity.FIELD_PKN} = :pkn")
    fun getAppUpdateInfoEntity(pkn: String): AppUpdateInfoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveClientParamItemEntity(vararg itemEntities: ClientParamItemEntity)

    @Update
    fun update(entity: ClientParamItemEntity)

    @Delete
    fun deleteClientParamItemEntity(vararg itemEntities: ClientParamItemEntity)

    /**
     * No WHERE and no ORDER BY: returns every client parameter row, in no guaranteed order.
     */
    @Query("SELECT * FROM ${ClientParamItemEntity.TABLE_NAME_NAME}")
    fun getClientParamItemEntityList(): List<ClientParamItemEntity>

    @Query("SELECT * FROM ${ClientParamItemEntity.TABLE_NAME_NAME}")
    fun loadClientParamItemEntityList(): LiveData<List<ClientParamItemEntity>>

    /**
     * Looks up by variable name and emits null when that parameter is not stored.
     */
    @Query("SELECT * FROM ${ClientParamItemEntity.TABLE_NAME_NAME} WHERE ${ClientParamItemEntity.FIELD_VAR} = :varName")
    fun loadClientParamItemEntity(varName: String): LiveData<ClientParamItemEntity>

    /**
     * Folder rows have save, update and delete but no read query in this DAO.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(entity: PickerFolderItemEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun savePickerFolderItemEntity(vararg itemEntities: PickerFolderItemEntity)

    @Update
    fun update(entity: PickerFolderItemEntity)

    @Delete
    fun deletePickerFolderItemEntity(vararg itemEntities: PickerFolderItemEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(entity: PickerImageItemEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun savePickerImageItemEntity(vararg itemEntities: PickerImageItemEntity)

    @Update
    fun update(entity: PickerImageItemEntity)

    @Delete
    fun deletePickerImageItemEntity(vararg itemEntities: PickerImageItemEntity)

    /**
     * Newest first by date added, the same order as the LiveData variant below.
     */
    @Query("SELECT * FROM ${PickerImageItemEntity.TABLE_NAME_NAME} ORDER BY ${PickerImageItemEntity.FIELD_DATE_ADDED} DESC")
    fun getPickerImageItemEntities(): List<PickerImageItemEntity>

    @Query("SELECT * FROM ${PickerImageItemEntity.TABLE_NAME_NAME} ORDER BY ${PickerImageItemEntity.FIELD_DATE_ADDED} DESC")
    fun loadPickerImageItemEntities(): LiveData<List<PickerImageItemEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(entity: PickerVideoItemEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun savePickerVideoItemEntity(vararg itemEntities: PickerVideoItemEntity)

    @Update
    fun update(entity: PickerVideoItemEntity)

    @Delete
    fun deletePickerVideoItemEntity(vararg itemEntities: PickerVideoItemEntity)

    /**
     * Videos follow the same newest-first rule as images.
     */
    @Query("SELECT * FROM ${PickerVideoItemEntity.TABLE_NAME_NAME} ORDER BY ${PickerVideoItemEntity.FIELD_DATE_ADDED} DESC")
    fun getPickerVideoItemEntityList(): List<PickerVideoItemEntity>

    @Query("SELECT * FROM ${PickerVideoItemEntity.TABLE_NAME_NAME} ORDER BY ${PickerVideoItemEntity.FIELD_DATE_ADDED} DESC")
    fun loadPickerVideoItemEntityList(): LiveData<List<PickerVideoItemEntity>>
}
