/*
 * Room DAO for FollowingItemEntity rows, each tied to an owner uid and another user's id. Saves
 * replace on key conflict, and the LiveData list is sorted newest first by add time.
 */
package com.evtemex.happysex.repository.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evtemex.happysex.repository.db.entity.FollowingItemEntity

@Dao
interface FollowingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(itemEntity: FollowingItemEntity)

    @Update
    fun update(itemEntity: FollowingItemEntity)

    @Delete
    fun delete(itemEntity: FollowingItemEntity)

    /**
     * vararg overloads for batches; Kotlin resolves a single argument to the non-vararg save or
     * delete above.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(vararg itemEntities: FollowingItemEntity)

    @Delete
    fun delete(vararg itemEntities: FollowingItemEntity)

    @Query("SELECT * FROM ${FollowingItemEntity.TABLE_NAME_NAME} WHERE ${FollowingItemEntity.FIELD_UID} = :uid ORDER BY ${FollowingItemEntity.FIELD_ADD_TIME} DESC")
    fun loadFollowingItemEntityList(uid: String): LiveData<List<FollowingItemEntity>>

    /**
     * Same uid filter as the LiveData list, but with no ORDER BY, so its row order is not
     * guaranteed to match.
     */
    @Query("SELECT * FROM ${FollowingItemEntity.TABLE_NAME_NAME} WHERE ${FollowingItemEntity.FIELD_UID} = :uid")
    fun getFollowingItemEntityList(uid: String): List<FollowingItemEntity>

    /**
     * Returns null when this uid has no row for that user id.
     */
    @Query("SELECT * FROM ${FollowingItemEntity.TABLE_NAME_NAME} WHERE ${FollowingItemEntity.FIELD_UID} = :uid AND ${FollowingItemEntity.FIELD_OTHER_ID} = :userId")
    fun getFollowingItemEntity(uid: String, userId: String): FollowingItemEntity?
}
