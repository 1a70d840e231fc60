/*
 * Caches two lists per origin_userId, article items and favourited article items. Both are
 * returned newest first by loc_time, either as a blocking list or as LiveData that refreshes after
 * writes to its table.
 */
package com.evtemex.happysex.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evtemex.happysex.db.entity.ArticleFavItemEntity;
import com.evtemex.happysex.db.entity.ArticleItemEntity;

import java.util.List;

@Dao
public interface ArticleDao {

    @Query("select * from article_item where origin_userId = :userId order by loc_time desc")
    List<ArticleItemEntity> getArticleItemEntities(String userId);

    @Query("select * from article_item where origin_userId = :userId order by loc_time desc")
    LiveData<List<ArticleItemEntity>> loadArticleItemEntities(String userId);

    @Query("select * from article_fav_item where origin_userId = :userId order by loc_time desc")
    List<ArticleFavItemEntity> getArticleFavItemEntities(String userId);

    @Query("select * from article_fav_item where origin_userId = :userId order by loc_time desc")
    LiveData<List<ArticleFavItemEntity>> loadArticleFavItemEntities(String userId);

    /**
     * Checks for one favourite of a given owner. Null means that owner has no favourite row with
     * that id.
     */
    @Query("select * from article_fav_item where origin_userId = :userId and id = :id")
    ArticleFavItemEntity getArticleFavItemEntity(String userId,String id);

    /**
     * REPLACE overwrites rows that share a primary key, so saving a refreshed list again updates
     * cached items in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(ArticleItemEntity... items);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(ArticleFavItemEntity... entities);

    @Delete
    void delete(ArticleItemEntity... items);

    /**
     * The single and varargs delete overloads both remove rows by primary key. A one-argument call
     * binds to the single form.
     */
    @Delete
    void delete(ArticleFavItemEntity entity);

    @Delete
    void delete(ArticleFavItemEntity... entities);
}
