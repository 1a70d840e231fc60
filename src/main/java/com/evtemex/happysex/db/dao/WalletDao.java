/*
 * Declares Room access to the per-user wallet record in t_wallet: save replaces any row with the
 * same key, update matches rows by primary key, and reads come back either directly or as
 * LiveData.
 */
package com.evtemex.happysex.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evtemex.happysex.db.entity.WalletEntity;

@Dao
public interface WalletDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(WalletEntity walletDetails);

    @Query("select * from t_wallet where userId = :userId")
    LiveData<WalletEntity> loadWalletEntity(String userId);

    @Update
    void update(WalletEntity walletDetails);

    @Query("select * from t_wallet where userId = :userId")
    WalletEntity getWalletEntity(String userId);
}
