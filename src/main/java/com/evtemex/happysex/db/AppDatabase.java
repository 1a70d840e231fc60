/*
 * Declares the Room database behind the app's local cache. The entity list fixes which tables
 * exist, and each abstract getter hands out the DAO that reads and writes one group of those
 * tables. Room generates the implementation at build time. DatabaseCreator builds the single
 * instance under DATABASE_NAME, and callers reach every table through that instance's getters.
 * Date fields in any entity or query are stored as epoch-millisecond longs through DateConverter.
 */
package com.evtemex.happysex.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.evtemex.happysex.db.dao.ActiveDao;
import com.evtemex.happysex.db.dao.AppDao;
import com.evtemex.happysex.db.dao.ArticleDao;
import com.evtemex.happysex.db.dao.BlackListDao;
import com.evtemex.happysex.db.dao.BroadcastDao;
import com.evtemex.happysex.db.dao.ChatDao;
import com.evtemex.happysex.db.dao.FavoriteDao;
import com.evtemex.happysex.db.dao.FollowingDao;
import com.evtemex.happysex.db.dao.GiftDao;
import com.evtemex.happysex.db.dao.LocationDao;
import com.evtemex.happysex.db.dao.LwArticleDao;
import com.evtemex.happysex.db.dao.PhotoDao;
import com.evtemex.happysex.db.dao.RankDao;
import com.evtemex.happysex.db.dao.SearchDao;
import com.evtemex.happysex.db.dao.UserDao;
import com.evtemex.happysex.db.dao.VideoDao;
import com.evtemex.happysex.db.dao.VipDao;
import com.evtemex.happysex.db.dao.WalletDao;
import com.evtemex.happysex.db.entity.*;

/**
 * Every class listed here becomes a table, and a DAO query naming the table of an unlisted entity
 * fails Room's compile-time check. The version is 1 with no migrations, and the builder uses
 * destructive fallback, so raising the version after a schema change drops and recreates all
 * tables and wipes cached data. exportSchema = false stops Room from writing a schema file, so no
 * schema history is kept for writing migrations.
 */
@Database(entities = {
        //Following
        FollowingItemEntity.class,
        //User
        UserItemEntity.class,
        LoginLogItemEntity.class,
        BlackListEntiry.class,
        RecentContactEntity.class,
        VisitEntity.class,
        TotalChatCountEntity.class,
        //Location
        LocationEntity.class,
        LocationUserItemEntity.class,
        //Active
        ActiveItemEntity.class,
        UserActiveItemEntity.class,
        TaActiveItemEntity.class,
        FollowingActiveItemEntity.class,
        ActiveCommentItemEntity.class,
        //Search
        SearchHistoryEntity.class,
        CitySearchHistoryEntity.class,
        //App
        FilterEntity.class,
        CityEntity.class,

        //Ranking user
        HourRankItemEntity.class,
        DayRankItemEntity.class,
        WeekRankItemEntity.class,
        MonthRankItemEntity.class,
        TotalRankItemEntity.class,

        //Photo
        ImageFavoriteEntity.class,
        ImageFavoriteAlbumEntity.class,
        ImageDownloadEntity.class,
        ImagePrivateAlbumEntity.class,

        //Video
        VideoFavoriteAlbumEntity.class,
        VideoFavoriteEntity.class,

        //Article
        ArticleItemEntity.class,
        ArticleFavItemEntity.class,
        LwArticleItemEntity.class,
        LwArticleFavItemEntity.class,

        //Chat
        ChatMessageTextEntity.class,
        ChatMessagePhotoEntity.class,
        ChatMessageVoiceEntity.class,
        ChatMessageVideoEntity.class,
        ChatMessageGiftEntity.class,
        ChatMessageSingleTextEntity.class,
        ChatMessageSinglePhotoEntity.class,
        ChatMessageSingleVoiceEntity.class,
        ChatMessageSingleVideoEntity.class,
        ChatMessageSingleGiftEntity.class,
        ChatMessageTextImageEntity.class,
        ChatMessageSingleTextImageEntity.class,

        //Broadcast
        BroadcastEntity.class,
        BroadcastCommentEntity.class,
        LiveEntity.class,
        LiveGiftEntity.class,
        LiveRankEntity.class,

        //Gift
        GiftItemEntity.class,
        GiftRecordEntity.class,

        //Vip
        VipItemEntity.class,

        //Wallet
        PayCenterItemEntity.class,
        SpecialOfferEntity.class,
        MoneyPackageEntity.class,
        BillEntity.class
}, version = 1, exportSchema = false)
@TypeConverters({DateConverter.class})
public abstract class AppDatabase extends RoomDatabase {
    // File name of the SQLite database in the app's private storage. It is package-private so
    // DatabaseCreator in this package can build with it. Changing it makes Room open a new, empty
    // file and leave the old one behind.
    static final String DATABASE_NAME = "hs-db";

    // Room's generated subclass implements each abstract getter, and the DAO it returns works only
    // on the tables listed above.
    public abstract FollowingDao getContactsDao();

    public abstract UserDao getUserDao();

    public abstract LocationDao getLocationDao();

    public abstract ActiveDao getActiveDao();

    public abstract SearchDao getSearchDao();

    public abstract AppDao getAppDao();

    public abstract RankDao getRankDao();

    public abstract PhotoDao getPhotoDao();

    public abstract FavoriteDao getFavoriteDao();

    public abstract VideoDao getVideoDao();

    public abstract ArticleDao getArticleDao();

    public abstract LwArticleDao getLwArticleDao();

    public abstract ChatDao getChatDao();

    public abstract BroadcastDao getBroadcastDao();

    public abstract GiftDao getGiftDao();

    public abstract VipDao getVipDao();

    public abstract WalletDao getWalletDao();

    public abstract BlackListDao getBlackListDao();

}
