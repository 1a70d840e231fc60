/*
 * Declares the Room data-access contract for cached user lists and profile records, with one table
 * per entity type, mostly keyed to the viewing account by a userId column. Room supplies the
 * implementation. save inserts and replaces any row with a clashing key, while update and delete
 * match rows by the entity's primary key. The query methods either return a result at once or wrap
 * it in LiveData, which re-runs when a queried table changes. Most list queries cap their results
 * at 300 rows.
 */
package com.evtemex.happysex.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evtemex.happysex.db.entity.FeaturedUserItemEntity;
import com.evtemex.happysex.db.entity.FollowerItemEntity;
import com.evtemex.happysex.db.entity.HiGroupItemEntity;
import com.evtemex.happysex.db.entity.KFUserItemEntity;
import com.evtemex.happysex.db.entity.MyInfoEntity;
import com.evtemex.happysex.db.entity.MyStatEntity;
import com.evtemex.happysex.db.entity.MyStatusEntity;
import com.evtemex.happysex.db.entity.NearbyUserItemEntity;
import com.evtemex.happysex.db.entity.NewUserItemEntity;
import com.evtemex.happysex.db.entity.PhotoUserEntity;
import com.evtemex.happysex.db.entity.RecommendUserItemEntity;
import com.evtemex.happysex.db.entity.SameCityUserItemEntity;
import com.evtemex.happysex.db.entity.UserInfoEntity;
import com.evtemex.happysex.db.entity.UserItemEntity;
import com.evtemex.happysex.db.entity.UserListItemEntity;
import com.evtemex.happysex.db.entity.UserSimpleInfoEntity;
import com.evtemex.happysex.db.entity.VisitorItemEntity;

import java.util.List;

@Dao
public interface UserDao {

    /**
     * Update and delete methods find rows by each entity's primary key; an entity with no matching
     * row changes nothing and raises no error.
     */
    @Update
    void update(NewUserItemEntity... entities);

    @Delete
    void delete(SameCityUserItemEntity... entities);

    @Delete
    void delete(HiGroupItemEntity... entities);

    @Delete
    void delete(VisitorItemEntity... entities);

    @Update
    void update(MyStatEntity entity);

    @Update
    void update(NewUserItemEntity entity);

    @Update
    void update(UserInfoEntity entity);

    @Update
    void update(FeaturedUserItemEntity entity);

    @Update
    void update(FeaturedUserItemEntity... entities);

    @Delete
    void delete(KFUserItemEntity... entities);

    @Update
    void update(UserItemEntity entity);

    @Delete
    void delete(FeaturedUserItemEntity... entities);

    @Update
    void update(KFUserItemEntity entity);

    @Delete
    void delete(NewUserItemEntity... entities);

    @Update
    void update(UserSimpleInfoEntity entity);

    @Update
    void update(SameCityUserItemEntity... entities);

    @Update
    void update(RecommendUserItemEntity entity);

    @Update
    void update(UserListItemEntity... entities);

    @Update
    void update(MyStatusEntity entity);

    @Update
    void update(HiGroupItemEntity entity);

    @Update
    void update(RecommendUserItemEntity... entities);

    @Update
    void update(MyInfoEntity entity);

    @Update
    void update(HiGroupItemEntity... entities);

    @Delete
    void delete(FollowerItemEntity... entities);

    @Delete
    void delete(PhotoUserEntity... entities);

    @Delete
    void delete(NearbyUserItemEntity... entities);

    @Delete
    void delete(UserListItemEntity... entities);

    @Delete
    void delete(UserInfoEntity entity);

    @Delete
    void delete(RecommendUserItemEntity... entities);

    @Update
    void update(UserListItemEntity entity);

    @Update
    void update(SameCityUserItemEntity entity);

