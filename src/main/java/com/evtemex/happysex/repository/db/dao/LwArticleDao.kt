/*
 * Declares the Room queries for cached article data: sub-categories, choice and hot summary lists,
 * per-sub-category summaries and single article details. Each table gets REPLACE inserts,
 * key-matched deletes and two readers with the same SQL. The load form returns LiveData that Room
 * re-runs whenever its table changes. The get form runs once and blocks the calling thread. Any
 * write here therefore reaches observers of the matching load reader.
 */
package com.evtemex.happysex.repository.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evtemex.happysex.repository.db.entity.LwArticleDetailEntity
import com.evtemex.happysex.repository.db.entity.LwArticleSummaryEntity
import com.evtemex.happysex.repository.db.entity.LwChoiceArticleSummaryEntity
import com.evtemex.happysex.repository.db.entity.LwHotArticleSummaryEntity
import com.evtemex.happysex.repository.db.entity.LwSubCategoryEntity

@Dao
interface LwArticleDao {

    /**
     * REPLACE means a row that clashes on the primary key or a unique index is removed and the new
     * one is inserted, so saving a fetched list refreshes it in place. Every save method in this
     * interface follows the same rule.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveLwSubCategoryEntity(vararg items: LwSubCategoryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveLwChoiceArticleSummaryEntity(vararg items: LwChoiceArticleSummaryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveLwHotArticleSummaryEntity(vararg items: LwHotArticleSummaryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(vararg items: LwArticleSummaryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(item: LwArticleDetailEntity)

    /**
     * Deletes match rows by primary key only; items with no stored row are skipped without error.
     */
    @Delete
    fun deleteLwSubCategoryEntity(vararg items: LwSubCategoryEntity)

    @Delete
    fun deleteLwChoiceArticleSummaryEntity(vararg items: LwChoiceArticleSummaryEntity)

    @Delete
    fun deleteLwHotArticleSummaryEntity(vararg items: LwHotArticleSummaryEntity)

    @Delete
    fun deleteLwArticleSummaryEntity(vararg items: LwArticleSummaryEntity)

    @Delete
    fun delete(item: LwArticleDetailEntity)

    /**
     * There is no ORDER BY, so sub-categories come back in whatever order SQLite reads them.
     */
    @Query("SELECT * FROM LwSubCategoryEntity")
    fun loadLwSubCategoryEntities(): LiveData<List<LwSubCategoryEntity>>

    @Query("SELECT * FROM LwSubCategoryEntity")
    fun getLwSubCategoryEntities(): List<LwSubCategoryEntity>

    /**
     * Featured and hot summaries come in the server's sort order; a sub-category's summaries come
     * newest first.
     */
    @Query("SELECT * FROM LwHotArticleSummaryEntity ORDER BY `sort` ASC")
    fun loadLwHotArticleSummaryEntities(): LiveData<List<LwHotArticleSummaryEntity>>

    @Query("SELECT * FROM LwHotArticleSummaryEntity ORDER BY `sort` ASC")
    fun getLwHotArticleSummaryEntities(): List<LwHotArticleSummaryEntity>

    @Query("SELECT * FROM LwChoiceArticleSummaryEntity ORDER BY `sort` ASC")
    fun loadLwChoiceArticleSummaryEntities(): LiveData<List<LwChoiceArticleSummaryEntity>>

    @Query("SELECT * FROM LwChoiceArticleSummaryEntity ORDER BY `sort` ASC")
    fun getLwChoiceArticleSummaryEntities(): List<LwChoiceArticleSummaryEntity>

    @Query("SELECT * FROM LwArticleSummaryEntity WHERE subCategoryCode = :subCategoryCode ORDER BY `articleTime` DESC")
    fun loadLwArticleSummaryEntities(subCategoryCode: String): LiveData<List<LwArticleSummaryEntity>>

    @Query("SELECT * FROM LwArticleSummaryEntity WHERE subCategoryCode = :subCategoryCode ORDER BY `articleTime` DESC")
    fun getLwArticleSummaryEntities(subCategoryCode: String): List<LwArticleSummaryEntity>

    /**
     * articleId is compared as a string; when no row matches, the get form returns null.
     */
    @Query("SELECT * FROM LwArticleDetailEntity WHERE articleId = :articleId")
    fun loadLwArticleDetailEntity(articleId: String): LiveData<LwArticleDetailEntity>

    @Query("SELECT * FROM LwArticleDetailEntity WHERE articleId = :articleId")
    fun getLwArticleDetailEntity(articleId: String): LwArticleDetailEntity?
}
