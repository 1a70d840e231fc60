/*
 * Declares the save, delete and update operations for three gift entity types, each overloaded for
 * one entity or several. Each type also has a LiveData list and a blocking list filtered by uid,
 * and user gifts add a single lookup by uid and userId.
 */
package com.evtemex.happysex.db.dao;

import androidx.lifecycle.LiveData;

import com.evtemex.happysex.db.entity.GiftItemEntity;
import com.evtemex.happysex.db.entity.MyGiftItemEntity;
import com.evtemex.happysex.db.entity.UserGiftItemEntity;

import java.util.List;

/**
 * @Description: 礼物表和我的礼物Dao
 */
public interface GiftDao {
    /**
     * Overloads are chosen at compile time by the argument's static type, so the entity class
     * passed decides which table's operation runs.
     */
    void save(GiftItemEntity itemEntity);

    void save(GiftItemEntity... itemEntities);

    void save(MyGiftItemEntity itemEntity);

    void save(MyGiftItemEntity... itemEntities);

    void save(UserGiftItemEntity itemEntity);

    void save(UserGiftItemEntity... itemEntities);

    void delete(GiftItemEntity itemEntity);

    void delete(GiftItemEntity... itemEntities);

    void delete(MyGiftItemEntity itemEntity);

    void delete(MyGiftItemEntity... itemEntities);

    void delete(UserGiftItemEntity itemEntity);

    void delete(UserGiftItemEntity... itemEntities);

    void update(GiftItemEntity itemEntity);

    void update(MyGiftItemEntity itemEntity);

    void update(UserGiftItemEntity userGiftItemEntity);

    LiveData<List<GiftItemEntity>> loadGiftItemEntityList(String uid);

    LiveData<List<MyGiftItemEntity>> loadMyGiftItemEntityList(String uid);

    LiveData<List<UserGiftItemEntity>> loadUserGiftItemEntityList(String uid);

    List<GiftItemEntity> getGiftItemEntityList(String uid);

    List<MyGiftItemEntity> getMyGiftItemEntityList(String uid);

    List<UserGiftItemEntity> getUserGiftItemEntityList(String uid);

    UserGiftItemEntity getUserGiftItemEntity(String uid, String userId);
}
