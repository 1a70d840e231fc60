/*
 * Declares the Room database. The @Database entity list fixes every table and the schema version,
 * @TypeConverters makes the column conversions available to all entities and DAOs, and AppDatabase
 * exposes one abstract getter per DAO, which Room implements in generated code. The DAO queries
 * build their SQL from each entity's TABLE_NAME_NAME and FIELD_ constants, so a table or column
 * name is defined once, on its entity.
 */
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
import com.evtemex.happysex.repository.db.entity.FeaturedUserItemEntity
import com.evtemex.happysex.repository.db.entity.FollowerItemEntity
import com.evtemex.happysex.repository.db.entity.FollowingActiveItemEntity
import com.evtemex.happysex.repository.db.entity.FollowingItemEntity
import com.evtemex.happysex.repository.db.entity.GiftItemEntity
import com.evtemex.happysex.repository.db.entity.HiGroupItemEntity
import com.evtemex.happysex.repository.db.entity.KFUserItemEntity
import com.evtemex.happysex.repository.db.entity.LastVersionEntity
import com.evtemex.happysex.repository.db.entity.LocationInfoEntity
import com.evtemex.happysex.repository.db.entity.LwArticleDetailEntity
import com.evtemex.happysex.repository.db.entity.LwArticleSummaryEntity
import com.evtemex.happysex.repository.db.entity.LwChoiceArticleSummaryEntity
import com.evtemex.happysex.repository.db.entity.LwHotArticleSummaryEntity
import com.evtemex.happysex.repository.db.entity.LwSubCategoryEntity
import com.evtemex.happysex.repository.db.entity.MyCityLocationEntity
import com.evtemex.happysex.repository.db.entity.MyGiftItemEntity
import com.evtemex.happysex.repository.db.entity.MyInfoEntity
import com.evtemex.happysex.repository.db.entity.MyPhotoItemEntity
import com.evtemex.happysex.repository.db.entity.MyStatEntity
import com.evtemex.happysex.repository.db.entity.MyStatusEntity
import com.evtemex.happysex.repository.db.entity.MyVideoItemEntity
import com.evtemex.happysex.repository.db.entity.NearbyUserItemEntity
import com.evtemex.happysex.repository.db.entity.NewUserItemEntity
import com.evtemex.happysex.repository.db.entity.PhotoCommentEntity
import com.evtemex.happysex.repository.db.entity.PhotoUserEntity
import com.evtemex.happysex.repository.db.entity.PickerFolderItemEntity
import com.evtemex.happysex.repository.db.entity.PickerImageItemEntity
import com.evtemex.happysex.repository.db.entity.PickerVideoItemEntity
import com.evtemex.happysex.repository.db.entity.RankCharmEntity
import com.evtemex.happysex.repository.db.entity.RankRichEntity
import com.evtemex.happysex.repository.db.entity.RecommendUserItemEntity
import com.evtemex.happysex.repository.db.entity.RecommendVideoItemEntity
import com.evtemex.happysex.repository.db.entity.SameCityUserItemEntity
import com.evtemex.happysex.repository.db.entity.SearchItemEntity
import com.evtemex.happysex.repository.db.entity.TaActiveItemEntity
import com.evtemex.happysex.repository.db.entity.UserActiveItemEntity
import com.evtemex.happysex.repository.db.entity.UserGiftItemEntity
import com.evtemex.happysex.repository.db.entity.UserInfoEntity
import com.evtemex.happysex.repository.db.entity.UserItemEntity
import com.evtemex.happysex.repository.db.entity.UserListItemEntity
import com.evtemex.happysex.repository.db.entity.UserPhotoItemEntity
import com.evtemex.happysex.repository.db.entity.UserPhotoProfileEntity
import com.evtemex.happysex.repository.db.entity.UserSimpleInfoEntity
import com.evtemex.happysex.repository.db.entity.UserVideoDetailEntity
import com.evtemex.happysex.repository.db.entity.VideoAuthDetailEntity
import com.evtemex.happysex.repository.db.entity.VipEntity
import com.evtemex.happysex.repository.db.entity.VisitorItemEntity
import com.evtemex.happysex.repository.db.entity.WalletEntity
import com.evtemex.happysex.repository.vo.ContactStatus
import com.evtemex.happysex.repository.vo.VipItem

/**
 * Room creates a table only for entities listed here and checks DAO queries against them when it
 * compiles. A query naming the table of an unlisted entity fails the build. Adding or removing an
 * entity, or changing its columns, changes the schema, so version must go up with it; Room throws
 * when it opens a database whose schema no longer matches its version. With exportSchema false, no
 * schema JSON is written, so there is no recorded history of earlier versions to write migrations
 * against.
 */
