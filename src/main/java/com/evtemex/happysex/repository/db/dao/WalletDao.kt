/*
 * Stores WalletEntity rows and reads one by the userId column, which the uid argument is bound to.
 * The LiveData form emits null until a row for that user exists and emits again after each save or
 * update.
 */
package com.evtemex.happysex.repository.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evtemex.happysex.repository.db.entity.WalletEntity

@Dao
interface WalletDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(item: WalletEntity)

    @Update
    fun update(item: WalletEntity)

    @Query("SELECT * FROM WalletEntity WHERE userId = :uid")
    fun loadWalletEntity(uid: String): LiveData<WalletEntity?>

    @Query("SELECT * FROM WalletEntity WHERE userId = :uid")
    fun getWalletEntity(uid: String): WalletEntity?
}
