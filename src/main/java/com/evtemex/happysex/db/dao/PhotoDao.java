/*
 * Room access to photo comments and photo items. User photo items and the caller's own photo items
 * both read the user_photo_item table and are told apart by filtering on user_id versus uid, while
 * comments live in photos_comment. Reads come as LiveData for observers and as blocking variants
 * for background work, and writes use REPLACE inserts, primary-key updates and deletes.
 */
package com.evtemex.happysex.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evtemex.happysex.db.entity.MyPhotoItemEntity;
import com.evtemex.happysex.db.entity.PhotoCommentEntity;
import com.evtemex.happysex.db.entity.UserPhotoItemEntity;
import com.evtemex.happysex.db.entity.UserPhotoProfileEntity;

import java.util.List;

@Dao
public interface PhotoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(PhotoCommentEntity... commentEntities);

    @Delete
    void delete(PhotoCommentEntity... entities);

    /**
     * Both halves filter on photo_id and split on user_id being equal or not equal to uid, so
     * UNION merges them back and drops duplicate rows, then the outer ORDER BY puts the newest
     * date first; rows whose user_id is null match neither half and never appear.
     */
    @Query("SELECT * FROM (SELECT * FROM photos_comment WHERE photo_id = :photoId AND user_id = :uid UNION SELECT * FROM photos_comment WHERE photo_id = :photoId AND user_id != :uid) ORDER BY date DESC")
    LiveData<List<PhotoCommentEntity>> loadPhotosCommentList(String uid, String photoId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(UserPhotoItemEntity... photoItems);

    /**
     * type must be strictly greater than the argument: with type 1, items of type 1 are excluded
     * and type 2 and up are kept.
     */
    @Query("SELECT * FROM user_photo_item WHERE uid = :uid AND user_id = :userId AND type > :type AND photo_list_id = :listId")
    LiveData<List<UserPhotoItemEntity>> loadUserPhotoItemEntities(String uid, String userId, String listId, int type);

    /**
     * Same as the overload above with the threshold fixed at 1.
     */
    @Query("SELECT * FROM user_photo_item WHERE uid = :uid AND user_id = :userId AND type > 1 AND photo_list_id = :listId")
    LiveData<List<UserPhotoItemEntity>> loadUserPhotoItemEntities(String uid, String userId, String listId);

    @Query("SELECT * FROM user_photo_item WHERE uid = :uid AND user_id = :userId AND photo_list_id = :listId")
    List<UserPhotoItemEntity> getUserPhotoItemEntities(String uid, String userId, String listId);

    @Query("SELECT * FROM user_photo_item WHERE user_id = :userId AND photo_id = :photoId")
    UserPhotoItemEntity getUserPhotoItemEntity(String userId, String photoId);

    @Query("SELECT * FROM user_photo_item WHERE user_id = :userId AND photo_id = :photoId")
    LiveData<UserPhotoItemEntity> loadUserPhotoItemEntity(String userId, String photoId);

    @Update
    void update(UserPhotoItemEntity photoItemEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(MyPhotoItemEntity... photoItems);

    @Delete
    void delete(MyPhotoItemEntity... photoItems);

    /**
     * Matches the uid column, not user_id, and maps the user_photo_item row into MyPhotoItemEntity
     * by column name; returns null when no row matches.
     */
    @Query("SELECT * FROM user_photo_item WHERE uid = :userId AND photo_id = :photoId")
    MyPhotoItemEntity getMyPhotoItemEntity(String userId, String photoId);

    @Update
    void update(MyPhotoItemEntity photoItemEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(UserPhotoProfileEntity photoProfileEntity);

    @Query("SELECT * FROM user_photo_item WHERE uid = :userId AND photo_list_id = :listId")
    LiveData<List<MyPhotoItemEntity>> loadMyPhotoItemEntities(String userId, String listId);

    @Query("SELECT * FROM user_photo_item WHERE uid = :userId AND photo_list_id = :listId")
    List<MyPhotoItemEntity> getMyPhotoItemEntities(String userId, String listId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(PhotoCommentEntity commentEntity);

    @Delete
    void delete(PhotoCommentEntity commentEntity);

    @Query("SELECT * FROM (SELECT * FROM photos_comment WHERE photo_id = :photoId AND user_id = :uid UNION SELECT * FROM photos_comment WHERE photo_id = :photoId AND user_id != :uid) ORDER BY date DESC")
    List<PhotoCommentEntity> getPhotosCommentList(String uid, String photoId);

    /**
     * Same merge as the photo list query, but the photoId argument is compared against comment_id.
     */
    @Query("SELECT * FROM (SELECT * FROM photos_comment WHERE comment_id = :photoId AND user_id = :uid UNION SELECT * FROM photos_comment WHERE comment_id = :photoId AND user_id != :uid) ORDER BY date DESC")
    List<PhotoCommentEntity> getPhotoCommentList(String uid, String photoId);

    /**
     * Returns null when no comment matches both comment_id and user_id.
     */
    @Query("SELECT * FROM photos_comment WHERE comment_id = :photoId AND user_id = :uid")
    PhotoCommentEntity getPhotoCommentEntity(String uid, String photoId);
}
