/*
 * Room DAO for BroadcastItemEntity with no filtering: both queries read the whole table, newest
 * first by time added, either once or as LiveData.
 */
package com.evtemex.happysex.repository.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evtemex.happysex.repository.db.entity.BroadcastItemEntity

@Dao
interface BroadcastDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(vararg entities: BroadcastItemEntity)

    @Update
    fun update(entity: BroadcastItemEntity)

    /**
     * Deletes by primary key; rows that are not stored are skipped.
     */
    @Delete
    fun delete(vararg entities: BroadcastItemEntity)

    @Query("SELECT * FROM ${BroadcastItemEntity.TABLE_NAME_NAME} ORDER BY ${BroadcastItemEntity.FIELD_TIME_ADDED} DESC")
    fun loadBroadcastItemEntityList(): LiveData<List<BroadcastItemEntity>>

    @Query("SELECT * FROM ${BroadcastItemEntity.TABLE_NAME_NAME} ORDER BY ${BroadcastItemEntity.FIELD_TIME_ADDED} DESC")
    fun getBroadcastItemEntityList(): List<BroadcastItemEntity>
}
