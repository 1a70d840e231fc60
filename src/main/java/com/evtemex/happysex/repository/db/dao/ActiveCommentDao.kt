/*
 * Room DAO for ActiveCommentItemEntity rows. Inserts replace any row with the same key. Lists are
 * fetched by active id, either once or as LiveData that Room re-runs after writes to the table.
 * Single comments are fetched by comment id.
 */
package com.evtemex.happysex.repository.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evtemex.happysex.repository.db.entity.ActiveCommentItemEntity

@Dao
interface ActiveCommentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(entity: ActiveCommentItemEntity)

    /**
     * Writes a whole batch in one call; with REPLACE, rows already stored under the same key are
     * overwritten instead of raising a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveActiveCommentItemEntityList(vararg activeCommentItemEntityList: ActiveCommentItemEntity)

    @Update
    fun update(entity: ActiveCommentItemEntity)

    @Delete
    fun deleteActiveCommentItemEntityList(vararg activeCommentItemEntityList: ActiveCommentItemEntity)

    /**
     * This query has no ORDER BY, so SQLite returns comments in no guaranteed order; callers that
     * need a sequence must sort.
     */
    @Query("SELECT * FROM ${ActiveCommentItemEntity.TABLE_NAME_NAME} WHERE ${ActiveCommentItemEntity.FIELD_ACTIVE_ID} = :activeId")
    fun loadActiveCommentItemEntityList(activeId: String): LiveData<List<ActiveCommentItemEntity>>

    @Query("SELECT * FROM ${ActiveCommentItemEntity.TABLE_NAME_NAME} WHERE ${ActiveCommentItemEntity.FIELD_ACTIVE_ID} = :activeId")
    fun getActiveCommentItemEntityList(activeId: String): List<ActiveCommentItemEntity>

    @Delete
    fun deleteActiveCommentItemEntity(entity: ActiveCommentItemEntity)

    /**
     * Returns null when no comment has that id.
     */
    @Query("SELECT * FROM ${ActiveCommentItemEntity.TABLE_NAME_NAME} WHERE ${ActiveCommentItemEntity.FIELD_COMMENT_ID} = :commentId")
    fun getActiveCommentItemEntity(commentId: String): ActiveCommentItemEntity?
}
