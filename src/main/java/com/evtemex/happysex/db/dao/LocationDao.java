/*
 * Room data access for two location tables: a per-user location info row keyed by user_id and a
 * city row keyed by uid. Each table has REPLACE-style saves, primary-key updates, LiveData reads
 * and blocking reads, which Room by default refuses on the main thread.
 */
package com.evtemex.happysex.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evtemex.happysex.db.entity.LocationInfoEntity;
import com.evtemex.happysex.db.entity.MyCityLocationEntity;

@Dao
public interface LocationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(MyCityLocationEntity locationEntity);

    @Update
    void update(MyCityLocationEntity locationEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(LocationInfoEntity locationInfoEntity);

    @Update
    void update(LocationInfoEntity result);

    /**
     * Emits the row only while its last_update is at or before timestamp; with timestamp 1000, a
     * row updated at 900 is emitted, and one updated at 1100 gives null.
     */
    @Query("SELECT * FROM location_info_entity WHERE user_id = (:userId) AND last_update <= (:timestamp)")
    LiveData<LocationInfoEntity> loadLocationInfoEntity(String userId, long timestamp);

    @Query("SELECT * FROM location_info_entity WHERE user_id = (:userId)")
    LiveData<LocationInfoEntity> loadLocationInfoEntity(String userId);

    @Query("SELECT * FROM location_info_entity WHERE user_id = (:userId)")
    LocationInfoEntity getLocationInfoEntity(String userId);

    @Query("SELECT * FROM location_city_entity WHERE uid = (:userId)")
    LiveData<MyCityLocationEntity> loadMyCityLocationEntity(String userId);

    @Query("SELECT * FROM location_city_entity WHERE uid = (:userId)")
    MyCityLocationEntity getMyCityLocationEntity(String userId);
}
