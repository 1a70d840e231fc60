/*
 * Room access to two ranking tables, rank_rich and rank_charm, each with single and varargs
 * REPLACE inserts and deletes, a primary-key update, and lists sorted by index_id.
 */
package com.evtemex.happysex.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evtemex.happysex.db.entity.RankCharmEntity;
import com.evtemex.happysex.db.entity.RankRichEntity;

import java.util.List;

@Dao
public interface RankDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(final RankRichEntity rankRichEntity);

    /**
     * Updates the row with the same primary key; if none exists nothing is written, unlike save.
     */
    @Update
    void update(final RankRichEntity rankRichEntity);

    @Delete
    void delete(final RankRichEntity rankRichEntity);

    /**
     * Highest index_id comes first; with ids 1, 2 and 3 the list is 3, 2, 1.
     */
    @Query("SELECT * FROM rank_rich ORDER BY index_id DESC")
    LiveData<List<RankRichEntity>> loadRankRichEntityList();

    @Query("SELECT * FROM rank_rich ORDER BY index_id DESC")
    List<RankRichEntity> getRankRichEntityList();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(final RankCharmEntity rankCharmEntity);

    @Update
    void update(final RankCharmEntity rankCharmEntity);

    @Delete
    void delete(final RankCharmEntity rankCharmEntity);

    @Query("SELECT * FROM rank_charm ORDER BY index_id DESC")
    LiveData<List<RankCharmEntity>> loadRankCharmEntityList();

    @Query("SELECT * FROM rank_charm ORDER BY index_id DESC")
    List<RankCharmEntity> getRankCharmEntityList();

    /**
     * Varargs overload writes all entities in one transaction; existing primary keys are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(RankRichEntity... rankRichEntities);

    @Delete
    void delete(RankRichEntity... rankRichEntities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(RankCharmEntity... rankCharmEntities);

    @Delete
    void delete(RankCharmEntity... rankCharmEntities);

}
