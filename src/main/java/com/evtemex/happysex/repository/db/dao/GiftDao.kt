/*
 * Room DAO for three gift tables. MyGiftItemEntity and GiftItemEntity are filtered by uid;
 * UserGiftItemEntity is filtered by user id, and one of its gifts can be looked up by user id and
 * gift id. Every table has single and vararg saves that replace on key conflict, an update, and
 * deletes by primary key. None of the list queries has an ORDER BY, so row order is not
 * guaranteed.
 */
package com.evtemex.happysex.repository.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evtemex.happysex.repository.db.entity.GiftItemEntity
import com.evtemex.happysex.repository.db.entity.MyGiftItemEntity
import com.evtemex.happysex.repository.db.entity.UserGiftItemEntity

@Dao
interface GiftDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveMyGiftItemEntity(vararg itemEntities: MyGiftItemEntity)

    @Update
    fun update(itemEntity: MyGiftItemEntity)

    @Delete
    fun deleteMyGiftItemEntity(vararg itemEntities: MyGiftItemEntity)

    @Query("SELECT * FROM ${MyGiftItemEntity.TABLE_NAME_NAME} WHERE ${MyGiftItemEntity.FIELD_UID} = :uid")
    fun loadMyGiftItemEntityList(uid: String): LiveData<List<MyGiftItemEntity>>

    @Query("SELECT * FROM ${MyGiftItemEntity.TABLE_NAME_NAME} WHERE ${MyGiftItemEntity.FIELD_UID} = :uid")
    fun getMyGiftItemEntityList(uid: String): List<MyGiftItemEntity>

    /**
     * Single-row overloads for MyGiftItemEntity; the argument's entity type decides which gift
     * table a save, update or delete touches.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(itemEntity: MyGiftItemEntity)

    @Delete
    fun delete(itemEntity: MyGiftItemEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveUserGiftItemEntity(vararg itemEntities: UserGiftItemEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(itemEntity: UserGiftItemEntity)

    @Update
    fun update(itemEntity: UserGiftItemEntity)

    @Delete
    fun delete(itemEntity: UserGiftItemEntity)

    @Delete
    fun deleteUserGiftItemEntity(vararg itemEntities: UserGiftItemEntity)

    /**
     * Filters on user id, whereas the other two gift tables filter on uid.
     */
    @Query("SELECT * FROM ${UserGiftItemEntity.TABLE_NAME_NAME} WHERE ${UserGiftItemEntity.FIELD_USER_ID} = :userId")
    fun getUserGiftItemEntityList(userId: String): List<UserGiftItemEntity>

    /**
     * Returns null when that user has no row for the gift id.
     */
    @Query("SELECT * FROM ${UserGiftItemEntity.TABLE_NAME_NAME} WHERE ${UserGiftItemEntity.FIELD_USER_ID} = :userId AND ${UserGiftItemEntity.FIELD_GIFT_ID} = :giftId")
    fun getUserGiftItemEntity(userId: String, giftId: String): UserGiftItemEntity?

    @Query("SELECT * FROM ${UserGiftItemEntity.TABLE_NAME_NAME} WHERE ${UserGiftItemEntity.FIELD_USER_ID} = :userId")
    fun loadUserGiftItemEntityList(userId: String): LiveData<List<UserGiftItemEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveGiftItemEntity(vararg itemEntities: GiftItemEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(itemEntity: GiftItemEntity)

    @Update
    fun update(itemEntity: GiftItemEntity)

    @Delete
    fun delete(itemEntity: GiftItemEntity)

    @Delete
    fun deleteGiftItemEntity(vararg itemEntities: GiftItemEntity)

    /**
     * One-shot read of the same uid-filtered rows that the LiveData query below returns.
     */
    @Query("SELECT * FROM ${GiftItemEntity.TABLE_NAME_NAME} WHERE ${GiftItemEntity.FIELD_UID} = :uid")
    fun getGiftItemEntityList(uid: String): List<GiftItemEntity>

    @Query("SELECT * FROM ${GiftItemEntity.TABLE_NAME_NAME} WHERE ${GiftItemEntity.FIELD_UID} = :uid")
    fun loadGiftItemEntityList(uid: String): LiveData<List<GiftItemEntity>>
}
