/*
 * Reads and writes five cached tables of timestamped items: my_active_item, user_active_item,
 * ta_active_item, following_active_item and active_comment_item. List queries filter by
 * origin_userId and sort newest first by createTime, while single-row lookups go by id. Most
 * queries come in a blocking get form and an observable load form. The load form's LiveData emits
 * again after any write to its table, so a screen can observe a load query while background code
 * writes through save, delete and update.
 */
package com.evtemex.happysex.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evtemex.happysex.db.entity.ActiveCommentItemEntity;
import com.evtemex.happysex.db.entity.ActiveItemEntity;
import com.evtemex.happysex.db.entity.FollowingActiveItemEntity;
import com.evtemex.happysex.db.entity.TaActiveItemEntity;
import com.evtemex.happysex.db.entity.UserActiveItemEntity;

import java.util.List;

@Dao
public interface ActiveDao {

    /**
     * Only rows with type = 1 come back from the my_active_item queries. Rows of other types stay
     * in the table and are reached only by passing the entity itself to delete or update.
     */
    @Query("select * from my_active_item where origin_userId = :userId and type = 1 order by createTime desc")
    List<ActiveItemEntity> getMyActiveItemEntities(String userId);

    @Query("select * from my_active_item where origin_userId = :userId and type = 1 order by createTime desc")
    LiveData<List<ActiveItemEntity>> loadMyActiveItemEntities(String userId);

    /**
     * Matches on id alone, so a row cached under any origin_userId can be returned. It yields null
     * when no type 1 row has that id.
     */
    @Query("select * from my_active_item where id = :id and type = 1")
    ActiveItemEntity getMyActiveItemEntity(String id);

    /**
     * limit 0,1 keeps the first row after sorting, which is that user's newest type 1 item, or
     * null when they have none.
     */
    @Query("select * from my_active_item where origin_userId = :userId and type = 1 order by createTime desc limit 0,1")
    ActiveItemEntity getLastMyActiveItemEntity(String userId);

    @Query("select * from user_active_item where origin_userId = :userId order by createTime desc")
    List<UserActiveItemEntity> getUserActiveItemEntities(String userId);

    @Query("select * from user_active_item where origin_userId = :userId order by createTime desc")
    LiveData<List<UserActiveItemEntity>> loadUserActiveItemEntities(String userId);

    /**
     * Looks up by id without origin_userId, unlike the list queries on this table.
     */
    @Query("select * from user_active_item where id = :id")
    UserActiveItemEntity getUserActiveItemEntity(String id);

    @Query("select * from user_active_item where id = :id")
    LiveData<UserActiveItemEntity> loadUserActiveItemEntity(String id);

    /**
     * Returns the newest row whose userId equals taId within origin_userId's rows. The LiveData
     * value is null while no such row exists.
     */
    @Query("select * from user_active_item where origin_userId = :userId and userId = :taId order by createTime desc limit 0,1")
    LiveData<UserActiveItemEntity> loadUserLastActiveItemEntity(String userId,String taId);

    @Query("select * from ta_active_item where origin_userId = :userId and userId = :taId order by createTime desc")
    List<TaActiveItemEntity> getTaActiveItemEntityList(String userId,String taId);

    @Query("select * from ta_active_item where origin_userId = :userId and userId = :taId order by createTime desc")
    LiveData<List<TaActiveItemEntity>> loadTaActiveItemEntityList(String userId,String taId);

    @Query("select * from ta_active_item where id = :id")
    TaActiveItemEntity getTaActiveItemEntity(String id);

    @Query("select * from ta_active_item where id = :id")
    LiveData<TaActiveItemEntity> loadTaActiveItemEntity(String id);

    @Query("select * from following_active_item where origin_userId = :userId order by createTime desc")
    List<FollowingActiveItemEntity> getFollowingActiveItemEntityList(String userId);

    @Query("select * from following_active_item where origin_userId = :userId order by createTime desc")
    LiveData<List<FollowingActiveItemEntity>> loadFollowingActiveItemEntityList(String userId);

    @Query("select * from following_active_item where id = :id")
    FollowingActiveItemEntity getFollowingActiveItemEntity(String id);

    @Query("select * from following_active_item where id = :id")
    LiveData<FollowingActiveItemEntity> loadFollowingActiveItemEntity(String id);

    @Query("select * from active_comment_item where origin_userId = :userId order by createTime desc")
    List<ActiveCommentItemEntity> getActiveCommentItemEntityList(String userId);

    @Query("select * from active_comment_item where origin_userId = :userId order by createTime desc")
    LiveData<List<ActiveCommentItemEntity>> loadActiveCommentItemEntityList(String userId);

    @Query("select * from active_comment_item where id = :id")
    ActiveCommentItemEntity getActiveCommentItemEntity(String id);

    /**
     * REPLACE deletes any row with the same primary key and then inserts the new one, so saving a
     * fetched item again overwrites the cached copy instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(ActiveItemEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(UserActiveItemEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(TaActiveItemEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(FollowingActiveItemEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(ActiveCommentItemEntity... entities);

    /**
     * A call with one argument binds to these single-entity overloads rather than the varargs
     * forms, with the same REPLACE behaviour. ActiveItemEntity has no single form, so a one-item
     * save of it goes through the varargs method.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(UserActiveItemEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(TaActiveItemEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(FollowingActiveItemEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(ActiveCommentItemEntity entity);

    /**
     * Delete matches rows by primary key, and an entity with no matching row is skipped without
     * error.
     */
    @Delete
    void delete(ActiveItemEntity... entities);

    @Delete
    void delete(UserActiveItemEntity... entities);

    @Delete
    void delete(TaActiveItemEntity... entities);

    /**
     * FollowingActiveItemEntity has only this varargs delete, so single deletes of it pass through
     * here.
     */
    @Delete
    void delete(FollowingActiveItemEntity... entities);

    @Delete
    void delete(ActiveCommentItemEntity... entities);

    @Delete
    void delete(ActiveItemEntity entity);

    @Delete
    void delete(UserActiveItemEntity entity);

    @Delete
    void delete(TaActiveItemEntity entity);

    @Delete
    void delete(ActiveCommentItemEntity entity);

    /**
     * Update rewrites the row with the same primary key and changes nothing if none exists. Unlike
     * save, it never inserts.
     */
    @Update
    void update(ActiveItemEntity entity);

    @Update
    void update(UserActiveItemEntity entity);

    @Update
    void update(TaActiveItemEntity entity);

    @Update
    void update(FollowingActiveItemEntity entity);

    @Update
    void update(ActiveCommentItemEntity entity);
}
