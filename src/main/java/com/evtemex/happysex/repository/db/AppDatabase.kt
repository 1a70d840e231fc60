package com.evtemex.happysex.repository.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.evtemex.happysex.repository.db.dao.ActiveCommentDao
import com.evtemex.happysex.repository.db.dao.ActiveDao
import com.evtemex.happysex.repository.db.dao.AppDao
import com.evtemex.happysex.repository.db.dao.ArticleDao
import com.evtemex.happysex.repository.db.dao.BlackListDao
import com.evtemex.happysex.repository.db.dao.BroadcastDao
import com.evtemex.happysex.repository.db.dao.ChatDao
import com.evtemex.happysex.repository.db.dao.FavoriteDao
import com.evtemex.happysex.repository.db.dao.FollowingDao
import com.evtemex.happysex.repository.db.dao.GiftDao
import com.evtemex.happysex.repository.db.dao.LocationDao
import com.evtemex.happysex.repository.db.dao.LwArticleDao
import com.evtemex.happysex.repository.db.dao.PhotoDao
import com.evtemex.happysex.repository.db.dao.RankDao
import com.evtemex.happysex.repository.db.dao.SearchDao
import com.evtemex.happysex.repository.db.dao.UserDao
import com.evtemex.happysex.repository.db.dao.VideoDao
import com.evtemex.happysex.repository.db.dao.VipDao
import com.evtemex.happysex.repository.db.dao.WalletDao
import com.evtemex.happysex.repository.db.entity.ActiveCommentItemEntity
import com.evtemex.happysex.repository.db.entity.ActiveItemEntity
import com.evtemex.happysex.repository.db.entity.AppUpdateInfoEntity
import com.evtemex.happysex.repository.db.entity.ArticleFavItemEntity
import com.evtemex.happysex.repository.db.entity.ArticleItemEntity
import com.evtemex.happysex.repository.db.entity.BlackListItemEntity
import com.evtemex.happysex.repository.db.entity.BroadcastItemEntity
import com.evtemex.happysex.repository.db.entity.ChatAttrEntity
import com.evtemex.happysex.repository.db.entity.ChatItemEntity
import com.evtemex.happysex.repository.db.entity.ClientParamItemEntity
import com.evtemex.happysex.repository.db.entity.ConversationItemEntity
import com.evtemex.happysex.repository.db.entity.FavItemEntity
import com.evtemex.happysex.repository.db.entity.FocusItemEntity
import com.evtemex.happysex.repository.db.entity.FollowingActiveItemEntity
import com.evtemex.happysex.repository.db.entity.FollowingItemEntity
import com.evtemex.happysex.repository.db.entity.GiftItemEntity
import com.evtemex.happysex.repository.db.entity.LastVersionEntity
import com.evtemex.happysex.repository.db.entity.LocationInfoEntity
import com.evtemex.happysex.repository.db.entity.LwArticleItemEntity
import com.evtemex.happysex.repository.db.entity.MyCityLocationEntity
import com.evtemex.happysex.repository.db.entity.MyGiftItemEntity
import com.evtemex.happysex.repository.db.entity.PhotoItemEntity
import com.evtemex.happysex.repository.db.entity.PickerFolderItemEntity
import com.evtemex.happysex.repository.db.entity.PickerImageItemEntity
import com.evtemex.happysex.repository.db.entity.PickerVideoItemEntity
import com.evtemex.happysex.repository.db.entity.RechargeItemEntity
import com.evtemex.happysex.repository.db.entity.SearchKeywordItemEntity
import com.evtemex.happysex.repository.db.entity.TaActiveItemEntity
import com.evtemex.happysex.repository.db.entity.UserActiveItemEntity
import com.evtemex.happysex.repository.db.entity.UserGiftItemEntity
import com.evtemex.happysex.repository.db.entity.UserLwArticleItemEntity
import com.evtemex.happysex.repository.db.entity.UserSearchItemEntity
import com.evtemex.happysex.repository.db.entity.VideoItemEntity
import com.evtemex.happysex.repository.db.entity.VipItemEntity
import com.evtemex.happysex.repository.vo.ContactStatus
import com.evtemex.happysex.repository.vo.VipItem

/**
 * Every entity a DAO queries must be listed here. Adding, removing or changing an entity requires
 * raising version, or Room cannot open a database built by the old schema. With exportSchema
 * false, no schema file is written to check migrations against.
 */
@Database(
    entities = [ConversationItemEntity::class, ChatItemEntity::class, LastVersionEntity::class, AppUpdateInfoEntity::class,
        FavItemEntity::class, LocationInfoEntity::class, ChatAttrEntity::class, BlackListItemEntity::class,
        MyCityLocationEntity::class, PhotoItemEntity::class, FollowingItemEntity::class, PickerFolderItemEntity::class,
        PickerImageItemEntity::class, PickerVideoItemEntity::class, VideoItemEntity::class, BroadcastItemEntity::class,
        VipItemEntity::class, ActiveItemEntity::class, UserActiveItemEntity::class, ActiveCommentItemEntity::class,
        TaActiveItemEntity::class, FollowingActiveItemEntity::class, UserLwArticleItemEntity::class,
        LwArticleItemEntity::class, ClientParamItemEntity::class, RechargeItemEntity::class, GiftItemEntity::class,
        MyGiftItemEntity::class, FocusItemEntity::class, SearchKeywordItemEntity::class,
        UserSearchItemEntity::class, UserGiftItemEntity::class, ArticleItemEntity::class, ArticleFavItemEntity::class],
    version = 32,
    exportSchema = false
)
/**
 * Converters for Date and the enum-like column types. A new non-primitive column type needs its
 * converter registered here, or the build fails.
 */
@TypeConverters(
    DateConverter::class, VipItem.VipDuration::class, ContactStatus::class,
    VipItem.Type::class
)
/**
 * Room generates the implementation. Each getter returns a DAO bound to this one database
 * instance.
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * Returns the FollowingDao despite the getter's name.
     */
    abstract fun getContactsDao(): FollowingDao

    abstract fun getChatDao(): ChatDao

    abstract fun getUserDao(): UserDao

    abstract fun getAppDao(): AppDao

    abstract fun getFavoriteDao(): FavoriteDao

    abstract fun getLocationDao(): LocationDao

    abstract fun getBlackListDao(): BlackListDao

    abstract fun getPhotoDao(): PhotoDao

    abstract fun getVideoDao(): VideoDao

    abstract fun getActiveDao(): ActiveDao

    abstract fun getBroadcastDao(): BroadcastDao

    abstract fun getVipDao(): VipDao

    abstract fun getActiveCommentDao(): ActiveCommentDao

    abstract fun getLwArticleDao(): LwArticleDao

    abstract fun getWalletDao(): WalletDao

    abstract fun getGiftDao(): GiftDao

    abstract fun getSearchDao(): SearchDao

    abstract fun getRankDao(): RankDao

    abstract fun getArticleDao(): ArticleDao

    companion object {
        /**
         * File name of the database on the device. Changing it makes the app start from a new,
         * empty database.
         */
        const val DATABASE_NAME = "hs-db"
    }
}
