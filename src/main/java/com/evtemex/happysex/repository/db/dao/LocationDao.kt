/*
 * Room DAO for LocationInfoEntity, looked up by device token, and MyCityLocationEntity, looked up
 * by uid. Saves replace on key conflict, and each table has both LiveData and one-shot reads;
 * neither has a delete.
 */
package com.evtemex.happysex.repository.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evtemex.happysex.repository.db.entity.LocationInfoEntity
import com.evtemex.happysex.repository.db.entity.MyCityLocationEntity

@Dao
interface LocationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(entity: LocationInfoEntity)

    @Update
    fun update(entity: LocationInfoEntity)

    /**
     * Emits null while no row is stored for the token.
     */
    @Query("SELECT * FROM ${LocationInfoEntity.TABLE_NAME_NAME} WHERE ${LocationInfoEntity.FIELD_DEVICE_TOKEN} = :deviceToken")
    fun loadLocationInfoEntity(deviceToken: String): LiveData<LocationInfoEntity>

    /**
     * Adds a freshness filter: only a row whose log time is strictly greater than logTime matches.
     * With logTime 1000, a row logged at 1000 is excluded and one at 1001 is included, and an
     * excluded row emits null.
     */
    @Query("SELECT * FROM ${LocationInfoEntity.TABLE_NAME_NAME} WHERE ${LocationInfoEntity.FIELD_DEVICE_TOKEN} = :deviceToken AND ${LocationInfoEntity.FIELD_LOG_TIME} > :logTime")
    fun loadLocationInfoEntity(deviceToken: String, logTime: Long): LiveData<LocationInfoEntity>

    /**
     * One-shot read; returns null when the token has no row.
     */
    @Query("SELECT * FROM ${LocationInfoEntity.TABLE_NAME_NAME} WHERE ${LocationInfoEntity.FIELD_DEVICE_TOKEN} = :deviceToken")
    fun getLocationInfoEntity(deviceToken: String): LocationInfoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(entity: MyCityLocationEntity)

    @Update
    fun update(entity: MyCityLocationEntity)

    @Query("SELECT * FROM ${MyCityLocationEntity.TABLE_NAME_NAME} WHERE ${MyCityLocationEntity.FIELD_UID} = :uid")
    fun loadMyCityLocationEntity(uid: String): LiveData<MyCityLocationEntity>

    /**
     * One-shot read of the city row for a uid; returns null when none is stored.
     */
    @Query("SELECT * FROM ${MyCityLocationEntity.TABLE_NAME_NAME} WHERE ${MyCityLocationEntity.FIELD_UID} = :uid")
    fun getMyCityLocationEntity(uid: String): MyCityLocationEntity?
}
