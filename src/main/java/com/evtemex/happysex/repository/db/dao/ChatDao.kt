/*
 * Room DAO for messaging: ConversationItemEntity rows, ChatItemEntity messages and ChatAttrEntity
 * attributes, each queried by uid and the other user's id. Message lists are in ascending log
 * time, oldest first, while the conversation list is newest first by reg time. Writes replace on
 * key conflict. Load-prefixed reads return LiveData that Room re-runs after writes to the table;
 * get-prefixed reads return once.
 */
package com.evtemex.happysex.repository.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evtemex.happysex.repository.db.entity.ChatAttrEntity
import com.evtemex.happysex.repository.db.entity.ChatItemEntity
import com.evtemex.happysex.repository.db.entity.ConversationItemEntity

@Dao
interface ChatDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(itemEntity: ConversationItemEntity)

    @Update
    fun update(itemEntity: ConversationItemEntity)

    @Delete
    fun delete(itemEntity: ConversationItemEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(itemEntity: ChatItemEntity)

    /**
     * Matches each row by primary key and leaves rows with no stored match untouched.
     */
    @Update
    fun update(vararg itemEntity: ChatItemEntity)

    /**
     * Batch insert taking a List instead of vararg; each message replaces any stored row with the
     * same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveChatItemEntities(itemEntity: List<ChatItemEntity>)

    @Delete
    fun deleteChatItemEntity(vararg itemEntities: ChatItemEntity)

    /**
     * Single-row overload; Kotlin prefers it over the vararg update when one ChatItemEntity is
     * passed, and the same holds for the delete below.
     */
    @Update
    fun update(itemEntity: ChatItemEntity)

    @Delete
    fun deleteChatItemEntity(itemEntity: ChatItemEntity)
    /**
     * ChatAttrEntity writes follow the same REPLACE, update and delete rules as the other tables
     * in this DAO.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(entity: ChatAttrEntity)
    @Update
    fun update(entity: ChatAttrEntity)
    @Delete
    fun delete(entity: ChatAttrEntity)

    @Query("SELECT * FROM ${ConversationItemEntity.TABLE_NAME_NAME} WHERE ${ConversationItemEntity.FIELD_UID} = :uid ORDER BY ${ConversationItemEntity.FIELD_REG_TIME} DESC")
    fun loadConversationItemEntities(uid: String): LiveData<List<ConversationItemEntity>>

    @Query("SELECT * FROM ${ConversationItemEntity.TABLE_NAME_NAME} WHERE ${ConversationItemEntity.FIELD_UID} = :uid AND ${ConversationItemEntity.FIELD_USER_ID} = :userId")
    fun loadConversationItemEntity(uid: String, userId: String): LiveData<ConversationItemEntity>

    /**
     * Adds the unread counts across all of the uid's conversations, so unread values 2 and 3 give
     * 5; in SQL, SUM over no matching rows is NULL, not 0.
     */
    @Query("SELECT SUM(${ConversationItemEntity.FIELD_UNREAD}) FROM ${ConversationItemEntity.TABLE_NAME_NAME} WHERE ${ConversationItemEntity.FIELD_UID} = :uid")
    fun loadMsgUnReadCount(uid: String): LiveData<Int>

    /**
     * Ascending log time, so the oldest message comes first.
     */
    @Query("SELECT * FROM ${ChatItemEntity.TABLE_NAME_NAME} WHERE ${ChatItemEntity.FIELD_UID} = :uid AND ${ChatItemEntity.FIELD_USER_ID} = :userId ORDER BY ${ChatItemEntity.FIELD_LOG_TIME}")
    fun loadChatItemEntities(uid: String, userId: String): LiveData<List<ChatItemEntity>>

    @Query("SELECT * FROM ${ChatItemEntity.TABLE_NAME_NAME} WHERE ${ChatItemEntity.FIELD_UID} = :uid AND ${ChatItemEntity.FIELD_USER_ID} = :userId ORDER BY ${ChatItemEntity.FIELD_LOG_TIME}")
    fun getChatItemEntities(uid: String, userId: String): List<ChatItemEntity>

    /**
     * Matches the message id only within this uid and user id pair, so the same id under another
     * pair is not returned.
     */
    @Query("SELECT * FROM ${ChatItemEntity.TABLE_NAME_NAME} WHERE ${ChatItemEntity.FIELD_UID} = :uid AND ${ChatItemEntity.FIELD_USER_ID} = :userId AND ${ChatItemEntity.FIELD_ID} = :msgId")
    fun getChatItemEntity(uid: String, userId: String, msgId: String): ChatItemEntity?

    @Query("SELECT * FROM ${ChatItemEntity.TABLE_NAME_NAME} WHERE ${ChatItemEntity.FIELD_ID} IN (:msgIds)")
    fun getChatItemEntities(vararg msgIds: String): List<ChatItemEntity>

    /**
     * Gets the newest message of the pair through descending log time with LIMIT 1; returns null
     * when the pair has no messages.
     */
    @Query("SELECT * FROM ${ChatItemEntity.TABLE_NAME_NAME} WHERE ${ChatItemEntity.FIELD_UID} = :uid AND ${ChatItemEntity.FIELD_USER_ID} = :userId ORDER BY ${ChatItemEntity.FIELD_LOG_TIME} DESC LIMIT 1")
    fun getLatestChatItemEntity(uid: String, userId: String): ChatItemEntity?

    @Query("SELECT * FROM ${ChatItemEntity.TABLE_NAME_NAME} WHERE ${ChatItemEntity.FIELD_ID} = :msgId")
    fun getChatItemEntity(msgId: String): ChatItemEntity?

    @Query("SELECT * FROM ${ConversationItemEntity.TABLE_NAME_NAME} WHERE ${ConversationItemEntity.FIELD_UID} = :uid AND ${ConversationItemEntity.FIELD_USER_ID} = :userId")
    fun getConversationItemEntity(uid: String, userId: String): ConversationItemEntity?

    @Query("SELECT * FROM ${ChatAttrEntity.TABLE_NAME_NAME} WHERE ${ChatAttrEntity.FIELD_UID} = :uid AND ${ChatAttrEntity.FIELD_USER_ID} = :userId")
    fun loadChatAttrEntity(uid: String, userId: String): LiveData<ChatAttrEntity>

    /**
     * Returns null when no attribute row exists for the pair.
     */
    @Query("SELECT * FROM ${ChatAttrEntity.TABLE_NAME_NAME} WHERE ${ChatAttrEntity.FIELD_UID} = :uid AND ${ChatAttrEntity.FIELD_USER_ID} = :userId")
    fun getChatAttrEntity(uid: String, userId: String): ChatAttrEntity?

    @Query("UPDATE ${ConversationItemEntity.TABLE_NAME_NAME} SET ${ConversationItemEntity.FIELD_NICK_NAME} = :nickname, ${ConversationItemEntity.FIELD_PORTRAIT} = :portrait WHERE ${ConversationItemEntity.FIELD_USER_ID} = :userId")
    fun updateConversationItem(
        userId: String,
        nickname: String,
        portrait: String
    )
}
