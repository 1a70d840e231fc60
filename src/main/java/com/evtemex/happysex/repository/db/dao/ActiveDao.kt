/*
 * Room DAO for four activity tables. ActiveItemEntity is filtered by user id, UserActiveItemEntity
 * by uid, TaActiveItemEntity by uid plus user id, and FollowingActiveItemEntity by uid. Every
 * table gets REPLACE inserts, updates, deletes and a lookup by active id, and every list query
 * sorts newest first by log time. Most reads come in pairs: a one-shot call, which Room by default
 * refuses on the main thread, and a LiveData version that Room re-runs whenever that table is
 * written.
 */
package com.evtemex.happysex.repository.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evtemex.happysex.repository.db.entity.ActiveItemEntity
import com.evtemex.happysex.repository.db.entity.FollowingActiveItemEntity
import com.evtemex.happysex.repository.db.entity.TaActiveItemEntity
import com.evtemex.happysex.repository.db.entity.UserActiveItemEntity

@Dao
interface ActiveDao {
    /**
     * REPLACE overwrites a row whose key already exists, so saving a refreshed page again updates
     * the stored items instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveActiveItemEntityList(vararg activeItemEntityList: ActiveItemEntity)

    @Update
    fun update(entity: ActiveItemEntity)

    @Delete
    fun delete(entity: ActiveItemEntity)

    @Delete
    fun deleteActiveItemEntityList(vararg activeItemEntityList: ActiveItemEntity)

    /**
     * Sorted by log time descending, so index 0 is the newest item for this user id.
     */
    @Query("SELECT * FROM ${ActiveItemEntity.TABLE_NAME_NAME} WHERE ${ActiveItemEntity.FIELD_USER_ID} = :userId ORDER BY ${ActiveItemEntity.FIELD_LOG_TIME} DESC")
    fun loadMyActiveItemEntities(userId: String): LiveData<List<ActiveItemEntity>>

    /**
     * Matches on active id alone, not user id, and returns null when no row has that id.
     */
    @Query("SELECT * FROM ${ActiveItemEntity.TABLE_NAME_NAME} WHERE ${ActiveItemEntity.FIELD_ACTIVE_ID} = :activeId")
    fun getMyActiveItemEntity(activeId: String): ActiveItemEntity?

    @Query("SELECT * FROM ${ActiveItemEntity.TABLE_NAME_NAME} WHERE ${ActiveItemEntity.FIELD_USER_ID} = :userId ORDER BY ${ActiveItemEntity.FIELD_LOG_TIME} DESC")
    fun getLastMyActiveItemEntity(userId: String): ActiveItemEntity?

    @Query("SELECT * FROM ${ActiveItemEntity.TABLE_NAME_NAME} WHERE ${ActiveItemEntity.FIELD_USER_ID} = :userId ORDER BY ${ActiveItemEntity.FIELD_LOG_TIME} DESC")
    fun getMyActiveItemEntities(userId: String): List<ActiveItemEntity>

    /**
     * The table written is chosen by the argument's entity type, because save, update and delete
     * are overloaded across all four tables in this interface.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(entity: UserActiveItemEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveUserActiveItemEntityList(vararg userActiveItemEntityList: UserActiveItemEntity)

    @Update
    fun update(entity: UserActiveItemEntity)

    @Delete
    fun delete(entity: UserActiveItemEntity)

    @Delete
    fun deleteUserActiveItemEntityList(vararg userActiveItemEntityList: UserActiveItemEntity)

    /**
     * One-shot version of the LiveData list below: same uid filter, same newest-first order.
     */
    @Query("SELECT * FROM ${UserActiveItemEntity.TABLE_NAME_NAME} WHERE ${UserActiveItemEntity.FIELD_UID} = :uid ORDER BY ${UserActiveItemEntity.FIELD_LOG_TIME} DESC")
    fun getUserActiveItemEntities(uid: String): List<UserActiveItemEntity>

    @Query("SELECT * FROM ${UserActiveItemEntity.TABLE_NAME_NAME} WHERE ${UserActiveItemEntity.FIELD_UID} = :uid ORDER BY ${UserActiveItemEntity.FIELD_LOG_TIME} DESC")
    fun loadUserActiveItemEntities(uid: String): LiveData<List<UserActiveItemEntity>>

    /**
     * Descending log time with LIMIT 1 gives the newest row for this uid and user id pair; Room
     * emits null while no row matches.
     */
    @Query("SELECT * FROM ${UserActiveItemEntity.TABLE_NAME_NAME} WHERE ${UserActiveItemEntity.FIELD_UID} = :uid AND ${UserActiveItemEntity.FIELD_USER_ID} = :userId ORDER BY ${UserActiveItemEntity.FIELD_LOG_TIME} DESC LIMIT 1")
    fun loadUserLastActiveItemEntity(uid: String, userId: String): LiveData<UserActiveItemEntity>

