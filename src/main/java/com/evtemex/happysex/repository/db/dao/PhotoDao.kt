/*
 * Declares the Room access for cached photo data: per-user photo items, photo profiles, comments
 * on photos and MyPhotoItemEntity rows. Every query takes uid as its first filter, so rows cached
 * under different uids never mix in a read. Writes use REPLACE inserts and key-matched deletes and
 * updates. LiveData readers are re-run by Room after any write to their table, while get readers
 * block and return one snapshot.
 */
package com.evtemex.happysex.repository.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evtemex.happysex.repository.db.entity.MyPhotoItemEntity
import com.evtemex.happysex.repository.db.entity.PhotoCommentEntity
import com.evtemex.happysex.repository.db.entity.UserPhotoItemEntity
import com.evtemex.happysex.repository.db.entity.UserPhotoProfileEntity

@Dao
interface PhotoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveUserPhotoItemEntity(vararg itemEntity: UserPhotoItemEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(itemEntity: UserPhotoProfileEntity)

    @Delete
    fun deleteUserPhotoItemEntity(vararg itemEntity: UserPhotoItemEntity)

    /**
     * Writes only over an existing row with the same primary key. If none exists nothing is
     * stored, whereas saveUserPhotoItemEntity would insert it.
     */
    @Update
    fun update(itemEntity: UserPhotoItemEntity)

    /**
     * Reads a single photo by uid and photoId. The LiveData form emits null while no such row
     * exists and emits again once one is saved.
     */
    @Query("SELECT * FROM UserPhotoItemEntity WHERE uid = :uid AND photoId = :photoId")
    fun loadUserPhotoItemEntity(uid: String, photoId: String): LiveData<UserPhotoItemEntity?>

    @Query("SELECT * FROM UserPhotoItemEntity WHERE uid = :uid AND photoId = :photoId")
    fun getUserPhotoItemEntity(uid: String, photoId: String): UserPhotoItemEntity?

    @Query("SELECT * FROM UserPhotoItemEntity WHERE uid = :uid AND userId = :userId AND photoType = :galleryType ORDER BY `logTime` DESC")
    fun loadUserPhotoItemEntities(uid: String, userId: String, galleryType: String): LiveData<List<UserPhotoItemEntity>>

    /**
     * Returns the same rows as the LiveData form above, read once on the calling thread. Rows with
     * equal logTime have no fixed order.
     */
    @Query("SELECT * FROM UserPhotoItemEntity WHERE uid = :uid AND userId = :userId AND photoType = :galleryType ORDER BY `logTime` DESC")
    fun getUserPhotoItemEntities(uid: String, userId: String, galleryType: String): List<UserPhotoItemEntity>

    /**
     * Same filter and order as the unlimited form, cut to the first limit rows. A
     * negative limit means no limit in SQLite.
     */
    @Query("SELECT * FROM UserPhotoItemEntity WHERE uid = :uid AND userId = :userId AND photoType = :galleryType ORDER BY `logTime` DESC limit :limit")
    fun loadUserPhotoItemEntities(uid: String, userId: String, galleryType: String, limit: Int): LiveData<List<UserPhotoItemEntity>>

    /**
     * Saving a comment whose key is already stored overwrites it rather than adding a duplicate.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun savePhotoCommentEntity(vararg itemEntity: PhotoCommentEntity)

    @Delete
    fun deletePhotoCommentEntity(vararg itemEntity: PhotoCommentEntity)

    @Delete
    fun delete(itemEntity: PhotoCommentEntity)

    /**
     * All comments on the uid's photos of one photoType, oldest first; getPhotosCommentList below
     * returns the same rows newest first. getPhotoCommentList reads one photo's comments.
     */
    @Query("SELECT * FROM PhotoCommentEntity WHERE uid = :uid AND photoType = :photoType ORDER BY `logTime` ASC")
    fun loadPhotosCommentList(uid: String, photoType: String): LiveData<List<PhotoCommentEntity>>

    @Query("SELECT * FROM PhotoCommentEntity WHERE uid = :uid AND photoId = :photoId ORDER BY `logTime` ASC")
    fun getPhotoCommentList(uid: String, photoId: String): List<PhotoCommentEntity>

    /**
     * Looks up one comment by commentId within the uid; returns null when absent.
     */
    @Query("SELECT * FROM PhotoCommentEntity WHERE uid = :uid AND commentId = :commentId")
    fun getPhotoCommentEntity(uid: String, commentId: String): PhotoCommentEntity?

    @Query("SELECT * FROM PhotoCommentEntity WHERE uid = :uid AND photoType = :photoType ORDER BY `logTime` DESC")
    fun getPhotosCommentList(uid: String, photoType: String): List<PhotoCommentEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveMyPhotoItemEntity(vararg items: MyPhotoItemEntity)

    @Delete
    fun deleteMyPhotoItemEntity(vararg items: MyPhotoItemEntity)

    @Delete
    fun delete(item: MyPhotoItemEntity)

    @Update
    fun update(item: MyPhotoItemEntity)

    /**
     * Unlike update, save inserts the row when its key is not yet stored and replaces it when it
     * is.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(item: MyPhotoItemEntity)

    /**
     * Returns own photos of one photoType, newest first; galleryType is bound to the photoType
     * column.
     */
    @Query("SELECT * FROM MyPhotoItemEntity WHERE uid = :uid AND photoType = :galleryType ORDER BY `logTime` DESC")
    fun loadMyPhotoItemEntities(uid: String, galleryType: String): LiveData<List<MyPhotoItemEntity>>

    @Query("SELECT * FROM MyPhotoItemEntity WHERE uid = :uid AND photoType = :galleryType ORDER BY `logTime` DESC")
    fun getMyPhotoItemEntities(uid: String, galleryType: String): List<MyPhotoItemEntity>

    /**
     * Reads one own photo by photoId; returns null when the uid has no such row.
     */
    @Query("SELECT * FROM MyPhotoItemEntity WHERE uid = :uid AND photoId = :photoId")
    fun getMyPhotoItemEntity(uid: String, photoId: String): MyPhotoItemEntity?
}
