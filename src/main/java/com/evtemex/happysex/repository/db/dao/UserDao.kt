/*
 * Declares the Room access for cached user data: single profiles, the kf_users table, followers,
 * visitors, the uid's info, stat and status rows, hi_group_list, and several user lists (photo,
 * new, same-city, recommend, featured, nearby). Most tables are scoped by uid, the first query
 * argument, so data cached for different uids stays apart. UserSimpleInfoEntity, UserItemEntity
 * and kf_users are read without it. Most tables pair REPLACE inserts and key-matched deletes or
 * updates with a blocking get reader and a LiveData load reader that Room re-runs after writes to
 * that table.
 */
package com.evtemex.happysex.repository.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evtemex.happysex.repository.db.entity.FeaturedUserItemEntity
import com.evtemex.happysex.repository.db.entity.FollowerItemEntity
import com.evtemex.happysex.repository.db.entity.HiGroupItemEntity
import com.evtemex.happysex.repository.db.entity.KFUserItemEntity
import com.evtemex.happysex.repository.db.entity.MyInfoEntity
import com.evtemex.happysex.repository.db.entity.MyStatEntity
import com.evtemex.happysex.repository.db.entity.MyStatusEntity
import com.evtemex.happysex.repository.db.entity.NearbyUserItemEntity
import com.evtemex.happysex.repository.db.entity.NewUserItemEntity
import com.evtemex.happysex.repository.db.entity.PhotoUserEntity
import com.evtemex.happysex.repository.db.entity.RecommendUserItemEntity
import com.evtemex.happysex.repository.db.entity.SameCityUserItemEntity
import com.evtemex.happysex.repository.db.entity.UserInfoEntity
import com.evtemex.happysex.repository.db.entity.UserItemEntity
import com.evtemex.happysex.repository.db.entity.UserListItemEntity
import com.evtemex.happysex.repository.db.entity.UserSimpleInfoEntity
import com.evtemex.happysex.repository.db.entity.VisitorItemEntity

@Dao
interface UserDao {

    /**
     * REPLACE removes any row that clashes on the primary key or a unique index before inserting,
     * so this acts as an upsert for a cached profile.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(entity: UserInfoEntity)

    @Delete
    fun delete(entity: UserInfoEntity)

    /**
     * Changes only a stored row with the same primary key; with no such row nothing is written,
     * unlike save.
     */
    @Update
    fun update(entity: UserInfoEntity)

    /**
     * Both readers filter on uid and userId together; the LiveData form emits null while no row
     * matches.
     */
    @Query("SELECT * FROM UserInfoEntity WHERE uid = :uid AND userId = :userId")
    fun getUserInfoEntity(uid: String, userId: String): UserInfoEntity?

    @Query("SELECT * FROM UserInfoEntity WHERE uid = :uid AND userId = :userId")
    fun loadUserInfoEntity(uid: String, userId: String): LiveData<UserInfoEntity?>

    /**
     * REPLACE upsert into the kf_users table, which the readers below address by that table name.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(entity: KFUserItemEntity)

    @Delete
    fun deleteKFUserItemEntity(vararg itemEntities: KFUserItemEntity)

    @Update
    fun update(entity: KFUserItemEntity)

    /**
     * There is no ORDER BY, so list order is not fixed; use getFirstKFUserItemEntity when the
     * newest row is wanted.
     */
    @Query("SELECT * FROM kf_users")
    fun getKFUserItemEntityList(): List<KFUserItemEntity>

    /**
     * Newest log time first, cut to one row. When log times are equal, which row wins is not
     * defined.
     */
    @Query("SELECT * FROM kf_users ORDER BY log_time DESC limit 1")
    fun getFirstKFUserItemEntity(): KFUserItemEntity?

    @Query("SELECT * FROM kf_users ORDER BY log_time DESC limit 1")
    fun loadFirstKFUserItemEntity(): LiveData<KFUserItemEntity?>