@Database(
    entities = [ConversationItemEntity::class, ChatItemEntity::class, LastVersionEntity::class, AppUpdateInfoEntity::class,
        FavItemEntity::class, LocationInfoEntity::class, ChatAttrEntity::class, BlackListItemEntity::class,
        MyCityLocationEntity::class, MyPhotoItemEntity::class, FollowingItemEntity::class, PickerFolderItemEntity::class,
        PickerImageItemEntity::class, PickerVideoItemEntity::class, RecommendVideoItemEntity::class, BroadcastItemEntity::class,
        VipEntity::class, ActiveItemEntity::class, UserActiveItemEntity::class, ActiveCommentItemEntity::class,
        TaActiveItemEntity::class, FollowingActiveItemEntity::class, LwSubCategoryEntity::class,
        LwArticleSummaryEntity::class, ClientParamItemEntity::class, WalletEntity::class, GiftItemEntity::class,
        MyGiftItemEntity::class, UserPhotoItemEntity::class, SearchItemEntity::class,
        LwChoiceArticleSummaryEntity::class, UserGiftItemEntity::class, ArticleItemEntity::class, ArticleFavItemEntity::class,
        LwHotArticleSummaryEntity::class, LwArticleDetailEntity::class, PhotoCommentEntity::class, UserPhotoProfileEntity::class,
        MyVideoItemEntity::class, UserVideoDetailEntity::class, VideoAuthDetailEntity::class, RankRichEntity::class, RankCharmEntity::class,
        UserInfoEntity::class, KFUserItemEntity::class, FollowerItemEntity::class, VisitorItemEntity::class, MyInfoEntity::class,
        MyStatEntity::class, MyStatusEntity::class, HiGroupItemEntity::class, UserListItemEntity::class, UserSimpleInfoEntity::class,
        UserItemEntity::class, PhotoUserEntity::class, NewUserItemEntity::class, SameCityUserItemEntity::class,
        RecommendUserItemEntity::class, FeaturedUserItemEntity::class, NearbyUserItemEntity::class],
    version = 33,
    exportSchema = false
)
@TypeConverters(
    DateConverter::class, VipItem.VipDuration::class, ContactStatus::class,
    VipItem.Type::class
)
/**
 * Abstract because Room generates the concrete subclass and a body for each DAO getter below.
 */
abstract class AppDatabase : RoomDatabase() {
    // Despite the getter's name, this returns FollowingDao, which works on FollowingItemEntity
    // rows queried by owner uid and the other user's id.
    abstract fun getContactsDao(): FollowingDao

    // Covers conversations, chat messages and per-pair ChatAttrEntity rows, including the unread
    // total per uid.
    abstract fun getChatDao(): ChatDao

    abstract fun getUserDao(): UserDao

    // Covers version and update info by package name, client parameter rows, and the media
    // picker's folder, image and video rows.
    abstract fun getAppDao(): AppDao

    // Covers FavItemEntity only: save, delete, and a LiveData list per user id, with no update.
    abstract fun getFavoriteDao(): FavoriteDao

    // Covers device location rows found by device token and city rows found by uid.
    abstract fun getLocationDao(): LocationDao

    // Covers BlackListItemEntity rows queried by owner uid and the other user's id.
    abstract fun getBlackListDao(): BlackListDao

    abstract fun getPhotoDao(): PhotoDao

    abstract fun getVideoDao(): VideoDao

    // One DAO serves four separate tables, ActiveItemEntity, UserActiveItemEntity,
    // TaActiveItemEntity and FollowingActiveItemEntity, with save, update and delete overloaded by
    // entity type.
    abstract fun getActiveDao(): ActiveDao

    // Covers BroadcastItemEntity, read as a whole table.
    abstract fun getBroadcastDao(): BroadcastDao

    abstract fun getVipDao(): VipDao

    // Covers ActiveCommentItemEntity rows, found by active id or comment id.
    abstract fun getActiveCommentDao(): ActiveCommentDao

    abstract fun getLwArticleDao(): LwArticleDao

    abstract fun getWalletDao(): WalletDao

    // Covers three gift tables: MyGiftItemEntity, UserGiftItemEntity and GiftItemEntity.
    abstract fun getGiftDao(): GiftDao

    abstract fun getSearchDao(): SearchDao

    abstract fun getRankDao(): RankDao

    // Covers ArticleItemEntity and the separate ArticleFavItemEntity table.
    abstract fun getArticleDao(): ArticleDao

    companion object {
        /**
         * Used as the database file name, so a different value means a different file, and rows
         * stored under the old name would not be read.
         */
        const val DATABASE_NAME = "hs-db"
    }
}