    /**
     * Looks up by active id only and emits null when that row is missing or has been deleted.
     */
    @Query("SELECT * FROM ${UserActiveItemEntity.TABLE_NAME_NAME} WHERE ${UserActiveItemEntity.FIELD_ACTIVE_ID} = :activeId")
    fun loadUserActiveItemEntity(activeId: String): LiveData<UserActiveItemEntity>

    @Query("SELECT * FROM ${UserActiveItemEntity.TABLE_NAME_NAME} WHERE ${UserActiveItemEntity.FIELD_ACTIVE_ID} = :activeId")
    fun getUserActiveItemEntity(activeId: String): UserActiveItemEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(entity: TaActiveItemEntity)

    /**
     * Takes any number of TaActive rows despite the singular name; each one replaces its stored
     * copy on a key conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveTaActiveItemEntity(vararg taActiveItemEntityList: TaActiveItemEntity)

    @Delete
    fun delete(entity: TaActiveItemEntity)

    /**
     * Deletes by primary key; rows that are not stored are skipped without error.
     */
    @Delete
    fun deleteTaActiveItemEntity(vararg taActiveItemEntityList: TaActiveItemEntity)

    @Update
    fun update(entity: TaActiveItemEntity)

    /**
     * Filters on both uid and user id, whereas the UserActive list filters on uid alone.
     */
    @Query("SELECT * FROM ${TaActiveItemEntity.TABLE_NAME_NAME} WHERE ${TaActiveItemEntity.FIELD_UID} = :uid AND ${TaActiveItemEntity.FIELD_USER_ID} = :userId ORDER BY ${TaActiveItemEntity.FIELD_LOG_TIME} DESC")
    fun loadTaActiveItemEntityList(uid: String, userId: String): LiveData<List<TaActiveItemEntity>>

    @Query("SELECT * FROM ${TaActiveItemEntity.TABLE_NAME_NAME} WHERE ${TaActiveItemEntity.FIELD_UID} = :uid AND ${TaActiveItemEntity.FIELD_USER_ID} = :userId ORDER BY ${TaActiveItemEntity.FIELD_LOG_TIME} DESC")
    fun getTaActiveItemEntityList(uid: String, userId: String): List<TaActiveItemEntity>

    @Query("SELECT * FROM ${TaActiveItemEntity.TABLE_NAME_NAME} WHERE ${TaActiveItemEntity.FIELD_ACTIVE_ID} = :activeId")
    fun loadTaActiveItemEntity(activeId: String): LiveData<TaActiveItemEntity>

    /**
     * One-shot lookup by active id; null when absent.
     */
    @Query("SELECT * FROM ${TaActiveItemEntity.TABLE_NAME_NAME} WHERE ${TaActiveItemEntity.FIELD_ACTIVE_ID} = :activeId")
    fun getTaActiveItemEntity(activeId: String): TaActiveItemEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(entity: FollowingActiveItemEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveFollowingActiveItemEntityList(vararg taActiveItemEntityList: FollowingActiveItemEntity)

    @Update
    fun update(entity: FollowingActiveItemEntity)

    @Delete
    fun deleteFollowingActiveItemEntityList(vararg taActiveItemEntityList: FollowingActiveItemEntity)

    /**
     * Followed users' items for one uid, newest first; the next query returns the same rows once
     * instead of as LiveData.
     */
    @Query("SELECT * FROM ${FollowingActiveItemEntity.TABLE_NAME_NAME} WHERE ${FollowingActiveItemEntity.FIELD_UID} = :uid ORDER BY ${FollowingActiveItemEntity.FIELD_LOG_TIME} DESC")
    fun loadFollowingActiveItemEntityList(uid: String): LiveData<List<FollowingActiveItemEntity>>

    @Query("SELECT * FROM ${FollowingActiveItemEntity.TABLE_NAME_NAME} WHERE ${FollowingActiveItemEntity.FIELD_UID} = :uid ORDER BY ${FollowingActiveItemEntity.FIELD_LOG_TIME} DESC")
    fun getFollowingActiveItemEntityList(uid: String): List<FollowingActiveItemEntity>

    /**
     * Returns null when no following-active row has that id.
     */
    @Query("SELECT * FROM ${FollowingActiveItemEntity.TABLE_NAME_NAME} WHERE ${FollowingActiveItemEntity.FIELD_ACTIVE_ID} = :activeId")
    fun getFollowingActiveItemEntity(activeId: String): FollowingActiveItemEntity?
}
