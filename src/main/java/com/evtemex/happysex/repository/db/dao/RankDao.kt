/*
 * Keeps two ranking lists, rich and charm, each with the same set of REPLACE inserts, key-matched
 * deletes and updates, and two full-table readers. Room re-queries the LiveData readers after any
 * write to their table. A caller that saves a fresh ranking therefore sees observers update
 * without re-subscribing.
 */
package com.evtemex.happysex.repository.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evtemex.happysex.repository.db.entity.RankCharmEntity
import com.evtemex.happysex.repository.db.entity.RankRichEntity

/**
 * Room DAO for the rich and charm rankings; each list is read back in rankIndex order.
 */
@Dao
interface RankDao {

    /**
     * Items are inserted with REPLACE. Rows from an older ranking whose keys are not in the new
     * batch stay in the table until deleted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveRankRichEntity(vararg items: RankRichEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(item: RankRichEntity)

    @Delete
    fun deleteRankRichEntity(vararg items: RankRichEntity)

    @Delete
    fun delete(item: RankRichEntity)

    /**
     * Writes only over a row already stored with the same primary key.
     */
    @Update
    fun update(item: RankRichEntity)

    /**
     * `where 1=1` filters nothing; every row is returned, sorted by rankIndex.
     */
    @Query("SELECT * FROM RankRichEntity where 1=1 ORDER By `rankIndex` ASC")
    fun loadRankRichEntityList(): LiveData<List<RankRichEntity>>

    @Query("SELECT * FROM RankRichEntity where 1=1 ORDER By `rankIndex` ASC")
    fun getRankRichEntityList(): List<RankRichEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveRankCharmEntity(vararg items: RankCharmEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(item: RankCharmEntity)

    @Delete
    fun deleteRankCharmEntity(vararg items: RankCharmEntity)

    @Delete
    fun delete(item: RankCharmEntity)

    @Update
    fun update(item: RankCharmEntity)

    @Query("SELECT * FROM RankCharmEntity where 1=1 ORDER By `rankIndex` ASC")
    fun loadRankCharmEntityList(): LiveData<List<RankCharmEntity>>

    @Query("SELECT * FROM RankCharmEntity where 1=1 ORDER By `rankIndex` ASC")
    fun getRankCharmEntityList(): List<RankCharmEntity>
}
