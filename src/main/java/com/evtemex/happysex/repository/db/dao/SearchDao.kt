/*
 * Writes and removes cached search items. IGNORE keeps the already stored row when a new item
 * clashes on its key.
 */
package com.evtemex.happysex.repository.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.evtemex.happysex.repository.db.entity.SearchItemEntity

@Dao
interface SearchDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun save(vararg items: SearchItemEntity)

    @Delete
    fun delete(vararg items: SearchItemEntity)
}