    /**
     * Saving a follower batch with REPLACE updates rows already stored. Earlier followers absent
     * from the batch stay in place; only a delete removes rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveFollowerItemEntity(vararg itemEntities: FollowerItemEntity)

    @Delete
    fun deleteFollowerItemEntity(vararg itemEntities: FollowerItemEntity)


    /**
     * Oldest first by log time, the reverse of the DESC order used by the hi-group and user-list
     * tables below.
     */
    @Query("SELECT * FROM followers WHERE uid = :uid ORDER BY log_time ASC")
    fun getFollowerItemEntityList(uid: String): List<FollowerItemEntity>

    /**
     * Returns the same rows as getFollowerItemEntityList, observed; Room re-runs it after any
     * write to the followers table.
     */
    @Query("SELECT * FROM followers WHERE uid = :uid ORDER BY log_time ASC")
    fun loadFollowerItemEntityList(uid: String): LiveData<List<FollowerItemEntity>?>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveVisitorItemEntity(vararg itemEntities: VisitorItemEntity)

    @Delete
    fun deleteVisitorItemEntity(vararg itemEntities: VisitorItemEntity)


    /**
     * Visitors also come oldest first by logTime, the same ascending order the follower list uses.
     */
    @Query("SELECT * FROM VisitorItemEntity WHERE uid = :uid ORDER BY logTime ASC")
    fun getVisitorItemEntities(uid: String): List<VisitorItemEntity>

    @Query("SELECT * FROM VisitorItemEntity WHERE uid = :uid ORDER BY logTime ASC")
    fun loadVisitorItemEntities(uid: String): LiveData<List<VisitorItemEntity>?>



    /**
     * MyInfoEntity, MyStatEntity and MyStatusEntity are each read by uid alone. Each single-row
     * reader returns the first matching row, and the get forms return null when the uid has none.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(entity: MyInfoEntity)

    @Update
    fun update(entity: MyInfoEntity)

    /**
     * Observes the uid's info row; Room re-queries it after every save or update of MyInfoEntity.
     */
    @Query("SELECT * FROM MyInfoEntity WHERE uid = :uid")
    fun loadMyInfoEntity(uid: String): LiveData<MyInfoEntity>

    @Query("SELECT * FROM MyInfoEntity WHERE uid = :uid")
    fun getMyInfoEntity(uid: String): MyInfoEntity?


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(entity: MyStatEntity)

    @Update
    fun update(entity: MyStatEntity)

    /**
     * Reads the stat row for the uid, with the same upsert-then-observe pattern as MyInfoEntity.
     */
    @Query("SELECT * FROM MyStatEntity WHERE uid = :uid")
    fun loadMyStatEntity(uid: String): LiveData<MyStatEntity>

    @Query("SELECT * FROM MyStatEntity WHERE uid = :uid")
    fun getMyStatEntity(uid: String): MyStatEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(entity: MyStatusEntity)

    @Update
    fun update(entity: MyStatusEntity)

    @Query("SELECT * FROM MyStatusEntity WHERE uid = :uid")
    fun loadMyStatusEntity(uid: String): LiveData<MyStatusEntity>

    @Query("SELECT * FROM MyStatusEntity WHERE uid = :uid")
    fun getMyStatusEntity(uid: String): MyStatusEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveHiGroupItemEntity(vararg items: HiGroupItemEntity)

    @Delete
    fun deleteHiGroupItemEntity(vararg items: HiGroupItemEntity)

    /**
     * The batch update matches each item by primary key and skips items with no stored row.
     */
    @Update
    fun updateHiGroupItemEntity(vararg items: HiGroupItemEntity)

    @Update
    fun update(item: HiGroupItemEntity)

    /**
     * Rows with equal log_time come back in no fixed order.
     */
    @Query("SELECT * FROM hi_group_list WHERE uid = :uid " +
        "ORDER BY log_time DESC")
    fun loadHiGroupItemEntityList(uid: String): LiveData<List<HiGroupItemEntity>?>

    @Query("SELECT * FROM hi_group_list WHERE uid = :uid " +
        "ORDER BY log_time DESC")
    fun getHiGroupItemEntityList(uid: String): List<HiGroupItemEntity>