    /**
     * REPLACE means that saving an entity whose key already exists removes the old row and writes
     * this one, so saving the same item twice leaves one row holding the later values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(UserItemEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(VisitorItemEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(SameCityUserItemEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(MyInfoEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(HiGroupItemEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(KFUserItemEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(FollowerItemEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(NearbyUserItemEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(NewUserItemEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(PhotoUserEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(UserInfoEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(UserSimpleInfoEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(RecommendUserItemEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(FeaturedUserItemEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(UserListItemEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(MyStatEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(MyStatusEntity entity);

    /**
     * Methods returning a single entity yield null when no row matches and the first row when
     * several do. A null ownerId binds SQL NULL, which equals nothing, so it also yields null.
     */
    @Query("select * from t_users where userId = :ownerId")
    UserItemEntity getUserItemEntity(String ownerId);

    /**
     * The LiveData form delivers a fresh value each time t_my_info changes, and null while no row
     * matches.
     */
    @Query("select * from t_my_info where userId = :ownerId")
    LiveData<MyInfoEntity> loadMyInfoEntity(String ownerId);

    @Query("select * from t_my_stat where userId = :ownerId")
    LiveData<MyStatEntity> loadMyStatEntity(String ownerId);

    @Query("select * from t_my_stat where userId = :ownerId")
    MyStatEntity getMyStatEntity(String ownerId);

    @Query("select * from t_my_info where userId = :myId")
    MyInfoEntity getMyInfoEntity(String myId);

    /**
     * Newest views come first and only 300 are returned, so with 301 rows the oldest is left out
     * of the result even though it stays in the table.
     */
    @Query("select * from t_featured_users where userId = :userId order by viewTime desc limit 300")
    List<FeaturedUserItemEntity> getFeaturedUserItemEntityList(String userId);

    @Query("select * from t_featured_users where userId = :userId and otherId = :otherId limit 1")
    FeaturedUserItemEntity getFeaturedUserItemEntity(String userId, String otherId);

    /**
     * Sorted newest first by time; the get and load forms share the same SQL, so both see
     * identical rows.
     */
    @Query("select * from t_high_group where userId = :userId order by time desc limit 300")
    List<HiGroupItemEntity> getHiGroupItemEntityList(String userId);

    /**
     * There is no order by clause, so which row counts as first is left to SQLite.
     */
    @Query("select * from t_kf_function_users limit 1")
    KFUserItemEntity getFirstKFUserItemEntity();

    /**
     * `order` is quoted because ORDER is a SQL keyword. Rows sort by it ascending and break ties
     * by age descending, so two rows with order 1 and ages 30 and 25 come back as 30, then 25.
     */
    @Query("select * from t_kf_function_users order by `order` asc, age desc limit 300")
    List<KFUserItemEntity> getKFUserItemEntityList();

    /**
     * distance sorts ascending, nearest first.
     */
    @Query("select * from t_nearby_users where userId = :userId order by distance limit 300")
    List<NearbyUserItemEntity> getNearbyUserItemEntityList(String userId);

    @Query("select * from t_new_users where userId = :userId order by time desc limit 300")
    List<NewUserItemEntity> getNewUserItemEntityList(String userId);

    @Query("select * from t_new_users where userId = :userId and otherId = :otherId limit 1")
    NewUserItemEntity getNewUserItemEntity(String userId, String otherId);

    /**
     * Picks photos only for users who appear in this account's recommend list, so a photo row
     * whose otherId is absent from t_recommend_users is never returned.
     */
    @Query("select * from t_photo_users where otherId in (select otherId from t_recommend_users where userId = :userId) limit 300")
    List<PhotoUserEntity> getPhotoUserEntityList(String userId);

    @Query("select * from t_recommend_users where userId = :userId order by `order`, age desc limit 300")
    List<RecommendUserItemEntity> getRecommendUserItemEntityList(String userId);

    @Query("select * from t_recommend_users where userId = :userId and otherId = :otherId limit 1")
    RecommendUserItemEntity getRecommendUserItemEntity(String userId, String otherId);

    /**
     * Unlike most list queries here, this one has no limit and no order, so it returns every
     * matching row in no set order.
     */
    @Query("select * from t_simgle_city where userId = :userId")
    List<SameCityUserItemEntity> getSameCityUserItemEntityList(String userId);

