/*
 * Stores VipEntity rows and reads one by the userId column, which the uid argument is bound to.
 * save replaces a clashing row, while update only changes one that exists.
 */
package com.evtemex.happysex.repository.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evtemex.happysex.repository.db.entity.VipEntity

@Dao
interface VipDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(item: VipEntity)

    @Update
    fun update(item: VipEntity)

    @Query("SELECT * FROM VipEntity WHERE userId = :uid")
    fun loadVipEntity(uid: String): LiveData<VipEntity?>

    @Query("SELECT * FROM VipEntity WHERE userId = :uid")
    fun getVipEntity(uid: String): VipEntity?
}
