/*
 * Room access to cached article data across five tables: sub-categories, per-category summaries,
 * article details, and the hot and choice summary lists. Every table gets a REPLACE insert, a
 * primary-key delete, a LiveData read that re-emits after writes to its table, and a blocking read
 * of the same query for background callers.
 */
package com.evtemex.happysex.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evtemex.happysex.db.entity.LwArticleDetailEntity;
import com.evtemex.happysex.db.entity.LwArticleSummaryEntity;
import com.evtemex.happysex.db.entity.LwChoiceArticleSummaryEntity;
import com.evtemex.happysex.db.entity.LwHotArticleSummaryEntity;
import com.evtemex.happysex.db.entity.LwSubCategoryEntity;

import java.util.List;

@Dao
public interface LwArticleDao {

    /**
     * Varargs insert runs in one transaction; a row whose primary key already exists is deleted
     * and rewritten, and an empty call writes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(LwSubCategoryEntity... subCategoryEntities);

    /**
     * Deletes by primary key only; entities with no matching row are skipped without error.
     */
    @Delete
    void delete(LwSubCategoryEntity... subCategoryEntities);

    @Query("SELECT * FROM lw_sub_category_entity")
    LiveData<List<LwSubCategoryEntity>> loadLwSubCategoryEntities();

    @Query("SELECT * FROM lw_sub_category_entity")
    List<LwSubCategoryEntity> getLwSubCategoryEntities();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(LwArticleSummaryEntity... entities);

    @Delete
    void delete(LwArticleSummaryEntity... entities);

    /**
     * Returns only summaries whose category_id equals categoryId; an unknown id gives an empty
     * list rather than null.
     */
    @Query("SELECT * FROM lw_article_summary_entity WHERE category_id = (:categoryId)")
    LiveData<List<LwArticleSummaryEntity>> loadLwArticleSummaryEntities(String categoryId);

    @Query("SELECT * FROM lw_article_summary_entity WHERE category_id = (:categoryId)")
    List<LwArticleSummaryEntity> getLwArticleSummaryEntities(String categoryId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(LwArticleDetailEntity entity);

    @Delete
    void delete(LwArticleDetailEntity entity);

    @Query("SELECT * FROM lw_article_detail_entity WHERE article_id = (:articleId)")
    LiveData<LwArticleDetailEntity> loadLwArticleDetailEntity(String articleId);

    /**
     * Blocking lookup that returns null when no detail row exists for articleId, so callers must
     * check before use.
     */
    @Query("SELECT * FROM lw_article_detail_entity WHERE article_id = (:articleId)")
    LwArticleDetailEntity getLwArticleDetailEntity(String articleId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(LwHotArticleSummaryEntity... entities);

    @Delete
    void delete(LwHotArticleSummaryEntity... entities);

    /**
     * Unfiltered and unordered, so row order is whatever SQLite returns.
     */
    @Query("SELECT * FROM lw_hot_article_summary_entity")
    LiveData<List<LwHotArticleSummaryEntity>> loadLwHotArticleSummaryEntities();

    @Query("SELECT * FROM lw_hot_article_summary_entity")
    List<LwHotArticleSummaryEntity> getLwHotArticleSummaryEntities();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(LwChoiceArticleSummaryEntity... entities);

    @Delete
    void delete(LwChoiceArticleSummaryEntity... entities);

    @Query("SELECT * FROM lw_choice_article_summary_entity")
    LiveData<List<LwChoiceArticleSummaryEntity>> loadLwChoiceArticleSummaryEntities();

    @Query("SELECT * FROM lw_choice_article_summary_entity")
    List<LwChoiceArticleSummaryEntity> getLwChoiceArticleSummaryEntities();
}
