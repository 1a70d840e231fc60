/*
 * Room DAO for FavItemEntity. It saves any number of rows, replacing on key conflict, deletes one
 * row by primary key, and provides a LiveData list per user id in no set order.
 */
package com.evtemex.happysex.repository.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evtemex.happysex.repository.db.entity.FavItemEntity

@Dao
interface FavoriteDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(vararg itemEntities: FavItemEntity)

    @Delete
    fun delete(itemEntity: FavItemEntity)

    @Query("SELECT * FROM ${FavItemEntity.TABLE_NAME_NAME} WHERE ${FavItemEntity.FIELD_USER_ID} = :userId")
    fun loadFavItemEntityList(userId: String): LiveData<List<FavItemEntity>>
}
