/*
 * Room DAO for SearchItemEntity rows: batch saves replace conflicting rows, and batch deletes
 * match rows by their primary key.
 */
package com.evtemex.happysex.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.evtemex.happysex.db.entity.SearchItemEntity;

@Dao
public interface SearchDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(SearchItemEntity... itemEntities);

    @Delete
    void delete(SearchItemEntity... itemEntities);

}