    /**
     * UserListItemEntity rows are written in batches and read back through
     * getUserListItemEntityList, by uid and userId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveUserListItemEntity(vararg items: UserListItemEntity)

    @Delete
    fun deleteUserListItemEntity(vararg items: UserListItemEntity)

    @Update
    fun updateUserListItemEntity(vararg items: UserListItemEntity)

    @Update
    fun update(item: UserListItemEntity)

    /**
     * The readers of UserSimpleInfoEntity filter on userId only, not uid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(item: UserSimpleInfoEntity)

    @Update
    fun update(item: UserSimpleInfoEntity)

    @Query("SELECT * FROM UserSimpleInfoEntity WHERE userId = :userId")
    fun loadUserSimpleInfoEntity(userId: String): LiveData<UserSimpleInfoEntity?>

    /**
     * Blocking lookup; returns null when no row has that userId.
     */
    @Query("SELECT * FROM UserSimpleInfoEntity WHERE userId = :userId")
    fun getUserSimpleInfoEntity(userId: String): UserSimpleInfoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(item: UserItemEntity)

    @Update
    fun update(item: UserItemEntity)

    /**
     * Like UserSimpleInfoEntity, this table is read by userId alone; returns null when absent.
     */
    @Query("SELECT * FROM UserItemEntity WHERE userId = :userId")
    fun getUserItemEntity(userId: String): UserItemEntity?


    @Query("SELECT * FROM UserListItemEntity WHERE uid = :uid AND userId = :userId")
    fun getUserListItemEntityList(uid: String, userId: String): List<UserListItemEntity>

    /**
     * PhotoUserEntity batches replace clashing rows; deletes match by primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun savePhotoUserEntity(vararg items: PhotoUserEntity)

    @Delete
    fun deletePhotoUserEntity(vararg items: PhotoUserEntity)

    /**
     * Newest first by logTime; the LiveData form leaves out blacklisted users (blackList = 1).
     */
    @Query("SELECT * FROM PhotoUserEntity WHERE uid = :uid ORDER BY `logTime` DESC")
    fun getPhotoUserEntityList(uid: String): List<PhotoUserEntity>

    /**
     * blackList is compared with 0, so any value other than 0, not only 1, hides the row here.
     */
    @Query("SELECT * FROM PhotoUserEntity WHERE uid = :uid AND blackList = 0 ORDER BY `logTime` DESC")
    fun loadPhotoUserEntityList(uid: String): LiveData<List<PhotoUserEntity>?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveNewUserItemEntity(vararg items: NewUserItemEntity)

    @Delete
    fun deleteNewUserItemEntity(vararg items: NewUserItemEntity)

    /**
     * update and updateNewUserItemEntity both match by primary key and write nothing for items not
     * already stored.
     */
    @Update
    fun update(item: NewUserItemEntity)

    @Update
    fun updateNewUserItemEntity(vararg items: NewUserItemEntity)

    /**
     * Returns the single row for the uid and userId, or null when that user is not cached.
     */
    @Query("SELECT * FROM NewUserItemEntity WHERE uid = :uid AND userId = :userId")
    fun getNewUserItemEntity(uid: String, userId: String): NewUserItemEntity?

    /**
     * Newest first by logTime; the same-city, recommend and featured lists use the same order,
     * and their LiveData forms leave out blacklisted users (blackList = 1). Nearby is nearest first.
     */
    @Query("SELECT * FROM NewUserItemEntity WHERE uid = :uid ORDER BY `logTime` DESC")
    fun getNewUserItemEntityList(uid: String): List<NewUserItemEntity>

    /**
     * Room re-runs this after every save, update or delete on NewUserItemEntity. Changing a row's
     * blackList to a non-zero value therefore drops it from observers.
     */
    @Query("SELECT * FROM NewUserItemEntity WHERE uid = :uid AND blackList = 0 ORDER BY `logTime` DESC")
    fun loadNewUserItemEntityList(uid: String): LiveData<List<NewUserItemEntity>?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveSameCityUserItemEntity(vararg items: SameCityUserItemEntity)

    @Delete
    fun deleteSameCityUserItemEntity(vararg items: SameCityUserItemEntity)

