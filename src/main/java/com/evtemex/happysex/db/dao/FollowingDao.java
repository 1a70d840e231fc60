/*
 * Declares save, delete and update operations on following-list entities, plus reads by uid as a
 * LiveData list or a blocking list, and a single lookup by uid and userId.
 */
package com.evtemex.happysex.db.dao;

import androidx.lifecycle.LiveData;

import com.evtemex.happysex.db.entity.FollowingItemEntity;

import java.util.List;

public interface FollowingDao {
    void save(FollowingItemEntity itemEntity);

    void save(FollowingItemEntity... itemEntities);

    void delete(FollowingItemEntity itemEntity);

    void delete(FollowingItemEntity... itemEntities);

    void update(FollowingItemEntity itemEntity);

    LiveData<List<FollowingItemEntity>> loadFollowingItemEntityList(String uid);

    List<FollowingItemEntity> getFollowingItemEntityList(String uid);

    FollowingItemEntity getFollowingItemEntity(String uid, String userId);
}
