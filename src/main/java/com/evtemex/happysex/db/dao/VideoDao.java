/*
 * Declares the Room data-access contract for video records: recommended videos per account, a
 * shared picker list, each account's own videos in t_video, and a per-account upload-control
 * record. Saves replace rows with a clashing key, and updates and deletes match rows by primary
 * key. Each query comes either as a direct getter or as a LiveData form that re-runs when its
 * table changes.
 */
package com.evtemex.happysex.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evtemex.happysex.db.entity.MyVideoItemEntity;
import com.evtemex.happysex.db.entity.PickerVideoItemEntity;
import com.evtemex.happysex.db.entity.RecommendVideoItemEntity;
import com.evtemex.happysex.db.entity.UserVideoDetailEntity;
import com.evtemex.happysex.db.entity.VideoAuthDetailEntity;

import java.util.List;

@Dao
public interface VideoDao {

    @Delete
    void delete(RecommendVideoItemEntity... entities);

    @Delete
    void delete(PickerVideoItemEntity... entities);

    @Delete
    void delete(MyVideoItemEntity... entities);

    @Delete
    void delete(UserVideoDetailEntity... entities);

    @Delete
    void delete(VideoAuthDetailEntity entity);

    @Update
    void update(PickerVideoItemEntity entity);

    @Update
    void update(RecommendVideoItemEntity entity);

    @Update
    void update(MyVideoItemEntity entity);

    @Update
    void update(UserVideoDetailEntity entity);

    @Update
    void update(VideoAuthDetailEntity entity);

    /**
     * The varargs and single-entity save overloads both use REPLACE. Java picks the single form
     * for one argument, and a varargs call with no entities inserts nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(RecommendVideoItemEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(PickerVideoItemEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(MyVideoItemEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(UserVideoDetailEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(PickerVideoItemEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(RecommendVideoItemEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(MyVideoItemEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(UserVideoDetailEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(VideoAuthDetailEntity entity);

    @Query("select * from t_recommend_video where userId = :userId limit 10")
    RecommendVideoItemEntity getRecommendVideoItemEntity(String userId);

    @Query("select * from t_recommend_video where userId = :userId")
    List<RecommendVideoItemEntity> getRecommendVideoItemEntityList(String userId);

    @Query("select * from t_recommend_video where userId = :userId and videoId = :videoId")
    RecommendVideoItemEntity getRecommendVideoItemEntityList(String userId, String videoId);

    /**
     * Picker videos are shared across accounts: there is no userId filter, rows sort by `order`
     * ascending, and results are capped at 100.
     */
    @Query("select * from t_picker_video order by `order` asc  limit 100")
    LiveData<List<PickerVideoItemEntity>> loadPickerVideoItemEntityList();

    @Query("select * from t_picker_video order by `order` asc  limit 100")
    List<PickerVideoItemEntity> getPickerVideoItemEntityList();

    @Query("select * from t_recommend_video where userId = :userId")
    LiveData<List<RecommendVideoItemEntity>> loadRecommendVideoItemEntityList(String userId);

    /**
     * This LiveData re-runs on any write to t_video, including writes made through the
     * UserVideoDetailEntity methods, since both entity types read that table.
     */
    @Query("select * from t_video where userId = :userId order by `order` asc  limit 100")
    LiveData<List<MyVideoItemEntity>> loadMyVideoItemEntity(String userId);

    /**
     * Reads a t_video row as a UserVideoDetailEntity, which Room fills from the columns whose
     * names it shares with the row.
     */
    @Query("select * from t_video where userId = :userId and videoId = :videoId")
    LiveData<UserVideoDetailEntity> loadUserVideoDetailEntity(String userId, String videoId);

    /**
     * Emits null until an upload-control row for userId has been saved.
     */
    @Query("select * from t_video_upload_controller where userId = :userId ")
    LiveData<VideoAuthDetailEntity> loadVideoAuthDetailEntity(String userId);

    @Query("select * from t_video_upload_controller where userId = :userId ")
    VideoAuthDetailEntity getVideoAuthDetailEntity(String userId);


    @Query("select * from t_video where userId = :userId order by `order` asc  limit 100")
    List<MyVideoItemEntity> getMyVideoItemEntity(String userId);

    @Query("select * from t_video where userId = :userId and videoId = :videoId")
    MyVideoItemEntity getMyVideoItemEntity(String userId, String videoId);

    @Query("select * from t_video where userId = :userId and videoId = :videoId")
    UserVideoDetailEntity getUserVideoDetailEntity(String userId, String videoId);

    /**
     * Returns the first t_video row for the account with no ordering, so when there are several
     * videos, which one comes back is not fixed.
     */
    @Query("select * from t_video where userId = :userId limit 1")
    UserVideoDetailEntity getUserVideoDetailEntity(String userId);
}
