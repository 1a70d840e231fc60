/*
 * Room DAO for two tables. ArticleItemEntity rows are listed per user by descending article id.
 * ArticleFavItemEntity rows, the user's favourites, are listed by descending FIELD_ID and looked
 * up singly by user id and article id.
 */
package com.evtemex.happysex.repository.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evtemex.happysex.repository.db.entity.ArticleFavItemEntity
import com.evtemex.happysex.repository.db.entity.ArticleItemEntity

@Dao
interface ArticleDao {
    /**
     * This save takes favourite rows, not articles; the article table is written through
     * saveArticleItemEntity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(vararg entities: ArticleFavItemEntity)

    @Delete
    fun delete(itemEntity: ArticleFavItemEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveArticleItemEntity(vararg entities: ArticleItemEntity)

    @Delete
    fun deleteArticleItemEntity(vararg entities: ArticleItemEntity)

    /**
     * Higher article ids come first; the one-shot query below returns the same rows once.
     */
    @Query("SELECT * FROM ${ArticleItemEntity.TABLE_NAME_NAME} WHERE ${ArticleItemEntity.FIELD_UID} = :userId ORDER BY ${ArticleItemEntity.FIELD_ARTICLE_ID} DESC")
    fun loadArticleItemEntities(userId: String): LiveData<List<ArticleItemEntity>>

    @Query("SELECT * FROM ${ArticleItemEntity.TABLE_NAME_NAME} WHERE ${ArticleItemEntity.FIELD_UID} = :userId ORDER BY ${ArticleItemEntity.FIELD_ARTICLE_ID} DESC")
    fun getArticleItemEntities(userId: String): List<ArticleItemEntity>

    /**
     * Favourites are ordered by when they were saved (FIELD_ID is their logTime), not by the
     * article id.
     */
    @Query("SELECT * FROM ${ArticleFavItemEntity.TABLE_NAME_NAME} WHERE ${ArticleFavItemEntity.FIELD_UID} = :userId ORDER BY ${ArticleFavItemEntity.FIELD_ID} DESC")
    fun getArticleFavItemEntities(userId: String): List<ArticleFavItemEntity>

    @Query("SELECT * FROM ${ArticleFavItemEntity.TABLE_NAME_NAME} WHERE ${ArticleFavItemEntity.FIELD_UID} = :userId ORDER BY ${ArticleFavItemEntity.FIELD_ID} DESC")
    fun loadArticleFavItemEntities(userId: String): LiveData<List<ArticleFavItemEntity>>

    /**
     * Returns null when the user has no favourite row for that article id.
     */
    @Query("SELECT * FROM ${ArticleFavItemEntity.TABLE_NAME_NAME} WHERE ${ArticleFavItemEntity.FIELD_UID} = :userId AND ${ArticleFavItemEntity.FIELD_ARTICLE_ID} = :articleId")
    fun getArticleFavItemEntity(userId: String, articleId: String): ArticleFavItemEntity?

    @Delete
    fun deleteArticleFavItemEntity(vararg itemEntities: ArticleFavItemEntity)
}
