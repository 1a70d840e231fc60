/*
 * Declares the Room access for cached video data: recommended videos, picker videos,
 * MyVideoItemEntity rows, per-video details and a video-auth record. Each entity gets REPLACE
 * inserts, key-matched deletes and updates, and blocking get readers. The tables with LiveData
 * load readers are re-queried by Room after any write to them. Recommended and detail rows can be
 * read with a uid or by videoId alone.
 */
package com.evtemex.happysex.repository.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evtemex.happysex.repository.db.entity.MyVideoItemEntity
import com.evtemex.happysex.repository.db.entity.PickerVideoItemEntity
import com.evtemex.happysex.repository.db.entity.RecommendVideoItemEntity
import com.evtemex.happysex.repository.db.entity.UserVideoDetailEntity
import com.evtemex.happysex.repository.db.entity.VideoAuthDetailEntity

@Dao
interface VideoDao {

    /**
     * REPLACE removes any row that clashes on the primary key or a unique index, then inserts.
     * Rows missing from a new batch are left as they are.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveRecommendVideoItemEntity(vararg itemEntities: RecommendVideoItemEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(itemEntity: RecommendVideoItemEntity)

    @Delete
    fun deleteRecommendVideoItemEntity(vararg itemEntities: RecommendVideoItemEntity)

    /**
     * Writes only over a stored row with the same primary key; nothing is inserted when none
     * exists.
     */
    @Update
    fun update(itemEntity: RecommendVideoItemEntity)

    /**
     * Newest first by logTime; the videoId overload below reads a single row instead.
     */
    @Query("SELECT * FROM RecommendVideoItemEntity WHERE uid = :uid ORDER BY `logTime` DESC")
    fun getRecommendVideoItemEntityList(uid: String): List<RecommendVideoItemEntity>

    @Query("SELECT * FROM RecommendVideoItemEntity WHERE uid = :uid ORDER BY `logTime` DESC")
    fun loadRecommendVideoItemEntityList(uid: String): LiveData<List<RecommendVideoItemEntity>>

    @Query("SELECT * FROM RecommendVideoItemEntity WHERE uid = :uid AND videoId = :videoId")
    fun getRecommendVideoItemEntityList(uid: String, videoId: String): RecommendVideoItemEntity

    /**
     * Matches videoId across all uids. With several matching rows Room returns the first one read,
     * and that choice is not fixed because there is no ORDER BY.
     */
    @Query("SELECT * FROM RecommendVideoItemEntity WHERE videoId = :videoId")
    fun getRecommendVideoItemEntity(videoId: String): RecommendVideoItemEntity

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun savePickerVideoItemEntity(vararg itemEntities: PickerVideoItemEntity)

    /**
     * Single-item upsert for picker rows, under the same REPLACE rule as the batch form.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(itemEntity: PickerVideoItemEntity)

    @Delete
    fun deletePickerVideoItemEntity(vararg itemEntities: PickerVideoItemEntity)

    @Update
    fun update(itemEntity: PickerVideoItemEntity)

    /**
     * `WHERE 1=1` filters nothing; all picker rows come back newest first by date.
     */
    @Query("SELECT * FROM PickerVideoItemEntity WHERE 1=1 ORDER BY `date` DESC")
    fun getPickerVideoItemEntityList(): List<PickerVideoItemEntity>

    @Query("SELECT * FROM PickerVideoItemEntity WHERE 1=1 ORDER BY `date` DESC")
    fun loadPickerVideoItemEntityList(): LiveData<List<PickerVideoItemEntity>>

    /**
     * Own videos are stored under the uid column; the readers bind their userId argument to it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveMyVideoItemEntity(vararg entities: MyVideoItemEntity)

    @Delete
    fun deleteMyVideoItemEntity(vararg entities: MyVideoItemEntity)

    @Update
    fun update(entity: MyVideoItemEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(entity: MyVideoItemEntity)

    /**
     * Returns rows for that uid newest first by logTime; rows with equal logTime come back in no
     * fixed order.
     */
    @Query("SELECT * FROM MyVideoItemEntity WHERE uid = :userId ORDER BY `logTime` DESC")
    fun getMyVideoItemEntity(userId: String): List<MyVideoItemEntity>


    @Query("SELECT * FROM MyVideoItemEntity WHERE uid = :userId ORDER BY `logTime` DESC")
    fun loadMyVideoItemEntity(userId: String): LiveData<List<MyVideoItemEntity>>

    /**
     * Overload of the list reader above: adding videoId narrows it to one row, or null when
     * absent.
     */
    @Query("SELECT * FROM MyVideoItemEntity WHERE uid = :userId AND videoId = :videoId")
    fun getMyVideoItemEntity(userId: String, videoId: String): MyVideoItemEntity?


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveUserVideoDetailEntity(vararg entities: UserVideoDetailEntity)

    @Delete
    fun deleteUserVideoDetailEntity(vararg entities: UserVideoDetailEntity)

    @Update
    fun update(entity: UserVideoDetailEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(entity: UserVideoDetailEntity)

    /**
     * userId is bound to the uid column, as in the MyVideoItemEntity readers.
     */
    @Query("SELECT * FROM UserVideoDetailEntity WHERE uid = :userId AND videoId = :videoId")
    fun getUserVideoDetailEntity(userId: String, videoId: String): UserVideoDetailEntity

    /**
     * Reads by videoId alone across all uids; with several matches, which row is returned is not
     * fixed.
     */
    @Query("SELECT * FROM UserVideoDetailEntity WHERE videoId = :videoId")
    fun getUserVideoDetailEntity(videoId: String): UserVideoDetailEntity

    /**
     * Observed form of the uid and videoId lookup, re-run after writes to UserVideoDetailEntity.
     */
    @Query("SELECT * FROM UserVideoDetailEntity WHERE uid = :userId AND videoId = :videoId")
    fun loadUserVideoDetailEntity(userId: String, videoId: String): LiveData<UserVideoDetailEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(entity: VideoAuthDetailEntity)

    @Update
    fun update(entity: VideoAuthDetailEntity)

    @Delete
    fun delete(entity: VideoAuthDetailEntity)

    /**
     * Reads the auth record for a uid; returns null when none is stored.
     */
    @Query("SELECT * FROM VideoAuthDetailEntity WHERE uid = :uid")
    fun getVideoAuthDetailEntity(uid: String): VideoAuthDetailEntity?

    @Query("SELECT * FROM VideoAuthDetailEntity WHERE uid = :uid")
    fun loadVideoAuthDetailEntity(uid: String): LiveData<VideoAuthDetailEntity?>
}