    @Query("select * from t_simgle_city where userId = :userId and otherId = :otherId limit 1")
    SameCityUserItemEntity getSameCityUserItemEntity(String userId, String otherId);

    @Query("select * from t_user_info where userId = :ownerId and otherId = :otherId")
    UserInfoEntity getUserInfoEntity(String ownerId, String otherId);

    /**
     * type narrows one account's rows to a single list kind, and both arguments must match.
     */
    @Query("select * from t_user_list where userId = :userId and type = :type")
    List<UserListItemEntity> getUserListItemEntityList(String userId, String type);

    /**
     * Filters on the otherId column, so the argument is matched against that column rather than
     * userId.
     */
    @Query("select * from t_user_simple_info where otherId = :ownerId")
    UserSimpleInfoEntity getUserSimpleInfoEntity(String ownerId);

    /**
     * Follower rows have no order by, so when there are more than 300, which ones are returned is
     * not fixed.
     */
    @Query("select * from t_follower where userId = :ownerId limit 300")
    List<FollowerItemEntity> getFollowerItemEntityList(String ownerId);

    @Query("select * from t_visitor where userId = :ownerId order by time desc  limit 300")
    List<VisitorItemEntity> getVisitorItemEntities(String ownerId);

    @Query("select * from t_my_status where userId = :userId")
    MyStatusEntity getMyStatusEntity(String userId);

    @Query("select * from t_my_status where userId = :userId")
    LiveData<MyStatusEntity> loadMyStatusEntity(String userId);

    /**
     * Same query as getRecommendUserItemEntityList, but observed: any write to t_recommend_users
     * re-runs it, even a write to another account's rows.
     */
    @Query("select * from t_recommend_users where userId = :userId order by `order`, age desc limit 300")
    LiveData<List<RecommendUserItemEntity>> loadRecommendUserItemEntityList(String userId);

    @Query("select * from t_new_users where userId = :userId order by time desc limit 300")
    LiveData<List<NewUserItemEntity>> loadNewUserItemEntityList(String userId);

    @Query("select * from t_nearby_users where userId = :userId order by distance limit 300")
    LiveData<List<NearbyUserItemEntity>> loadNearbyUserItemEntityList(String userId);

    @Query("select * from t_simgle_city where userId = :userId")
    LiveData<List<SameCityUserItemEntity>> loadSameCityUserItemEntityList(String userId);

    /**
     * The subquery makes this LiveData depend on both t_photo_users and t_recommend_users, so a
     * change to either table re-runs it.
     */
    @Query("select * from t_photo_users where otherId in (select otherId from t_recommend_users where userId = :userId) limit 300")
    LiveData<List<PhotoUserEntity>> loadPhotoUserEntityList(String userId);

    @Query("select * from t_user_simple_info where otherId = :ownerId")
    LiveData<UserSimpleInfoEntity> loadUserSimpleInfoEntity(String ownerId);

    @Query("select * from t_follower where userId = :ownerId limit 300")
    LiveData<List<FollowerItemEntity>> loadFollowerItemEntityList(String ownerId);

    @Query("select * from t_visitor where userId = :ownerId order by time desc  limit 300")
    LiveData<List<VisitorItemEntity>> loadVisitorItemEntities(String ownerId);

    @Query("select * from t_high_group where userId = :userId order by time desc limit 300")
    LiveData<List<HiGroupItemEntity>> loadHiGroupItemEntityList(String userId);

    /**
     * Emits null while t_kf_function_users is empty.
     */
    @Query("select * from t_kf_function_users limit 1")
    LiveData<KFUserItemEntity> loadFirstKFUserItemEntity();

    @Query("select * from t_featured_users where userId = :userId order by viewTime desc limit 300")
    LiveData<List<FeaturedUserItemEntity>> loadFeaturedUserItemEntityList(String userId);

    @Query("select * from t_user_info where userId = :ownerId and otherId = :otherId")
    LiveData<UserInfoEntity> loadUserInfoEntity(String ownerId, String otherId);
}