    @Update
    fun update(item: SameCityUserItemEntity)

    @Update
    fun updateSameCityUserItemEntity(vararg items: SameCityUserItemEntity)

    /**
     * Looks up one same-city row by uid and userId; returns null when absent.
     */
    @Query("SELECT * FROM SameCityUserItemEntity WHERE uid = :uid AND userId = :userId")
    fun getSameCityUserItemEntity(uid: String, userId: String): SameCityUserItemEntity?

    @Query("SELECT * FROM SameCityUserItemEntity WHERE uid = :uid ORDER BY `logTime` DESC")
    fun getSameCityUserItemEntityList(uid: String): List<SameCityUserItemEntity>

    @Query("SELECT * FROM SameCityUserItemEntity WHERE uid = :uid AND blackList = 0 ORDER BY `logTime` DESC")
    fun loadSameCityUserItemEntityList(uid: String): LiveData<List<SameCityUserItemEntity>?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveRecommendUserItemEntity(vararg items: RecommendUserItemEntity)

    @Delete
    fun deleteRecommendUserItemEntity(vararg items: RecommendUserItemEntity)

    @Update
    fun update(item: RecommendUserItemEntity)

    @Update
    fun updateRecommendUserItemEntity(vararg items: RecommendUserItemEntity)

    @Query("SELECT * FROM RecommendUserItemEntity WHERE uid = :uid AND userId = :userId")
    fun getRecommendUserItemEntity(uid: String, userId: String): RecommendUserItemEntity?

    @Query("SELECT * FROM RecommendUserItemEntity WHERE uid = :uid ORDER BY `logTime` DESC")
    fun getRecommendUserItemEntityList(uid: String): List<RecommendUserItemEntity>

    @Query("SELECT * FROM RecommendUserItemEntity WHERE uid = :uid AND blackList = 0 ORDER BY `logTime` DESC")
    fun loadRecommendUserItemEntityList(uid: String): LiveData<List<RecommendUserItemEntity>?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveFeaturedUserItemEntity(vararg items: FeaturedUserItemEntity)

    @Delete
    fun deleteFeaturedUserItemEntity(vararg items: FeaturedUserItemEntity)

    @Update
    fun update(item: FeaturedUserItemEntity)

    @Update
    fun updateFeaturedUserItemEntity(vararg items: FeaturedUserItemEntity)

    /**
     * featured_users uses the snake_case columns user_id and log_time, while the LiveData query
     * below filters on blackList.
     */
    @Query("SELECT * FROM featured_users WHERE uid = :uid AND user_id = :userId")
    fun getFeaturedUserItemEntity(uid: String, userId: String): FeaturedUserItemEntity?

    @Query("SELECT * FROM featured_users WHERE uid = :uid ORDER BY `log_time` DESC")
    fun getFeaturedUserItemEntityList(uid: String): List<FeaturedUserItemEntity>

    @Query("SELECT * FROM featured_users WHERE uid = :uid AND blackList = 0 ORDER BY `log_time` DESC")
    fun loadFeaturedUserItemEntityList(uid: String): LiveData<List<FeaturedUserItemEntity>?>

    /**
     * Nearby rows are replaced on a key clash; old rows not in a new batch remain until deleted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveNearbyUserItemEntity(vararg items: NearbyUserItemEntity)

    @Delete
    fun deleteNearbyUserItemEntity(vararg items: NearbyUserItemEntity)

    /**
     * Rows with equal dist come back in no fixed order.
     */
    @Query("SELECT * FROM NearbyUserItemEntity WHERE uid = :uid ORDER BY `dist` ASC")
    fun getNearbyUserItemEntityList(uid: String): List<NearbyUserItemEntity>

    /**
     * Unlike the new-user, same-city, recommend and featured lists, neither nearby reader filters
     * on blackList.
     */
    @Query("SELECT * FROM NearbyUserItemEntity WHERE uid = :uid ORDER BY `dist` ASC")
    fun loadNearbyUserItemEntityList(uid: String): LiveData<List<NearbyUserItemEntity>?>
}
