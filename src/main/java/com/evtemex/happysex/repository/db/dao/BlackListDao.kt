/*
 * Room DAO for BlackListItemEntity rows, each tied to an owner uid and another user's id. Saves
 * replace on key conflict, the owner's list is LiveData sorted newest first by add time, and a
 * single pair can be looked up.
 */
package com.evtemex.happysex.repository.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evtemex.happysex.repository.db.entity.BlackListItemEntity

@Dao
interface BlackListDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveBlackListItemEntity(itemEntity: BlackListItemEntity)

    @Update
    fun update(itemEntity: BlackListItemEntity)

    @Delete
    fun delete(itemEntity: BlackListItemEntity)

    /**
     * vararg overload of the same name; Kotlin resolves a lone item to the single-row version
     * above, and several items or an array to this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveBlackListItemEntity(vararg itemEntities: BlackListItemEntity)

    @Query("SELECT * FROM ${BlackListItemEntity.TABLE_NAME_NAME} WHERE ${BlackListItemEntity.FIELD_UID} = :uid ORDER BY ${BlackListItemEntity.FIELD_ADD_TIME} DESC")
    fun loadBlackListItemEntities(uid: String): LiveData<List<BlackListItemEntity>>

    /**
     * Returns null when this uid has no entry for that user id.
     */
    @Query("SELECT * FROM ${BlackListItemEntity.TABLE_NAME_NAME} WHERE ${BlackListItemEntity.FIELD_UID} = :uid AND ${BlackListItemEntity.FIELD_OTHER_ID} = :userId")
    fun getBlackListItemEntity(uid: String, userId: String): BlackListItemEntity?
}
